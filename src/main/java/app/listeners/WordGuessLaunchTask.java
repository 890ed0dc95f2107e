/*
 * Decides whether and how the next Word Guess level starts: beyond the free levels it asks the
 * purchase service when online or shows a localized connection message when offline, and within
 * them it may go through the interstitial before calling nextLevel.
 */
package app.listeners;

import android.widget.Toast;

import com.dalvivel.learnlanguagesluvlingua.WordGuess;
import com.revenuecat.purchases.Purchases;
import com.silvermoonapps.luvlingualearngerman.R;

import app.util.AppUtilsKt;
import app.util.AppHelpers;

/**
 * Runs the step after a Word Guess level: it rebuilds the achievements, then gates levels above
 * freeLevels behind the stored "DALVIVEL" flag.
 */
public class WordGuessLaunchTask implements Runnable {
    public final WordGuess guess;

    public WordGuessLaunchTask(WordGuess guess) {
        this.guess = guess;
    }

    @Override public void run() {
        //achievements
        int points = guess.sharedPreferences.getInt(guess.getString(R.string.sp_keypgw), 0) * 100;
        guess.pointsStep = 100;
        guess.achievements = new AchievementTracker(points, points, 100, guess.getResources().getStringArray(R.array.achievement_wg),
                guess.getResources().getStringArray(R.array.achievement_images_wg),
                guess.getResources().getIntArray(R.array.achievement_pt_req_wg), false, 0);
        // The gate applies only to levels strictly above freeLevels: with freeLevels 5, level 5 is
        // still free and level 6 is gated.
        if (guess.level > guess.freeLevels) {
            // With the flag already true, nextLevel runs at once without a network call.
            if (!guess.sharedPreferences.getBoolean("DALVIVEL",false)) {
                if (AppUtilsKt.isNetworkConnected(guess)) {
                    // On this path the level depends on WordGuessPurchaseListener handling the
                    // fetched purchaser info, and this task does not call nextLevel.
                    Purchases.getSharedInstance().getPurchaserInfo(new WordGuessPurchaseListener(guess));
                } else {
                    // Codes outside the listed set fall back to "en", so only a known set of
                    // connect_internet_ strings is needed; for example "xx" reads
                    // connect_internet_en.
                    String lang_1;
                    if (guess.language.equals("chs")) { lang_1 = "chs"; } else if (guess.language.equals("cht")) { lang_1 = "cht"; } else
                    if (guess.language.equals("ja")) { lang_1 = "ja"; } else if (guess.language.equals("ko")) { lang_1 = "ko"; } else
                    if (guess.language.equals("es")) { lang_1 = "es"; } else if (guess.language.equals("fr")) { lang_1 = "fr"; } else
                    if (guess.language.equals("ru")) { lang_1 = "ru"; } else if (guess.language.equals("pt")) { lang_1 = "pt"; } else
                    if (guess.language.equals("de")) { lang_1 = "de"; } else if (guess.language.equals("it")) { lang_1 = "it"; } else
                    if (guess.language.equals("in")) { lang_1 = "in"; } else if (guess.language.equals("th")) { lang_1 = "th"; } else
                    if (guess.language.equals("tr")) { lang_1 = "tr"; } else if (guess.language.equals("vi")) { lang_1 = "vi"; } else
                    if (guess.language.equals("ar")) { lang_1 = "ar"; } else if (guess.language.equals("pl")) { lang_1 = "pl"; } else { lang_1 = "en"; }
                    String internet_error = AppHelpers.getResources(guess, guess.getResources(),
                            AppHelpers.joinParts("connect_internet_", lang_1),
                            "string");

                    // Offline the level does not advance; only a long toast appears.
                    Toast error_toast = Toast.makeText(guess.getApplicationContext(), internet_error, Toast.LENGTH_LONG);
                    error_toast.show();
                }
            } else {
                guess.nextLevel();
            }
        } else {
            // Level 0 always advances without an ad check.
            if (guess.level != 0) {
                // non-premium players get an interstitial every 8th level
                if ((guess.level % 8 == 0)) {
                    if (!guess.sharedPreferences.getBoolean("DALVIVEL", false)) {
                        // A missing ad or skipAds set goes straight to nextLevel.
                        if ((guess.interstitialAd != null) && (!guess.skipAds)) {
                            // When interstitialAd.a() is true, only f() is called and nextLevel is
                            // not called here; when false, play continues at once.
                            if (guess.interstitialAd.a()) {
                                guess.interstitialAd.f();
                            } else {
                                guess.nextLevel();
                            }
                        } else {
                            guess.nextLevel();
                        }
                    } else {
                        guess.nextLevel();
                    }
                } else {
                    guess.nextLevel();
                }
            } else {
                guess.nextLevel();
            }
        }
    }
}
