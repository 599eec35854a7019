/*
 * Queues a runnable for the main thread; ApplicationLoader.onCreate must have run first.
 */
package org.telegram.messenger;

public class AndroidUtilities {

    public static void runOnUIThread(Runnable runnable) {
        ApplicationLoader.applicationHandler.post(runnable);
    }
}
