/*
 * Runs XQuizPhrase.onDelayElapsed on the phrase quiz given at construction each time it is run.
 */
package app.listeners;

import com.dalvivel.learnlanguagesluvlingua.XQuizPhrase;

public class PhraseQuizRunnable implements Runnable {
    public final XQuizPhrase phraseQuiz;

    public PhraseQuizRunnable(XQuizPhrase phraseQuiz) {

        this.phraseQuiz = phraseQuiz;
    }
    @Override
    public void run() {
        XQuizPhrase.onDelayElapsed(phraseQuiz);
    }
}
