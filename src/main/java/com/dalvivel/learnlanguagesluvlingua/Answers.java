package com.dalvivel.learnlanguagesluvlingua;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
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
        int score = showAnswers(this);
        findViewById(R.id.bNext).setOnClickListener(new AnswersNextClickListener(this));
        findViewById(R.id.bBack).setOnClickListener(new BackClickListener(this));
        if (!origin.equals("course")) {
            AppHelpers.raiseScore(prefs, AppUtilsKt.getQuizPreferenceKey("pb"), LanguageSets.SET_CATEGORIES.length,
                    Arrays.asList(LanguageSets.SET_CATEGORIES).indexOf(category), score);
        }
    }

    /**
     * Shows a finished quiz's score (tScore) and each question with its right and given answer
     * (tAnswers), as the quiz sent them; returns the score.
     */
    public static int showAnswers(Activity screen) {
        int score = screen.getIntent().getIntExtra(screen.getString(R.string.intent_key_score), 0);
        String[] questions = strings(screen, R.string.intent_key_questions), corrects = strings(screen, R.string.intent_key_corrects), answers = strings(screen, R.string.intent_key_answers);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < questions.length; i++) {
            rows.append(screen.getString(R.string.answer_row, corrects[i].equalsIgnoreCase(answers[i]) ? "✓" : "✗", questions[i], corrects[i], answers[i]));
        }
        ((TextView) screen.findViewById(R.id.tScore)).setText(screen.getString(R.string.score, score));
        ((TextView) screen.findViewById(R.id.tAnswers)).setText(rows);
        return score;
    }

    /** The string array extra under the intent key named by key, empty when it is missing. */
    public static String[] strings(Activity screen, int key) {
        String[] values = screen.getIntent().getStringArrayExtra(screen.getString(key));
        return values == null ? new String[0] : values;
    }

    @Override
    public void onBackPressed() {
        MultiQuiz.back(this);
    }

    /** Plays the course lesson again: EasyCourse for quiz type "EasyCourse", else CourseQuiz. */
    public static void restartCourse(Answers screen, boolean finish) {
        restart(screen, screen.quizType.equals("EasyCourse") ? EasyCourse.class : CourseQuiz.class, finish);
    }

    public static void restartPicQuiz(Answers screen, boolean finish) {
        restart(screen, PicQuiz.class, finish);
    }

    /** Starts quiz on the same set (file, category, type); finish closes this screen. */
    public static void restart(Answers screen, Class<? extends Activity> quiz, boolean finish) {
        screen.startActivity(new Intent(screen, quiz).putExtra(screen.keyXmlFile, screen.xmlFile).putExtra(screen.keyCategory, screen.category).putExtra(screen.keyType, screen.type));
        screen.overridePendingTransition(R.anim.slidein_right, R.anim.slideout_left);
        if (finish) { screen.finish(); }
    }
}
