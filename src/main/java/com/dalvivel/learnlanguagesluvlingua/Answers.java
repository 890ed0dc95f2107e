package com.dalvivel.learnlanguagesluvlingua;

import android.app.Activity;
import android.content.Intent;

import com.silvermoonapps.luvlingualearngerman.R;

public class Answers extends Activity {
    public String category;
    public String keyCategory;
    public String keyType;
    public String keyXmlFile;
    public String origin;
    public String quizType;
    public String type;
    public String xmlFile;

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

    public static void restartCourse(Answers screen, boolean value) {
    }

    public static void restartPicQuiz(Answers screen, boolean value) {
    }
}
