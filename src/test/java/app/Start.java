/*
 * Launches one activity under Robolectric. The class name comes from the "screen" system property
 * and is resolved in the app package; the activity is then built with an empty Intent and taken
 * through setup. After the main looper idles for five seconds, the decor view tree is walked and
 * the text of visible TextViews is printed. The root is then drawn into an ARGB bitmap and written
 * as a PNG.
 */
package app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app here, where Robolectric is the host: launches a screen (MainActivity unless
 * -Dscreen names another), prints what it shows and writes a picture of it to target/screen.png.
 * Run by the README's start command; not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {
    @Test
    public void start() throws Exception {
        String screen = System.getProperty("screen", "MainActivity");
        // asSubclass makes a class that is not an Activity fail here with ClassCastException; an
        // unknown name throws ClassNotFoundException.
        Class<? extends Activity> type = Class.forName("com.dalvivel.learnlanguagesluvlingua." + screen).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, new Intent()).setup().get();
        // Idling runs work posted from onCreate, such as the runnable XQuizAlphabet2 posts, before
        // the tree is read.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(5));
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + screen + " shows:");
        print(root);
        // Uses the size the decor view got from layout under the w360dp-h640dp-xhdpi qualifiers;
        // createBitmap throws if either size is 0.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== picture: target/screen.png");
    }

    private static void print(View view) {
        // A view that is not VISIBLE is skipped together with all its children, so hidden overlays
        // print nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("[" + view.getClass().getSimpleName() + "] " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
