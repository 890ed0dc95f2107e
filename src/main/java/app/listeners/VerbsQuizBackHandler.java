/*
 * Subclass of b_2 tied to an XQuizGrammarPVerbs quiz. Both overrides act on the quiz's ad through
 * AppHelpers.reload.
 */
package app.listeners;

import com.dalvivel.learnlanguagesluvlingua.XQuizGrammarPVerbs;

import app.util.AppHelpers;
import c.b.b.a.a.b_2;

public class VerbsQuizBackHandler extends b_2 {

    public final XQuizGrammarPVerbs verbs;

    public VerbsQuizBackHandler(XQuizGrammarPVerbs verbs) {
        this.verbs = verbs;
    }

    @Override
    public void b(int errorCode) {
        // retry loading at most twice
        if (verbs.adRetryCount < 2) {
            verbs.adRetryCount++;
            // The count is stored on the quiz and never reset here. Two calls take it from 0 to 2,
            // after which this branch is skipped.
            verbs.adRetrying = true;
            AppHelpers.reload(verbs.ad);
        }
    }

    @Override
    public void a() {
        // The reload is requested before onBackPressed runs.
        AppHelpers.reload(verbs.ad);
        verbs.onBackPressed();
    }
}
