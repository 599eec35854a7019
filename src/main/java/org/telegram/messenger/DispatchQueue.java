/*
 * Runs posted runnables one at a time, in order, on its own thread.
 */
package org.telegram.messenger;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * A background thread with its own looper that runs posted work in order.
 */
public class DispatchQueue extends HandlerThread {

    private final Handler handler;

    public DispatchQueue(String threadName) {
        super(threadName);
        // start() must come first, because getLooper() blocks until the started thread has
        // prepared its looper.
        start();
        handler = new Handler(getLooper());
    }

    public void postRunnable(Runnable runnable, long delay) {
        handler.postDelayed(runnable, delay);
    }

    /**
     * Drops pending posts of this runnable; one already running is not stopped.
     */
    public void cancelRunnable(Runnable runnable) {
        handler.removeCallbacks(runnable);
    }
}
