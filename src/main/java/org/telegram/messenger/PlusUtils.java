/*
 * Checks which package installed the app.
 */
package org.telegram.messenger;

public class PlusUtils {

    /**
     * True when the Play Store installed the app.
     */
    public static boolean verifyInstallerId() {
        String installer = ApplicationLoader.applicationContext.getPackageManager().getInstallerPackageName(ApplicationLoader.applicationContext.getPackageName());
        // The constant goes first, so a null installer, which the platform returns when it is
        // unknown, gives false.
        return "com.android.vending".equals(installer);
    }
}
