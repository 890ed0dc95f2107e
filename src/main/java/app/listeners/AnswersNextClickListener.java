/*
 * Sends the user on from the results screen: a course or picture quiz restarts through Answers
 * helpers, and any other quiz type opens its own activity with extras rebuilt from the Answers
 * fields, after which the results screen closes.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.dalvivel.learnlanguagesluvlingua.Answers;
import com.dalvivel.learnlanguagesluvlingua.DropPop;
import com.dalvivel.learnlanguagesluvlingua.MemoryGame;
import com.dalvivel.learnlanguagesluvlingua.MultiQuiz;
import com.dalvivel.learnlanguagesluvlingua.SpeedQuiz;
import com.dalvivel.learnlanguagesluvlingua.TargetGame;
import com.dalvivel.learnlanguagesluvlingua.WriteQuiz;
import com.silvermoonapps.luvlingualearngerman.R;

public class AnswersNextClickListener implements View.OnClickListener {
    public final Answers answers;

    public AnswersNextClickListener(Answers answers) {
        this.answers = answers;
    }

    @Override public void onClick(View v) {
        // The origin check runs first, so a course result restarts the course whatever its
        // quizType is.
        if (answers.origin.equals("course")) { Answers.restartCourse(answers, true); }
        else if (answers.quizType.equals("PicQuiz")) { Answers.restartPicQuiz(answers, true); }
        else {
            Intent intent;
            // ListenQuiz and WriteQuiz2 share the MultiQuiz screen, and an unknown type falls back
            // to TargetGame, so intent is always assigned.
            if (answers.quizType.equals("TargetGame")) { intent = new Intent(answers, TargetGame.class); } else
            if (answers.quizType.equals("WriteQuiz")) { intent = new Intent(answers, WriteQuiz.class); } else
            if (answers.quizType.equals("MultiQuiz")) { intent = new Intent(answers, MultiQuiz.class); } else
            if (answers.quizType.equals("ListenQuiz")) { intent = new Intent(answers, MultiQuiz.class); } else
            if (answers.quizType.equals("WriteQuiz2")) { intent = new Intent(answers, MultiQuiz.class); } else
            if (answers.quizType.equals("SpeedQuiz")) { intent = new Intent(answers, SpeedQuiz.class); } else
            if (answers.quizType.equals("DropPop")) { intent = new Intent(answers, DropPop.class); } else
            if (answers.quizType.equals("MemoryGame")) { intent = new Intent(answers, MemoryGame.class); } else { intent = new Intent(answers, TargetGame.class); }
            // xmlFile decides which extras travel: "no_extras" sends none, "no_file" or
            // "no_file_ex" only the category, "other" the category and type, and any other name
            // all three.
            if (!answers.xmlFile.equals("no_extras")) {
                if (answers.xmlFile.equals("no_file") || answers.xmlFile.equals("no_file_ex")) {
                    intent.putExtra(answers.keyCategory, answers.category);
                } else if (answers.xmlFile.equals("other")) {
                    intent.putExtra(answers.keyCategory, answers.category).putExtra(answers.keyType, answers.type);
                } else if (answers.xmlFile.equals("kana") || answers.xmlFile.equals("Hiragana") || answers.xmlFile.equals("Katakana")) {
                    intent.putExtra(answers.keyCategory, answers.category);
                    if (!answers.xmlFile.equals("kana")) { intent.putExtra("KANA_TYPE", answers.xmlFile); }
                    // For "Hiragana" the intent gets KANA_TYPE "Hiragana" plus the type under
                    // keyType; for "kana" the type itself goes under KANA_TYPE and keyType is not
                    // set.
                    intent.putExtra(answers.xmlFile.equals("kana") ? "KANA_TYPE" : answers.keyType, answers.type);
                } else {
                    intent.putExtra(answers.keyType, answers.type).putExtra(answers.keyXmlFile, answers.xmlFile).putExtra(answers.keyCategory, answers.category);
                }
            }
            answers.startActivity(intent);
            answers.overridePendingTransition(R.anim.slidein_right, R.anim.slideout_left);
            // Finishing after the start removes the results screen from the back stack, so back
            // from the new quiz does not return here.
            answers.finish();
        }
    }
}
