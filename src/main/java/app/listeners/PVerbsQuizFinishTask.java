/*
 * Ends an XQuizGrammarPVerbs run by opening XGrammarAnswers with its score, questions, corrects,
 * answers and category, then closing the quiz.
 */
package app.listeners;

import android.content.Intent;

import com.dalvivel.learnlanguagesluvlingua.XGrammarAnswers;
import com.dalvivel.learnlanguagesluvlingua.XQuizGrammarPVerbs;
import com.silvermoonapps.luvlingualearngerman.R;

public class PVerbsQuizFinishTask implements Runnable {
    public final XQuizGrammarPVerbs quiz;

    public PVerbsQuizFinishTask(XQuizGrammarPVerbs quiz) {
        this.quiz = quiz;
    }

    @Override public void run() {
        Intent intent = new Intent(quiz, XGrammarAnswers.class);
        // Extra keys are string resources, which the receiving screen must read the same way.
        intent.putExtra(quiz.getString(R.string.intent_key_score), quiz.score);
        intent.putExtra(quiz.getString(R.string.intent_key_questions), quiz.questions);
        intent.putExtra(quiz.getString(R.string.intent_key_corrects), quiz.corrects);
        intent.putExtra(quiz.getString(R.string.intent_key_answers), quiz.answers);
        intent.putExtra(quiz.categoryKey, quiz.category);
        // The grammar type is read from the quiz, while the quiz type, set name and xml file
        // "no_file_ex" are fixed.
        intent.putExtra("GRAMMAR_TYPE", quiz.grammarType);
        intent.putExtra(quiz.getString(R.string.intent_key_quiz_type), "quiz1");
        intent.putExtra(quiz.getString(R.string.intent_key_xml_file), "no_file_ex");
        intent.putExtra(quiz.getString(R.string.intent_key_set_name), "no_setname");
        quiz.startActivity(intent);
        quiz.overridePendingTransition(R.anim.slidein_right, R.anim.slideout_left);
        // Finishing after the slide transition removes the quiz from the back stack.
        quiz.finish();
    }
}
