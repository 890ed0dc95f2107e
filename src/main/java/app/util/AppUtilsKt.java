/*
 * Gathers static helpers used across the app: readers that turn XML resources into lists of
 * attribute maps, lookups that map quiz types, scores, languages, game indexes and screen flags to
 * resource names, keys and indexes, string helpers for comma lists and line joins, and theme,
 * drawable, elevation and animation helpers for views. The class has no fields, and every method
 * is static and works only on its arguments, the resources and theme of the Context it is given,
 * and Build constants. Each XML reader resolves a resource name to an id, walks the pull-parser
 * events, closes the parser in a finally block and returns whatever it gathered before any parse
 * error. Small collection, sequence, random and comparison helpers wrap Kotlin and Java library
 * calls.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewParent;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.graphics.ColorUtils;
import androidx.core.view.ViewCompat;

import app.util.common.helpers.circularreveal.CircularRevealWidget;
import app.util.common.helpers.elevation.ElevationOverlayProvider;
import app.util.common.helpers.shape.CornerTreatment;
import app.util.common.helpers.shape.CutCornerTreatment;
import app.util.common.helpers.shape.MaterialShapeDrawable;
import app.util.common.helpers.shape.RoundedCornerTreatment;

import com.silvermoonapps.luvlingualearngerman.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.sequences.ConstrainedOnceSequence;
import kotlin.sequences.Sequence;
import kotlin.sequences.TransformingSequence;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class AppUtilsKt {
    /**
     * Precondition: the map must not be empty, because next() on the entry iterator of an empty
     * map throws NoSuchElementException. Only the first entry in the map's iteration order is
     * kept, and the result is an immutable single-entry map.
     */
    public static final <K, V> Map<K, V> toSingletonMap(Map<? extends K, ? extends V> map) {
        Map.Entry<? extends K, ? extends V> entry = map.entrySet().iterator().next();
        return Collections.singletonMap(entry.getKey(), entry.getValue());
    }

    public static CornerTreatment createCornerTreatment(int cornerFamily) {
        // The nested ternary makes 1 the only value that gives a cut corner. For example, 0 gives
        // rounded, 1 gives cut, and 2 or -1 also gives rounded.
        return cornerFamily != 0 ? cornerFamily != 1 ? new RoundedCornerTreatment() : new CutCornerTreatment() : new RoundedCornerTreatment();
    }

    /**
     * Collects the attribute maps of lesson entries, ten per set, across several XML resources in
     * the order of fileNames. setLengths[fileIndex] gives the number of sets read from each file.
     * tagIndex keeps counting across files, so set k overall, counted from zero, must use
     * tagNames[k]. The total number of sets over all files must not be more than tagNames.length,
     * and fileNames must not be longer than setLengths.
     */
    public static ArrayList<HashMap<String, String>> readLessonSets(Context context, String[] fileNames) {
        String[] tagNames = {"greetings1", "greetings2", "greetings3", "greetings4", "greetings5", "interests1", "interests2", "interests3", "interests4", "numbers1", "numbers2", "numbers3", "numbers4", "accommodation1", "essentials1", "essentials2", "indoors1", "indoors2", "clothing3", "clothing4", "adjectives1", "adjectives2", "animals1", "animals2", "body1", "body2", "countries1", "countries2", "food2", "food3", "emergencies1", "places1", "places2", "places3"};
        int[] setLengths = context.getResources().getIntArray(R.array.free_set_lengths2);
        ArrayList<HashMap<String, String>> list = new ArrayList<>();
        int tagIndex = 0;
        for (int fileIndex = 0; fileIndex < fileNames.length; fileIndex++) {
            // getIdentifier returns 0 for an unknown name, and getXml then throws
            // Resources.NotFoundException outside the try block, so every name must refer to an
            // existing xml resource.
            XmlResourceParser xml = context.getResources().getXml(context.getResources().getIdentifier(fileNames[fileIndex], "xml", context.getPackageName()));
            try {
                int eventType = xml.getEventType();
                // A document that starts at END_DOCUMENT is skipped, but it is still closed in the
                // finally block.
                if (eventType != XmlPullParser.END_DOCUMENT) {
                    for (int setIndex = 0; setIndex < setLengths[fileIndex]; setIndex++) {
                        // Every set holds ten matching entries; other events are skipped without being counted.
                        int itemIndex = 0;
                        while (itemIndex < 10) {
                            // A set advances only on a START_TAG whose name equals the current
                            // tag. For example, with tagNames[tagIndex] = "greetings1", the start
                            // and end tags, text and elements of any other name in between are
                            // passed over until ten greetings1 elements have been collected.
                            if (eventType == XmlPullParser.START_TAG && xml.getName().equals(tagNames[tagIndex])) {
                                HashMap<String, String> attributes = new HashMap<>();
                                for (int attrIndex = 0; attrIndex < xml.getAttributeCount(); attrIndex++) {
                                    // Each matching element becomes one map from attribute name to
                                    // raw string value. An element with no attributes still adds
                                    // an empty map and counts toward the ten.
                                    attributes.put(xml.getAttributeName(attrIndex), xml.getAttributeValue(attrIndex));
                                }
                                list.add(attributes);
                            } else {
                                // The decrement cancels the increment below, so an event that does
                                // not match leaves the count of collected entries unchanged.
                                itemIndex--;
                            }
                            // The parser moves on after every check, whether or not the event
                            // matched, so the same element is never counted twice.
                            eventType = xml.next();
                            itemIndex++;
                        }
                        // Moving to the next tag name only after a full set of ten means each
                        // set's elements must carry the name that follows the previous set's name
                        // in tagNames.
                        tagIndex++;
                    }
                }
            } catch (IOException | XmlPullParserException e) {
            } finally {
                // The parser is closed even when parsing throws. The exception is swallowed, so
                // the caller gets whatever was added before the error.
                xml.close();
            }
        }

        return list;
    }

    /**
     * Same ten-per-set reading as readLessonSets, but the tag list and the per-file set counts
     * depend on isShortList. The short list uses a shorter tag array, ending at the shopping tags,
     * together with the search_lengths3 counts. The full list uses the longer array with
     * search_lengths1. The counts in the chosen length array must add up to no more than the
     * chosen tag array's length.
     */
    public static ArrayList<HashMap<String, String>> readSearchLists(Context context, String[] fileNames, boolean isShortList) {
        String[] tagNames;
        int[] setLengths;
        if (!isShortList) {
            tagNames = new String[]{"greetings1", "greetings2", "greetings3", "greetings4", "greetings5", "greetings6", "greetings7", "greetings8", "interests1", "interests2", "interests3", "interests4", "interests5", "interests6", "interests7", "interests8", "interests9", "numbers1", "numbers2", "numbers3", "numbers4", "accommodation1", "accommodation2", "essentials1", "essentials2", "essentials3", "indoors1", "indoors2", "travel1", "travel2", "travel3", "clothing1", "clothing2", "clothing3", "clothing4", "clothing5", "colors1", "colors2", "shopping1", "shopping2", "shopping3", "shopping4", "adjectives1", "adjectives2", "adjectives3", "adjectives4", "adjectives5", "adjectives6", "adjectives7", "adjectives8", "adjectives9", "animals1", "animals2", "animals3", "animals4", "animals5", "body1", "body2", "body3", "body4", "feelings1", "feelings2", "countries1", "countries2", "countries3", "countries4", "countries5", "countries6", "countries7", "countries8", "countries9", "countries10", "countries11", "eatingout1", "eatingout2", "eatingout3", "eatingout4", "food1", "food2", "food3", "food4", "food5", "food6", "food7", "food8", "food9", "keywords1", "keywords2", "language1", "language2", "language3", "school1", "school2", "school3", "school4", "school5", "emergencies1", "emergencies2", "health1", "health2", "health3", "directions1", "directions2", "places1", "places2", "places3", "places4", "places5", "transport1", "transport2", "transport3", "transport4", "family1", "family2", "family3", "family4", "family5", "outdoors1", "outdoors2", "outdoors3", "planets", "weather1", "weather2", "dates1", "dates2", "dates3", "dates4", "dates5", "days1", "days2", "time1", "time2", "verbs1", "verbs2", "verbs3", "verbs4", "verbs5", "verbs6", "verbs7", "verbs8", "verbs9", "verbs10", "verbs11", "verbs12", "verbs13", "jobs1", "jobs2", "jobs3", "work1", "work2", "religion1", "religion2", "starsigns1", "starsigns2", "starsigns3", "world1", "world2", "world3", "world4", "more1", "more2", "more3", "more4", "more5", "more6", "more7", "more8", "more9", "more10", "more11", "more12", "more13", "more14", "more15"};
            setLengths = context.getResources().getIntArray(R.array.search_lengths1);
        } else {
            tagNames = new String[]{"greetings1", "greetings2", "greetings3", "greetings4", "greetings5", "greetings6", "greetings7", "greetings8", "interests1", "interests2", "interests3", "interests4", "interests5", "interests6", "interests7", "interests8", "interests9", "numbers1", "numbers2", "numbers3", "numbers4", "accommodation1", "accommodation2", "essentials1", "essentials2", "essentials3", "indoors1", "indoors2", "travel1", "travel2", "travel3", "clothing1", "clothing2", "clothing3", "clothing4", "clothing5", "colors1", "colors2", "shopping1", "shopping2", "shopping3", "shopping4"};
            setLengths = context.getResources().getIntArray(R.array.search_lengths3);
        }

        ArrayList<HashMap<String, String>> list = new ArrayList<>();
        int fileIndex = 0;
        int tagIndex = 0;
        // Files are read in order and tagIndex is not reset between them, so the second file's
        // first set uses the tag that follows the last set of the first file.
        while (fileIndex < fileNames.length) {
            XmlResourceParser xml = context.getResources().getXml(context.getResources().getIdentifier(fileNames[fileIndex], "xml", context.getPackageName()));
            try {
                int eventType = xml.getEventType();
                if (eventType != XmlPullParser.END_DOCUMENT) {
                    int setIndex = 0;
                    while (setIndex < setLengths[fileIndex]) {
                        int itemIndex = 0;
                        // Only matching START_TAG events count toward the ten. The decrement in
                        // the else branch offsets the increment at the end of each pass.
                        while (itemIndex < 10) {
                            if (eventType == XmlPullParser.START_TAG && xml.getName().equals(tagNames[tagIndex])) {
                                HashMap<String, String> attributes = new HashMap<>();
                                for (int attrIndex = 0; attrIndex < xml.getAttributeCount(); attrIndex++) {
                                    attributes.put(xml.getAttributeName(attrIndex), xml.getAttributeValue(attrIndex));
                                }
                                list.add(attributes);
                            } else {
                                itemIndex--;
                            }
                            eventType = xml.next();
                            itemIndex++;
                        }
                        tagIndex++;
                        setIndex++;
                    }
                }
            } catch (IOException | XmlPullParserException e) {
            } finally {
                xml.close();
            }
            fileIndex++;
        }

        return list;
    }

    /**
     * Reads entries the same way as readSearchLists, but its tag arrays add "numbers5" and
     * "numbers6" after "numbers4" and use the search_lengths2 or search_lengths4 counts. Every tag
     * from "accommodation1" onward therefore sits two positions later than in readSearchLists, and
     * the length arrays must match that layout.
     */
    public static ArrayList<HashMap<String, String>> readSearchListsCompact(Context context, String[] fileNames, boolean isShortList) {
        String[] tagNames;
        int[] setLengths;
        if (!isShortList) {
            tagNames = new String[]{"greetings1", "greetings2", "greetings3", "greetings4", "greetings5", "greetings6", "greetings7", "greetings8", "interests1", "interests2", "interests3", "interests4", "interests5", "interests6", "interests7", "interests8", "interests9", "numbers1", "numbers2", "numbers3", "numbers4", "numbers5", "numbers6", "accommodation1", "accommodation2", "essentials1", "essentials2", "essentials3", "indoors1", "indoors2", "travel1", "travel2", "travel3", "clothing1", "clothing2", "clothing3", "clothing4", "clothing5", "colors1", "colors2", "shopping1", "shopping2", "shopping3", "shopping4", "adjectives1", "adjectives2", "adjectives3", "adjectives4", "adjectives5", "adjectives6", "adjectives7", "adjectives8", "adjectives9", "animals1", "animals2", "animals3", "animals4", "animals5", "body1", "body2", "body3", "body4", "feelings1", "feelings2", "countries1", "countries2", "countries3", "countries4", "countries5", "countries6", "countries7", "countries8", "countries9", "countries10", "countries11", "eatingout1", "eatingout2", "eatingout3", "eatingout4", "food1", "food2", "food3", "food4", "food5", "food6", "food7", "food8", "food9", "keywords1", "keywords2", "language1", "language2", "language3", "school1", "school2", "school3", "school4", "school5", "emergencies1", "emergencies2", "health1", "health2", "health3", "directions1", "directions2", "places1", "places2", "places3", "places4", "places5", "transport1", "transport2", "transport3", "transport4", "family1", "family2", "family3", "family4", "family5", "outdoors1", "outdoors2", "outdoors3", "planets", "weather1", "weather2", "dates1", "dates2", "dates3", "dates4", "dates5", "days1", "days2", "time1", "time2", "verbs1", "verbs2", "verbs3", "verbs4", "verbs5", "verbs6", "verbs7", "verbs8", "verbs9", "verbs10", "verbs11", "verbs12", "verbs13", "jobs1", "jobs2", "jobs3", "work1", "work2", "religion1", "religion2", "starsigns1", "starsigns2", "starsigns3", "world1", "world2", "world3", "world4", "more1", "more2", "more3", "more4", "more5", "more6", "more7", "more8", "more9", "more10", "more11", "more12", "more13", "more14", "more15"};
            setLengths = context.getResources().getIntArray(R.array.search_lengths2);
        } else {
            tagNames = new String[]{"greetings1", "greetings2", "greetings3", "greetings4", "greetings5", "greetings6", "greetings7", "greetings8", "interests1", "interests2", "interests3", "interests4", "interests5", "interests6", "interests7", "interests8", "interests9", "numbers1", "numbers2", "numbers3", "numbers4", "numbers5", "numbers6", "accommodation1", "accommodation2", "essentials1", "essentials2", "essentials3", "indoors1", "indoors2", "travel1", "travel2", "travel3", "clothing1", "clothing2", "clothing3", "clothing4", "clothing5", "colors1", "colors2", "shopping1", "shopping2", "shopping3", "shopping4"};
            setLengths = context.getResources().getIntArray(R.array.search_lengths4);
        }

        ArrayList<HashMap<String, String>> list = new ArrayList<>();
        int fileIndex = 0;
        int tagIndex = 0;
        while (fileIndex < fileNames.length) {
            XmlResourceParser xml = context.getResources().getXml(context.getResources().getIdentifier(fileNames[fileIndex], "xml", context.getPackageName()));
            try {
                int eventType = xml.getEventType();
                if (eventType != XmlPullParser.END_DOCUMENT) {
                    int setIndex = 0;
                    // setLengths[fileIndex] of zero skips a file without moving tagIndex. A
                    // negative count behaves the same way.
                    while (setIndex < setLengths[fileIndex]) {
                        int itemIndex = 0;
                        while (itemIndex < 10) {
                            if (eventType == XmlPullParser.START_TAG && xml.getName().equals(tagNames[tagIndex])) {
                                HashMap<String, String> attributes = new HashMap<>();
                                for (int attrIndex = 0; attrIndex < xml.getAttributeCount(); attrIndex++) {
                                    attributes.put(xml.getAttributeName(attrIndex), xml.getAttributeValue(attrIndex));
                                }
                                list.add(attributes);
                            } else {
                                itemIndex--;
                            }
                            eventType = xml.next();
                            itemIndex++;
                        }
                        tagIndex++;
                        setIndex++;
                    }
                }
            } catch (IOException | XmlPullParserException e) {
            } finally {
                xml.close();
            }
            fileIndex++;
        }

        return list;
    }

    /**
     * Returns one attribute map for every start tag named elementName, anywhere in the document
     * and in document order. An absent element name gives an empty list, and a parse error returns
     * the maps found up to that point.
     */
    public static ArrayList<HashMap<String, String>> parseXmlElements(Context context, String fileName, String elementName) {
        XmlResourceParser xml = context.getResources().getXml(context.getResources().getIdentifier(fileName, "xml", context.getPackageName()));
        ArrayList<HashMap<String, String>> result = new ArrayList<>();

        try {
            // The loop reads the event before testing it, so a document that is empty apart from
            // the document events ends at once with an empty result.
            for (int eventType = xml.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                if (eventType == XmlPullParser.START_TAG && xml.getName().equals(elementName)) {
                    HashMap<String, String> attributes = new HashMap<>();
                    for (int i = 0; i < xml.getAttributeCount(); i++) {
                        attributes.put(xml.getAttributeName(i), xml.getAttributeValue(i));
                    }
                    result.add(attributes);
                }
            }
        } catch (IOException | XmlPullParserException ignored) {
        } finally {
            xml.close();
        }

        return result;
    }

    /**
     * Does the same scan as parseXmlElements. The caller chooses the tag name and receives every
     * matching element's attributes in document order.
     */
    public static ArrayList<HashMap<String, String>> parseXmlEntries(Context context, String fileName, String entryTag) {
        XmlResourceParser xml = context.getResources().getXml(context.getResources().getIdentifier(fileName, "xml", context.getPackageName()));
        ArrayList<HashMap<String, String>> result = new ArrayList<>();

        try {
            for (int eventType = xml.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                if (eventType == XmlPullParser.START_TAG && xml.getName().equals(entryTag)) {
                    HashMap<String, String> attributes = new HashMap<>();
                    for (int i = 0; i < xml.getAttributeCount(); i++) {
                        attributes.put(xml.getAttributeName(i), xml.getAttributeValue(i));
                    }
                    result.add(attributes);
                }
            }
        } catch (IOException | XmlPullParserException ignored) {
        } finally {
            xml.close();
        }

        return result;
    }

    /**
     * Does the same scan as parseXmlElements and parseXmlEntries. It collects the attributes of
     * every start tag named tagName.
     */
    public static ArrayList<HashMap<String, String>> parseXmlTagEntries(Context context, String fileName, String tagName) {
        XmlResourceParser xml = context.getResources().getXml(context.getResources().getIdentifier(fileName, "xml", context.getPackageName()));
        ArrayList<HashMap<String, String>> result = new ArrayList<>();

        try {
            for (int eventType = xml.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                if (eventType == XmlPullParser.START_TAG && xml.getName().equals(tagName)) {
                    HashMap<String, String> attributes = new HashMap<>();
                    for (int i = 0; i < xml.getAttributeCount(); i++) {
                        attributes.put(xml.getAttributeName(i), xml.getAttributeValue(i));
                    }
                    result.add(attributes);
                }
            }
        } catch (IOException | XmlPullParserException ignored) {
        } finally {
            xml.close();
        }

        return result;
    }

    /**
     * Fixes the element name to "item" and collects the attributes of every such element in the
     * named xml resource.
     */
    public static ArrayList<HashMap<String, String>> parseXmlItems(Context context, String fileName) {
        XmlResourceParser xml = context.getResources().getXml(context.getResources().getIdentifier(fileName, "xml", context.getPackageName()));
        ArrayList<HashMap<String, String>> result = new ArrayList<>();

        try {
            for (int eventType = xml.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                if (eventType == XmlPullParser.START_TAG && xml.getName().equals("item")) {
                    HashMap<String, String> attributes = new HashMap<>();
                    for (int i = 0; i < xml.getAttributeCount(); i++) {
                        attributes.put(xml.getAttributeName(i), xml.getAttributeValue(i));
                    }
                    result.add(attributes);
                }
            }
        } catch (IOException | XmlPullParserException ignored) {
        } finally {
            xml.close();
        }

        return result;
    }

    /**
     * Only two heights exist, split at a width of 800. For example, 799 gives 40 and 800 gives 80.
     */
    public static int getRowHeight(int screenWidth) {
        return screenWidth < 800 ? 40 : 80;
    }

    /**
     * Turns a comma-separated list of scores into exactly count strings, each held between "0" and
     * "100". For example, count 4 and "120,abc,55" gives ["100","0","55","0"]. A single "0" is the
     * shorthand for count zeros.
     */
    public static ArrayList<String> parseIntList(int count, String input) {
        ArrayList<String> result;

        // The exact string "0" skips parsing and fills the list with count zeros. A count of zero
        // or less gives an empty list here.
        if (input.equals("0")) {
            result = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                result.add(i, "0");
            }
        } else {
            // The list is copied out of the Arrays.asList view so that the padding and trimming
            // below can change its size. String.split also drops trailing empty fields, so "5,,"
            // yields only ["5"].
            result = new ArrayList<>(Arrays.asList(input.split(",")));

            for (int i = 0; i < result.size(); i++) {
                try {
                    int value = Integer.parseInt(result.get(i));
                    // Values above 100 are capped at 100, and zero or negative values become "0".
                    // Values from 1 to 100 keep their original text.
                    if (value > 100) {
                        result.set(i, "100");
                    } else if (value <= 0) {
                        result.set(i, "0");
                    }
                } catch (NumberFormatException e) {
                    result.set(i, "0");
                }
            }

            int currentSize = result.size();
            // Short lists are padded at the end with "0". For example, size 2 and count 5 appends
            // three zeros at indexes 2, 3 and 4.
            if (currentSize < count) {
                int diff = count - currentSize;
                for (int i = 0; i < diff; i++) {
                    result.add(currentSize + i, "0");
                }
            } else if (currentSize > count) {
                int diff = currentSize - count;
                // Long lists are trimmed from the end. For example, size 5 and count 3 removes
                // index 4 and then index 3, keeping the first three values.
                for (int i = 1; i <= diff && i <= currentSize; i++) {
                    result.remove(currentSize - i);
                }
            }
        }

        return result;
    }

    /**
     * Picks one of four sizes. A large screen gives 42 only when it is portrait and not small, and
     * 48 otherwise. Any other screen gives 32 when it is portrait and not small, and 36 otherwise.
     * For example, a landscape large screen gives 48.
     */
    public static int selectGridSize(boolean isPortrait, boolean isSmallScreen, boolean isLargeScreen) {
        if (isLargeScreen) {
            return (!isPortrait || isSmallScreen) ? 48 : 42;
        } else {
            return (isPortrait && !isSmallScreen) ? 32 : 36;
        }
    }

    /**
     * For the fourteen codes listed, "Course" gives 0 and any other chapter gives 4. For every
     * other code, "Course" gives 1, "Easy" gives 3 and anything else gives 5. For example,
     * ("Easy", "de") gives 4 because "de" is listed, while ("Easy", "nl") gives 3.
     */
    public static int getCourseLevel(String chapterId, String languageCode) {
        boolean isSpecialLanguage = languageCode.equals("chs") ||
                languageCode.equals("cs") ||
                languageCode.equals("fa") ||
                languageCode.equals("fr") ||
                languageCode.equals("de") ||
                languageCode.equals("it") ||
                languageCode.equals("ja") ||
                languageCode.equals("ko") ||
                languageCode.equals("pt") ||
                languageCode.equals("es") ||
                languageCode.equals("ru") ||
                languageCode.equals("sv") ||
                languageCode.equals("th") ||
                languageCode.equals("vi");

        if (isSpecialLanguage) {
            return chapterId.equals("Course") ? 0 : 4;
        } else {
            return chapterId.equals("Course") ? 1 : chapterId.equals("Easy") ? 3 : 5;
        }
    }

    /**
     * Maps a short quiz type code to the preference key stored for it. An unknown code, or a match
     * that differs only in letter case, returns the empty string. Both "alpq" and "thq" map to the
     * same alphabet quiz key.
     */
    public static String getQuizPreferenceKey(String quizType) {
        String key = "";

        if (quizType.equals("course")) {
            key = "KEY_COURSE";
        } else if (quizType.equals("easy")) {
            key = "KEY_EASY";
        } else if (quizType.equals("pb")) {
            key = "ZZZ_KEY_LS";
        } else if (quizType.equals("fc")) {
            key = "ZZZ_KEY_FC";
        } else if (quizType.equals("mg")) {
            key = "ZZZ_KEY_MTQ1";
        } else if (quizType.equals("tq")) {
            key = "ZZZ_KEY_DQ1";
        } else if (quizType.equals("wq2")) {
            key = "ZZZ_KEY_WQ2";
        } else if (quizType.equals("pq1")) {
            key = "ZZZ_KEY_PQ1";
        } else if (quizType.equals("pq2")) {
            key = "ZZZ_KEY_PQ2";
        } else if (quizType.equals("pq3")) {
            key = "ZZZ_KEY_PQ3";
        } else if (quizType.equals("pq4")) {
            key = "ZZZ_KEY_PQ4";
        } else if (quizType.equals("lq1")) {
            key = "ZZZ_KEY_LQ";
        } else if (quizType.equals("lq2")) {
            key = "ZZZ_KEY_LQ2";
        } else if (quizType.equals("mq1")) {
            key = "ZZZ_KEY_MQ1";
        } else if (quizType.equals("mq2")) {
            key = "ZZZ_KEY_MQ2";
        } else if (quizType.equals("wq1")) {
            key = "ZZZ_KEY_WQ";
        } else if (quizType.equals("alpq")) {
            key = "KEY_ALPHABET_QUIZ";
        } else if (quizType.equals("koq")) {
            key = "KEY_HANGUL_QUIZ";
        } else if (quizType.equals("thq")) {
            key = "KEY_ALPHABET_QUIZ";
        } else if (quizType.equals("hgq")) {
            key = "KEY_HIRAGANA_QUIZ";
        } else if (quizType.equals("kkq")) {
            key = "KEY_KATAKANA_QUIZ";
        } else if (quizType.equals("kjq")) {
            key = "KEY_KANJI_QUIZ";
        }

        return key;
    }

    /**
     * Chooses a games resource base name in bands of twenty indexes, with subGameType 1 selecting
     * the "_1" variant and every other value selecting "_2". For example, index 45 with type 2
     * gives "games3_2". Any index below 20, including negatives, falls in the first band, and
     * every index of 80 or more uses "games5".
     */
    public static String getGamesName(int gameIndex, int subGameType) {
        String gameName;

        if (gameIndex < 20) {
            gameName = subGameType == 1 ? "games1_1" : "games1_2";
        } else if (gameIndex < 40) {
            gameName = subGameType == 1 ? "games2_1" : "games2_2";
        } else if (gameIndex < 60) {
            gameName = subGameType == 1 ? "games3_1" : "games3_2";
        } else if (gameIndex < 80) {
            gameName = subGameType == 1 ? "games4_1" : "games4_2";
        } else {
            gameName = subGameType == 1 ? "games5_1" : "games5_2";
        }

        return gameName;
    }

    /**
     * With includeS set, index 2 gives the "p" square, index 3 gives the "b" square, and every
     * other index gives the "o" square. Without it, only index 0 gives "p". For example, index 3
     * without includeS gives "a_square_o".
     */
    public static String getSquareDrawableName(int letterIndex, boolean includeS) {
        String drawableName;

        if (includeS) {
            if (letterIndex == 2) {
                drawableName = "a_square_p";
            } else if (letterIndex == 3) {
                drawableName = "a_square_b";
            } else {
                drawableName = "a_square_o";
            }
        } else {
            drawableName = letterIndex == 0 ? "a_square_p" : "a_square_o";
        }

        return drawableName;
    }

    /**
     * The flag chooses between two drawable names: "a_square_o" when true and "a_square_p" when
     * false.
     */
    public static String getSquareName(boolean includePP) {
        return includePP ? "a_square_o" : "a_square_p";
    }

    /**
     * Returns a two-element array holding {splitsType, format}. When targetFormat is
     * "txtFormat3X", secondary mode adds one to baseFormat. When it is not, secondary mode adds
     * one to baseSplitsType instead. The adjusted value then picks a fixed pair or passes values
     * through, as in the branches below.
     */
    public static int[] computeTextFormat(String targetFormat, boolean isSecondaryMode, int baseSplitsType, int baseFormat, boolean isShortVersion) {
        int splitsType;
        int format;

        if (targetFormat.equals("txtFormat3X")) {
            if (isSecondaryMode) {
                baseFormat++;
            }
            if (isShortVersion) {
                // In the short version, an adjusted format of 0 gives {2,3}, 2 or 3 gives {2, same
                // value}, and anything else gives {1,1}. For example, baseFormat 1 in secondary
                // mode becomes 2 and yields {2,2}.
                if (baseFormat == 0) {
                    splitsType = 2;
                    format = 3;
                } else if (baseFormat == 2 || baseFormat == 3) {
                    splitsType = 2;
                    format = baseFormat;
                } else {
                    splitsType = 1;
                    format = 1;
                }
            } else {
                splitsType = baseSplitsType;
                // Outside the short version, the splits type passes through unchanged and any
                // format above 1 resets to 0. For example, an adjusted format of 3 gives format 0.
                format = baseFormat > 1 ? 0 : baseFormat;
            }
        } else {
            if (isSecondaryMode) {
                baseSplitsType++;
            }
            // For other targets, an adjusted splits type of 0 or 2 gives {2,3}, and 1 or anything
            // above 2 gives {1,1}. Only a negative value reaches the last branch, which returns
            // both inputs unchanged. For example, baseSplitsType 1 in secondary mode becomes 2 and
            // gives {2,3}.
            if (baseSplitsType == 0 || baseSplitsType == 2) {
                splitsType = 2;
                format = 3;
            } else if (baseSplitsType == 1 || baseSplitsType > 2) {
                splitsType = 1;
                format = 1;
            } else {
                splitsType = baseSplitsType;
                format = baseFormat;
            }
        }

        return new int[]{splitsType, format};
    }

    /**
     * Returns 2 for the fifteen listed codes and 1 for every other string, including unknown or
     * empty codes. The codes here are the same as the non-"en" entries of group2 in
     * computeLanguageIndex, so the two methods put each language in the same group.
     */
    public static int getLanguageGroup(String languageCode) {
        boolean isGroupTwo = languageCode.equals("chs") ||
                languageCode.equals("cht") ||
                languageCode.equals("ja") ||
                languageCode.equals("ko") ||
                languageCode.equals("th") ||
                languageCode.equals("vi") ||
                languageCode.equals("tr") ||
                languageCode.equals("in") ||
                languageCode.equals("ms") ||
                languageCode.equals("fa") ||
                languageCode.equals("ar") ||
                languageCode.equals("km") ||
                languageCode.equals("ne") ||
                languageCode.equals("hi");

        return isGroupTwo ? 2 : 1;
    }

    /**
     * Start from baseIndex, plus one when hasOffset, plus one more for "ja" at baseIndex 2. If
     * selectedLanguage equals languageCode, the result is baseIndex - 1 and both adjustments
     * are dropped. Otherwise the loop walks the group list up to selectedLanguage, counting every
     * entry before it except languageCode itself. Example: group 1, baseIndex 0, no offset, "fr"
     * with "de" selected gives 0 + 6 - 1 = 5.
     */
    public static int computeLanguageIndex(int baseIndex, String languageCode, String selectedLanguage, boolean hasOffset, int languageGroup) {
        String[] group1 = {"en", "es", "fr", "ru", "pt", "it", "de", "sv", "cs", "nl", "pl", "da", "fi", "ro"};
        String[] group2 = {"en", "chs", "cht", "ja", "ko", "th", "vi", "tr", "in", "ms", "fa", "ar", "km", "ne", "hi"};

        int index = hasOffset ? baseIndex + 1 : baseIndex;

        if (languageCode.equals("ja") && baseIndex == 2) {
            index++;
        }

        // Any languageGroup other than 1, including 0 or 3, uses the second list.
        if (languageGroup == 1) {
            if (selectedLanguage.equals(languageCode)) {
                index = baseIndex - 1;
            } else {
                // The bound matches the fourteen entries of group1. If selectedLanguage is not in
                // the list, the loop runs to the end, adding one for each entry other than
                // languageCode.
                for (int i = 0; i < 14; i++) {
                    if (group1[i].equals(languageCode)) {
                        index--;
                    }
                    if (selectedLanguage.equals(group1[i])) {
                        break;
                    }
                    index++;
                }
            }
        } else {
            if (selectedLanguage.equals(languageCode)) {
                index = baseIndex - 1;
            } else {
                // The bound matches the fifteen entries of group2. For example, baseIndex 1 with
                // hasOffset, "ko" and "ja" selected starts at 2, adds one each for "en", "chs" and
                // "cht", and stops at "ja" with 5.
                for (int i = 0; i < 15; i++) {
                    if (group2[i].equals(languageCode)) {
                        index--;
                    }
                    if (selectedLanguage.equals(group2[i])) {
                        break;
                    }
                    index++;
                }
            }
        }

        return index;
    }

    /**
     * Zero and specialValue are fixed points, and every other value is shifted by offset. For
     * example, (5, 3, 10) gives 15, while (3, 3, 10) gives 3 and (0, 3, 10) gives 0.
     */
    public static int remapIndex(int value, int specialValue, int offset) {
        if (value == 0) {
            return 0;
        } else if (value == specialValue) {
            return specialValue;
        } else {
            return value + offset;
        }
    }

    /**
     * Always puts wordString on a new line after currentString. Only a split line that is not in
     * the first half also places replacement on its own line between them. For example, ("a", "w",
     * "R") gives "a\nR\nw" in that case and "a\nw" otherwise.
     */
    public static String joinLines(boolean isSplitLine, boolean isFirstHalf, String currentString, String wordString, String replacement) {
        String separator = "\n";

        if (isSplitLine) {
            String firstLines;

            if (!isFirstHalf) {
                firstLines = currentString + "\n" + replacement;
            } else {
                firstLines = currentString;
            }

            return firstLines + separator + wordString;
        } else {
            return currentString + separator + wordString;
        }
    }

    /**
     * Adds replacement as a new line only when condition holds on the first pass. Otherwise it
     * returns currentString as it is.
     */
    public static String appendLineIf(boolean condition, boolean isSecondPass, String currentString, String replacement) {
        String result = currentString;

        if (condition && !isSecondPass) {
            result = currentString + "\n" + replacement;
        }

        return result;
    }

    /**
     * Replaces the number at position in a comma list only when the new value is higher, and
     * otherwise returns the string as it is. For example, "10,20,30" with value 25 at position 1
     * gives "10,25,30", while value 15 leaves it unchanged.
     */
    public static String updateCommaList(String existingString, int value, int position) {
        int oldValue;
        String result = "";
        ArrayList<String> list;

        // A string with no comma is never changed, so a one-entry list such as "40" cannot be
        // raised by this method.
        if (!existingString.contains(",")) {
            return existingString;
        }

        list = new ArrayList<>(Arrays.asList(existingString.split(",")));

        if (position < list.size()) {
            try {
                // A field that does not parse counts as 0, so any positive value replaces it.
                oldValue = Integer.parseInt(list.get(position));
            } catch (NumberFormatException e) {
                oldValue = 0;
            }

            if (value > oldValue) {
                list.set(position, String.valueOf(value));
            } else {
                return existingString;
            }
        } else {
            // A position at or past the end of the list returns the input unchanged. The list is
            // never extended.
            return existingString;
        }

        int size = list.size();

        // The list is rejoined with single commas and no trailing comma. A trailing comma in the
        // input, which split has dropped, is therefore not restored.
        for (int i = 0; i < size; i++) {
            result = result + list.get(i);
            if (i != size - 1) {
                result = result + ",";
            }
        }

        return result;
    }

    /**
     * Computes an initial capacity large enough for n entries at the default 0.75 load factor.
     * Negative n passes through unchanged, and below 3 the result is n + 1. Up to 2^30 it is n /
     * 0.75 + 1 truncated, so 12 gives 17. At 2^30 or more it saturates at Integer.MAX_VALUE.
     */
    public static final int hashMapCapacity(int n) {
        if (n < 0) {
            return n;
        }
        if (n < 3) {
            return n + 1;
        }
        if (n < 1073741824) {
            return (int) (n / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }

    /**
     * Builds an immutable one-entry map from the pair's first and second values.
     */
    public static final <K, V> Map<K, V> pairToMap(Pair<? extends K, ? extends V> pair) {
        return Collections.singletonMap(pair.getFirst(), pair.getSecond());
    }

    /**
     * Returns a random int in the inclusive range from first to last. An empty range throws
     * IllegalArgumentException with the range in the message.
     */
    public static final int nextIntInRange(Random random, IntRange range) {
        if (range.isEmpty()) {
            throw new IllegalArgumentException("Cannot get random in empty range: " + range);
        }
        int last = range.getLast();
        int result;
        // Random.nextInt(from, until) excludes until, so when last is below MAX_VALUE it is raised
        // by one. For example, 1..6 calls nextInt(1, 7).
        if (last < Integer.MAX_VALUE) {
            int first = range.getFirst();
            last++;
            result = random.nextInt(first, last);
        } else {
            int first = range.getFirst();
            // When last is MAX_VALUE, adding one would overflow, so both bounds shift down
            // instead. The call draws from first - 1 up to but not including MAX_VALUE, and then
            // adds one. For example, 5..MAX_VALUE draws 4..MAX_VALUE - 1 and returns 5..MAX_VALUE.
            if (first > Integer.MIN_VALUE) {
                first--;
                result = random.nextInt(first, last) + 1;
            } else {
                // A range covering every int cannot be shifted either way, so an unbounded
                // nextInt() covers it.
                result = random.nextInt();
            }
        }
        return result;
    }

    /**
     * Java's % takes the sign of the dividend, so a negative remainder is moved up by one divisor.
     * For example, -7 with divisor 3 gives -1 and then 2. A divisor of zero throws
     * ArithmeticException.
     */
    public static final int positiveMod(int value, int divisor) {
        int remainder = value % divisor;
        return remainder < 0 ? remainder + divisor : remainder;
    }

    /**
     * Euclidean distance between the two points. Math.hypot computes it without overflow in the
     * intermediate squares.
     */
    public static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    /**
     * Picks the "on" prefix when isDisabled is false and the "off" prefix when it is true, then
     * hands the prefix and language to AppHelpers.joinParts to form the key.
     */
    public static String getGameSoundsKey(boolean isDisabled, String language) {
        String prefix;
        if (!isDisabled) {
            prefix = "inst_gamesounds_on_";
        } else {
            prefix = "inst_gamesounds_off_";
        }
        return AppHelpers.joinParts(prefix, language);
    }

    /**
     * Equal characters always match. With caseInsensitive set, the pair also matches when the
     * upper-case forms or the lower-case forms are equal. Checking both forms catches characters
     * whose case mappings are not reversible.
     */
    public static final boolean charsMatch(char char1, char char2, boolean caseInsensitive) {
        if (char1 == char2) {
            return true;
        }
        if (!caseInsensitive) {
            return false;
        }
        return Character.toUpperCase(char1) == Character.toUpperCase(char2) ||
                Character.toLowerCase(char1) == Character.toLowerCase(char2);
    }

    /**
     * When the attribute holds a non-zero resource id, AppCompatResources loads it. That loader
     * can inflate vector and compat drawables on older platform versions. Every other case,
     * including a null result from that loader, falls back to the TypedArray's own getDrawable.
     */
    public static Drawable getDrawableFromArray(Context context, TypedArray attributes, int index) {
        Drawable result = null;
        if (attributes.hasValue(index)) {
            int resourceId = attributes.getResourceId(index, 0);
            if (resourceId != 0) {
                Drawable drawable = AppCompatResources.getDrawable(context, resourceId);
                if (drawable != null) {
                    result = drawable;
                } else {
                    result = attributes.getDrawable(index);
                }
            } else {
                result = attributes.getDrawable(index);
            }
        } else {
            result = attributes.getDrawable(index);
        }
        return result;
    }

    /**
     * Tests whether the recorded installer package name starts with "com.android.vending". A null
     * installer name gives false.
     */
    public static boolean isPlayStoreInstall(Context context) {
        String installerPackage = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installerPackage != null && installerPackage.startsWith("com.android.vending");
    }

    /**
     * Returns the same result as isPlayStoreInstall. It checks the installer package name prefix
     * and returns false when no installer is recorded.
     */
    public static boolean isPlayStoreBuild(Context context) {
        String installerPackage = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installerPackage != null && installerPackage.startsWith("com.android.vending");
    }

    /**
     * Uses the same installer-name test as isPlayStoreInstall. A missing installer name counts as
     * false.
     */
    public static boolean isPlayStoreSource(Context context) {
        String installerPackage = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installerPackage != null && installerPackage.startsWith("com.android.vending");
    }

    /**
     * Reports true only when there is an active network and it reports itself as connected. No
     * active network gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Follows the same resolution order as getDrawableFromArray, applied to color state lists. A
     * non-zero resource id is loaded through AppCompatResources first, and every other case falls
     * back to the TypedArray.
     */
    public static ColorStateList getColorStateListFromArray(Context context, TypedArray attributes, int index) {
        ColorStateList result = null;
        if (attributes.hasValue(index)) {
            int resourceId = attributes.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = AppCompatResources.getColorStateList(context, resourceId);
                if (colorStateList != null) {
                    result = colorStateList;
                } else {
                    result = attributes.getColorStateList(index);
                }
            } else {
                result = attributes.getColorStateList(index);
            }
        } else {
            result = attributes.getColorStateList(index);
        }
        return result;
    }

    /**
     * Reads the attribute through the TintTypedArray's wrapped TypedArray. When the resource id is
     * non-zero and AppCompatResources resolves it, that result wins. Otherwise the
     * TintTypedArray's own lookup is used.
     */
    public static ColorStateList getColorStateListFromTint(Context context, TintTypedArray attributes, int index) {
        if (attributes.getWrappedTypeArray().hasValue(index)) {
            int resourceId = attributes.getWrappedTypeArray().getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = AppCompatResources.getColorStateList(context, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return attributes.getColorStateList(index);
    }

    /**
     * Linear interpolation with no clamping. t = 0 gives a, t = 1 gives b, and a = 0, b = 8, t =
     * 0.25 gives 2. A t outside 0..1 extrapolates.
     */
    public static float lerp(float a, float b, float t) {
        return (1.0f - t) * a + b * t;
    }

    /**
     * Scales the overlay's existing alpha by alphaFraction, rounded, and draws that color over
     * backgroundColor. For example, overlay alpha 200 with fraction 0.5 gives alpha 100 before
     * compositing.
     */
    public static int modulateColorAlpha(int backgroundColor, int overlayColor, float alphaFraction) {
        int overlay = ColorUtils.setAlphaComponent(overlayColor, Math.round(Color.alpha(overlayColor) * alphaFraction));
        return ColorUtils.compositeColors(overlay, backgroundColor);
    }

    /**
     * Only a MaterialShapeDrawable background takes the new elevation. Any other background, or
     * none, leaves the view unchanged.
     */
    public static void setElevation(View view, float elevation) {
        Drawable background = view.getBackground();
        if (background instanceof MaterialShapeDrawable) {
            MaterialShapeDrawable drawable = (MaterialShapeDrawable) background;
            MaterialShapeDrawable.MaterialShapeDrawableState state = drawable.drawableState;
            // updateZ runs only when the elevation actually changes, which avoids recomputing
            // shadows for an equal value.
            if (state.elevation != elevation) {
                state.elevation = elevation;
                drawable.updateZ();
            }
        }
    }

    /**
     * Stores the summed elevation of all ancestor views on the drawable. The elevation overlay
     * uses it only when a provider exists and is enabled.
     */
    public static void setParentAbsoluteElevation(View view, MaterialShapeDrawable drawable) {
        ElevationOverlayProvider provider = drawable.drawableState.elevationOverlayProvider;
        if (provider != null && provider.elevationOverlayEnabled) {
            ViewParent parent = view.getParent();
            float elevation = 0.0F;
            // Sum the elevations of all ancestor views.
            for (; parent instanceof View; parent = parent.getParent()) {
                elevation += ViewCompat.getElevation((View) parent);
            }
            MaterialShapeDrawable.MaterialShapeDrawableState state = drawable.drawableState;
            // As in setElevation, the drawable is updated only when the total differs from the
            // stored one.
            if (state.parentAbsoluteElevation != elevation) {
                state.parentAbsoluteElevation = elevation;
                drawable.updateZ();
            }
        }
    }

    /**
     * True only when the view's resolved layout direction is right-to-left.
     */
    public static boolean isLayoutRtl(View view) {
        return ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }

    /**
     * Chooses a collection for set-style lookups with contains. A Set is returned as it is, and a
     * non-Collection iterable is copied into a HashSet. A Collection is returned unchanged when
     * source is a Collection of fewer than two elements. Otherwise only an ArrayList of more than
     * two elements is copied into a HashSet. For example, an ArrayList of 5 against a source list
     * of 10 becomes a HashSet, and against a source of 1 it stays a list.
     */
    public static final <T> Collection<T> toSetForSetOperation(Iterable<? extends T> iterable, Iterable<? extends T> source) {
        if (iterable instanceof Set) {
            return (Collection) iterable;
        }
        if (iterable instanceof Collection) {
            if (!(source instanceof Collection) || ((Collection) source).size() >= 2) {
                Collection<T> collection = (Collection) iterable;
                if (!(collection.size() > 2) || !(collection instanceof ArrayList)) {
                    return collection;
                }
                return CollectionsKt.toHashSet(iterable);
            }
            return (Collection) iterable;
        }
        return CollectionsKt.toHashSet(iterable);
    }

    public static final <T> Lazy<T> lazyValue(Function0<? extends T> initializer) {
        // The default lazy synchronises on itself, so the initializer runs at most once across
        // threads.
        return LazyKt.lazy(initializer);
    }

    public static final <T> Sequence<T> iteratorAsSequence(Iterator<? extends T> iterator) {
        // The lambda hands back the same iterator on every call. A second pass would therefore see
        // an already consumed iterator.
        Sequence<T> sequence = () -> (Iterator<T>) iterator;
        // The ConstrainedOnceSequence wrapper makes a second iteration throw IllegalStateException
        // rather than silently yielding nothing.
        return sequence instanceof ConstrainedOnceSequence ? sequence : new ConstrainedOnceSequence<>(sequence);
    }

    /**
     * The returned sequence is lazy. transform runs once per element only as the result is
     * iterated, and it runs again on each new iteration.
     */
    public static final <T, R> Sequence<R> mapSequence(Sequence<? extends T> sequence, Function1<? super T, ? extends R> transform) {
        return new TransformingSequence<>(sequence, transform);
    }

    /**
     * Arrays.asList returns a fixed-size list backed by the array. set() writes through to the
     * array, and add or remove throws UnsupportedOperationException.
     */
    public static final <T> List<T> toList(T[] array) {
        return Arrays.asList(array);
    }

    /**
     * Collections.singletonList is immutable, so any attempt to change it throws
     * UnsupportedOperationException.
     */
    public static final <T> List<T> singletonListOf(T element) {
        return Collections.singletonList(element);
    }

    /**
     * Returns an immutable one-element set from Collections.singleton.
     */
    public static final <T> Set<T> singletonSetOf(T element) {
        return Collections.singleton(element);
    }

    /**
     * Gives the exact size for a Collection and the caller's default for any other iterable, which
     * cannot report a size without being consumed.
     */
    public static final <T> int collectionSizeOrDefault(Iterable<? extends T> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }

    /**
     * A non-null transform always decides the text. Without one, a Character is appended as a
     * single char, other non-text objects go through String.valueOf, and null or a CharSequence is
     * appended directly. Appendable.append appends "null" for a null sequence.
     */
    public static final <T> void appendElement(Appendable appendable, T element, Function1<? super T, ? extends CharSequence> transform)
            throws IOException {
        CharSequence sequence;
        if (transform != null) {
            sequence = transform.invoke(element);
        } else if (element != null && !(element instanceof CharSequence)) {
            if (element instanceof Character) {
                appendable.append(((Character) element).charValue());
                return;
            }
            sequence = String.valueOf(element);
        } else {
            sequence = (CharSequence) element;
        }
        appendable.append(sequence);
    }

    /**
     * Reads FLAG_DEBUGGABLE from the application's flags. The flag is set by the manifest's
     * debuggable attribute.
     */
    public static boolean isAppDebuggable(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Performs the same flag test as isAppDebuggable and returns true when the application is
     * marked debuggable.
     */
    public static boolean isDebuggableBuild(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Returns 200 when wasAnswered is true and 1200 otherwise.
     */
    public static long getAnimationDuration(boolean wasAnswered) {
        return wasAnswered ? 200L : 1200L;
    }

    /**
     * The flag maps to the opposite word: wasAnswered true picks the "off" prefix. The prefix and
     * language are then passed to AppHelpers.joinParts.
     */
    public static String getShowAnswersKey(boolean wasAnswered, String language) {
        String prefix;
        if (wasAnswered) {
            prefix = "inst_showanswers_off_";
        } else {
            prefix = "inst_showanswers_on_";
        }
        return AppHelpers.joinParts(prefix, language);
    }

    /**
     * Matches only the exact lower-case "yes". "Yes" or " yes" gives false, and a null value
     * throws NullPointerException from equals.
     */
    public static boolean isYes(String value) {
        boolean result = true;
        if (!value.equals("yes")) {
            result = false;
        }
        return result;
    }

    /**
     * True when Build.MODEL or Build.DEVICE equals one of the four listed strings exactly. Case or
     * extra text, such as "sdk_gphone", does not match.
     */
    public static boolean isEmulator() {
        String model = Build.MODEL;
        String device = Build.DEVICE;
        return model.equals("virtual") ||
                model.equals("virtual machine") ||
                model.equals("generic") ||
                model.equals("sdk") ||
                device.equals("virtual") ||
                device.equals("virtual machine") ||
                device.equals("generic") ||
                device.equals("sdk");
    }

    /**
     * Like getShowAnswersKey, a true wasAnswered selects the "off" prefix and false selects "on"
     * before AppHelpers.joinParts adds the language.
     */
    public static String getRomanisationKey(boolean wasAnswered, String language) {
        String prefix;
        if (wasAnswered) {
            prefix = "inst_romanisation_off_";
        } else {
            prefix = "inst_romanisation_on_";
        }
        return AppHelpers.joinParts(prefix, language);
    }

    /**
     * Maps a score in 0..100 to a prize drawable name in bands of about 12 to 13 points. For
     * example, 40 gives the silver cup and 100 gives the turquoise gem. Zero and any score above
     * 100 give the empty prize, while a negative score falls into the first "< 25" band.
     */
    public static String getPrizeName(int score) {
        String prizeName;
        if (score == 0) {
            prizeName = "a_prize_empty100";
        } else if (score < 25) {
            prizeName = "a_prize_grapes";
        } else if (score < 37) {
            prizeName = "a_prize_strawberry";
        } else if (score < 50) {
            prizeName = "a_prize_silvercup";
        } else if (score < 62) {
            prizeName = "a_prize_goldcup";
        } else if (score < 75) {
            prizeName = "a_prize_gemred";
        } else if (score < 87) {
            prizeName = "a_prize_gemgreen";
        } else if (score < 100) {
            prizeName = "a_prize_gempink";
        } else if (score == 100) {
            prizeName = "a_prize_gemturq";
        } else {
            prizeName = "a_prize_empty100";
        }
        return prizeName;
    }

    /**
     * Translates the listed integer attribute values to PorterDuff modes, and any other value
     * yields defaultMode.
     */
    public static PorterDuff.Mode toPorterDuffMode(int xmlAttrValue, PorterDuff.Mode defaultMode) {
        switch (xmlAttrValue) {
            case 3:
                return PorterDuff.Mode.SRC_OVER;
            case 5:
                return PorterDuff.Mode.SRC_IN;
            case 9:
                return PorterDuff.Mode.SRC_ATOP;
            case 14:
                return PorterDuff.Mode.MULTIPLY;
            case 15:
                return PorterDuff.Mode.SCREEN;
            case 16:
                return PorterDuff.Mode.ADD;
            default:
                return defaultMode;
        }
    }

    /**
     * Returns null unless both tint and tintMode are given. The color is the one the tint list
     * holds for the drawable's current state, with 0 as the fallback when no state matches.
     */
    public static PorterDuffColorFilter createTintFilter(Drawable drawable, ColorStateList tint, PorterDuff.Mode tintMode) {
        if (tint != null && tintMode != null) {
            int colorForState = tint.getColorForState(drawable.getState(), 0);
            return new PorterDuffColorFilter(colorForState, tintMode);
        }
        return null;
    }

    /**
     * Plays all the animators together with an extra placeholder animator. The placeholder lasts
     * as long as the latest end time, duration plus start delay. For example, one animator of 300
     * with delay 100 and another of 250 give a spacer of 400. The spacer is inserted into the
     * caller's list, so the list must allow add.
     */
    public static void playTogetherWithSpacer(AnimatorSet set, List<Animator> animators) {
        int size = animators.size();
        long totalDuration = 0L;
        for (int i = 0; i < size; i++) {
            Animator animator = animators.get(i);
            long startDelay = animator.getStartDelay();
            totalDuration = Math.max(totalDuration, animator.getDuration() + startDelay);
        }
        // An empty animator that lasts as long as the longest one keeps the set running for the full time.
        Animator spacer = ValueAnimator.ofInt(0, 0);
        spacer.setDuration(totalDuration);
        animators.add(0, spacer);
        set.playTogether(animators);
    }

    /**
     * Resolves the attribute against the context's theme with resolveRefs set, so references are
     * followed to their final value. An attribute missing from the theme returns null.
     */
    public static TypedValue resolveAttribute(Context context, int attributeResId) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attributeResId, value, true)) {
            return value;
        }
        return null;
    }

    public static boolean resolveBoolean(Context context, int attributeResId, boolean defaultValue) {
        TypedValue value = resolveAttribute(context, attributeResId);
        // A missing attribute or any other type keeps defaultValue.
        if (value != null && value.type == TypedValue.TYPE_INT_BOOLEAN) {
            if (value.data != 0) {
                defaultValue = true;
            } else {
                defaultValue = false;
            }
        }
        return defaultValue;
    }

    /**
     * Returns the raw data field for any resolved type, not only integers, and defaultValue only
     * when the attribute is missing.
     */
    public static int resolveInteger(Context context, int attributeResId, int defaultValue) {
        TypedValue value = resolveAttribute(context, attributeResId);
        if (value != null) {
            return value.data;
        }
        return defaultValue;
    }

    /**
     * Uses the view's class canonical name as the component named in the error message.
     */
    public static int resolveOrThrow(View view, int attributeResId) {
        return resolveOrThrow(view.getContext(), attributeResId, view.getClass().getCanonicalName());
    }

    /**
     * Throws IllegalArgumentException naming the component and the attribute's resource name when
     * the theme lacks the attribute. Otherwise it returns the raw data value.
     */
    public static int resolveOrThrow(Context context, int attributeResId, String componentName) {
        TypedValue value = resolveAttribute(context, attributeResId);
        if (value == null) {
            throw new IllegalArgumentException(String.format("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                    componentName, context.getResources().getResourceName(attributeResId)));
        }
        return value.data;
    }

    /**
     * Animates the widget's reveal info toward a circle at (centerX, centerY) with endRadius. On
     * API 21 and later it also runs the platform circular reveal from the current radius, and the
     * two animators play together. The widget must be a View, because it is cast for the platform
     * call.
     */
    public static Animator createCircularReveal(CircularRevealWidget view, float centerX, float centerY, float endRadius) {
        ObjectAnimator revealInfoAnimator = ObjectAnimator.ofObject(view, CircularRevealWidget.CircularRevealProperty.CIRCULAR_REVEAL,
                CircularRevealWidget.CircularRevealEvaluator.CIRCULAR_REVEAL,
                new CircularRevealWidget.RevealInfo[]{new CircularRevealWidget.RevealInfo(centerX, centerY, endRadius)});
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CircularRevealWidget.RevealInfo revealInfo = view.getRevealInfo();
            // On API 21 and later, a RevealInfo must be set before this call, because its radius
            // is the starting radius. A null value throws IllegalStateException.
            if (revealInfo == null) {
                throw new IllegalStateException("Caller must set a non-null RevealInfo before calling this.");
            }
            float startRadius = revealInfo.radius;
            // The platform API takes int coordinates, so the center is truncated toward zero. For
            // example, 10.9 becomes 10.
            Animator circularRevealAnimator = ViewAnimationUtils.createCircularReveal((View) view, (int) centerX, (int) centerY, startRadius, endRadius);
            AnimatorSet set = new AnimatorSet();
            set.playTogether(revealInfoAnimator, circularRevealAnimator);
            return set;
        }
        // Below API 21 only the property animator runs, so the widget draws the reveal itself.
        return revealInfoAnimator;
    }

    /**
     * Uses the same exact-match test on Build.MODEL and Build.DEVICE as isEmulator.
     */
    public static boolean isEmulatorDevice() {
        String model = Build.MODEL;
        String device = Build.DEVICE;
        return model.equals("virtual") ||
                model.equals("virtual machine") ||
                model.equals("generic") ||
                model.equals("sdk") ||
                device.equals("virtual") ||
                device.equals("virtual machine") ||
                device.equals("generic") ||
                device.equals("sdk");
    }

    /**
     * Applies the same four exact strings to Build.MODEL and Build.DEVICE as isEmulator and
     * isEmulatorDevice.
     */
    public static boolean isEmulatorBuild() {
        String model = Build.MODEL;
        String device = Build.DEVICE;
        return model.equals("virtual") ||
                model.equals("virtual machine") ||
                model.equals("generic") ||
                model.equals("sdk") ||
                device.equals("virtual") ||
                device.equals("virtual machine") ||
                device.equals("generic") ||
                device.equals("sdk");
    }

    /**
     * Only odd game numbers of 3 or more qualify, when the question was not answered well and
     * questionTypeFinal is exactly "no". For example, game 5 qualifies and game 4 does not.
     */
    public static boolean isEligibleForHintBasic(int gameNumber, boolean isGoodQuestion, String questionTypeFinal) {
        return gameNumber > 2 && gameNumber % 2 == 1 && !isGoodQuestion && questionTypeFinal.equals("no");
    }

    /**
     * Same rule as isEligibleForHintBasic, with one extra condition: the question must not have
     * been quit.
     */
    public static boolean isEligibleForHint(int gameNumber, boolean isGoodQuestion, boolean questionHasQuit, String questionTypeFinal) {
        return gameNumber > 2 && gameNumber % 2 == 1 && !isGoodQuestion && !questionHasQuit && questionTypeFinal.equals("no");
    }

    public static boolean invert(boolean value) {
        return !value;
    }

    /**
     * Orders null before any non-null value. The same reference, including both values being null,
     * compares as 0. Otherwise the first value's compareTo decides, and a value that cannot
     * compare with the other's type throws ClassCastException.
     */
    public static final <T extends Comparable<?>> int compareNullsFirst(T a, T b) {
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        return ((Comparable<Object>) a).compareTo(b);
    }
}
