/*
 * Runnable that passes the captured XQuizGrammar instance to its static showNextQuestion when run.
 */
package app.listeners;

import com.dalvivel.learnlanguagesluvlingua.XQuizGrammar;

public class XQuizGrammarRunnable implements Runnable {

    public final XQuizGrammar grammar;

    public XQuizGrammarRunnable(XQuizGrammar xQuizGrammar) {
        grammar = xQuizGrammar;
    }

    @Override
    public void run() {
        XQuizGrammar.showNextQuestion(grammar);
    }
}
