/*
 * Wraps the main activity's continueLaunch call as a Runnable, so startup can resume from any code
 * that runs Runnables.
 */
package app.listeners;

import com.dalvivel.learnlanguagesluvlingua.MainActivity;

public class MainActivityTask implements Runnable {
    public final MainActivity activity;

    public MainActivityTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override public void run() {
        activity.continueLaunch();
    }
}
