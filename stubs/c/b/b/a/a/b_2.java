/*
 * Stand-in for the ads SDK, which cannot be had here: no ad ever loads.
 */
package c.b.b.a.a;

/** An ad's listener: a() when the ad is closed, b(code) when it failed to load. */
public abstract class b_2 {
    public void a() {
    }

    public void b(int errorCode) {
    }
}
