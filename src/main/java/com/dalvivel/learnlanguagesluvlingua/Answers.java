package com.dalvivel.learnlanguagesluvlingua;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.TextView;

import com.silvermoonapps.luvlingualearngerman.R;

import java.util.Arrays;

import app.listeners.AnswersNextClickListener;
import app.listeners.BackClickListener;
import app.util.AppHelpers;
import app.util.AppUtilsKt;

/**
 * Shows a finished quiz's score and each question with its right and its given answer, and raises
 * the set's best "pb" score (not for the course, which keeps its own). Next plays the quiz again
 * on the same set; Back returns.
 */
public class Answers extends Activity {
    public String category;
    public String keyCategory;
    public String keyType;
    public String keyXmlFile;
    public String origin;
    public String quizType;
    public String type;
    public String xmlFile;
    public SharedPreferences prefs;

    /**
     * Opens Answers with a finished quiz's results and closes the quiz. score is the share of right
     * answers in percent; questions, corrects and answers hold each question, its right answer and
     * the answer given.
     */
    public static void showResults(Activity quiz, String origin, String quizType, String xmlFile, String category, int score, String[] questions, String[] corrects, String[] answers) {
        Intent intent = new Intent(quiz, Answers.class)
                .putExtra(quiz.getString(R.string.intent_key_origin), origin)
                .putExtra(quiz.getString(R.string.intent_key_quiz_type), quizType)
                .putExtra(quiz.getString(R.string.intent_key_type), quizType)
                .putExtra(quiz.getString(R.string.intent_key_xml_file), xmlFile)
                .putExtra(quiz.getString(R.string.intent_key_category), category)
                .putExtra(quiz.getString(R.string.intent_key_score), score)
                .putExtra(quiz.getString(R.string.intent_key_questions), questions)
                .putExtra(quiz.getString(R.string.intent_key_corrects), corrects)
                .putExtra(quiz.getString(R.string.intent_key_answers), answers);
        quiz.startActivity(intent);
        quiz.overridePendingTransition(R.anim.slidein_right, R.anim.slideout_left);
        quiz.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppHelpers.startScreen(this, R.layout.lay_answers);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        keyCategory = getString(R.string.intent_key_category);
        keyType = getString(R.string.intent_key_type);
        keyXmlFile = getString(R.string.intent_key_xml_file);
        // TargetGame sends no origin, quiz type or type: its defaults restart it.
        origin = AppHelpers.readExtra(this, R.string.intent_key_origin, "set");
        quizType = AppHelpers.readExtra(this, R.string.intent_key_quiz_type, "TargetGame");
        type = AppHelpers.readExtra(this, R.string.intent_key_type, quizType);
        xmlFile = AppHelpers.readExtra(this, R.string.intent_key_xml_file, "no_file");
        category = AppHelpers.readExtra(this, R.string.intent_key_category, "greetings1");
        int score = getIntent().getIntExtra(getString(R.string.intent_key_score), 0);
        String[] questions = strings(R.string.intent_key_questions), corrects = strings(R.string.intent_key_corrects), answers = strings(R.string.intent_key_answers);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < questions.length; i++) {
            rows.append(getString(R.string.answer_row, corrects[i].equalsIgnoreCase(answers[i]) ? "✓" : "✗", questions[i], corrects[i], answers[i]));
        }
        ((TextView) findViewById(R.id.tScore)).setText(getString(R.string.score, score));
        ((TextView) findViewById(R.id.tAnswers)).setText(rows);
        findViewById(R.id.bNext).setOnClickListener(new AnswersNextClickListener(this));
        findViewById(R.id.bBack).setOnClickListener(new BackClickListener(this));
        if (!origin.equals("course")) {
            // updateCommaList leaves a list without a comma as it is, so the stored list is first
            // made one entry per set.
            String key = AppUtilsKt.getQuizPreferenceKey("pb");
            String list = TextUtils.join(",", AppUtilsKt.parseIntList(LanguageSets.SET_CATEGORIES.length, prefs.getString(key, "0")));
            int position = Arrays.asList(LanguageSets.SET_CATEGORIES).indexOf(category);
            prefs.edit().putString(key, AppUtilsKt.updateCommaList(list, score, position)).apply();
        }
    }

    /** The string array extra under the intent key named by key, empty when it is missing. */
    public String[] strings(int key) {
        String[] values = getIntent().getStringArrayExtra(getString(key));
        return values == null ? new String[0] : values;
    }

    @Override
    public void onBackPressed() {
        MultiQuiz.back(this);
    }

    /** Plays the course lesson again: EasyCourse for quiz type "EasyCourse", else CourseQuiz. */
    public static void restartCourse(Answers screen, boolean value) {
        restart(screen, screen.quizType.equals("EasyCourse") ? EasyCourse.class : CourseQuiz.class, value);
    }

    public static void restartPicQuiz(Answers screen, boolean value) {
        restart(screen, PicQuiz.class, value);
    }

    /** Starts quiz on the same set (file, category, type); finish closes this screen. */
    public static void restart(Answers screen, Class<? extends Activity> quiz, boolean finish) {
        screen.startActivity(new Intent(screen, quiz).putExtra(screen.keyXmlFile, screen.xmlFile).putExtra(screen.keyCategory, screen.category).putExtra(screen.keyType, screen.type));
        screen.overridePendingTransition(R.anim.slidein_right, R.anim.slideout_left);
        if (finish) { screen.finish(); }
    }
}
