/*
 * Stand-in for the ads SDK, which cannot be had here: no ad ever loads.
 */
package c.b.b.a.a;

/** A full-screen ad. Its load always fails and tells its listener so; it never shows. */
public class InterstitialAd {
    /** The code a listener gets when no ad could be had. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public b_2 listener;

    public void setListener(b_2 listener) {
        this.listener = listener;
    }

    public void load() {
        if (listener != null) {
            listener.b(ERROR_CODE_NO_FILL);
        }
    }

    /** Whether an ad is loaded and can be shown. */
    public boolean a() {
        return false;
    }

    /** Shows the loaded ad. */
    public void f() {
    }
}
