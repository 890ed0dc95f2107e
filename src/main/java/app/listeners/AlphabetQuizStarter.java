/*
 * Defers a quiz start: when run, it passes the XQuizAlphabet2 instance captured at construction to
 * the static startQuiz method.
 */
package app.listeners;

import com.dalvivel.learnlanguagesluvlingua.XQuizAlphabet2;

public class AlphabetQuizStarter implements Runnable {

    public final XQuizAlphabet2 alphabet;

    public AlphabetQuizStarter(XQuizAlphabet2 alphabet) {
        this.alphabet = alphabet;
    }

    @Override
    public void run() {
        XQuizAlphabet2.startQuiz(alphabet);
    }
}
