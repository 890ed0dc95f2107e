/*
 * Ends a grammar quiz by opening XGrammarAnswers with the quiz's score, questions, corrects,
 * answers and category, then closing the quiz.
 */
package app.listeners;

import android.content.Intent;

import com.dalvivel.learnlanguagesluvlingua.XGrammarAnswers;
import com.dalvivel.learnlanguagesluvlingua.XQuizGrammar;
import com.silvermoonapps.luvlingualearngerman.R;

public class GrammarQuizFinishTask implements Runnable {
    public final XQuizGrammar quiz;

    public GrammarQuizFinishTask(XQuizGrammar quiz) {
        this.quiz = quiz;
    }

    @Override public void run() {
        Intent intent = new Intent(quiz, XGrammarAnswers.class);
        // Keys come from string resources, so the answers screen must read them through the same
        // resources.
        intent.putExtra(quiz.getString(R.string.intent_key_score),quiz.score);
        intent.putExtra(quiz.getString(R.string.intent_key_questions),quiz.questions);
        intent.putExtra(quiz.getString(R.string.intent_key_corrects),quiz.corrects);
        intent.putExtra(quiz.getString(R.string.intent_key_answers),quiz.answers);
        intent.putExtra(quiz.categoryKey,quiz.category);
        // The grammar type, quiz type, xml file and set name are fixed values for this quiz, not
        // taken from its state.
        intent.putExtra("GRAMMAR_TYPE","course_phrases");
        intent.putExtra(quiz.getString(R.string.intent_key_quiz_type),"quiz1");
        intent.putExtra(quiz.getString(R.string.intent_key_xml_file),"no_file");
        intent.putExtra(quiz.getString(R.string.intent_key_set_name),"no_setname");
        quiz.startActivity(intent);
        quiz.overridePendingTransition(R.anim.slidein_right, R.anim.slideout_left);
        // Finishing after the slide transition drops the quiz from the back stack, so back from
        // the answers does not reopen it.
        quiz.finish();
    }
}
