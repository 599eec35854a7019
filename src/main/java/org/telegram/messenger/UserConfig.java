/*
 * Keeps up to three per-account objects, each created lazily by index.
 */
package org.telegram.messenger;

/**
 * One per account. Signing in is a service this project does not hold, so no account is activated.
 */
public class UserConfig {

    public static final int MAX_ACCOUNT_COUNT = 3;

    private static final UserConfig[] Instance = new UserConfig[MAX_ACCOUNT_COUNT];

    private long clientUserId;

    public static synchronized UserConfig getInstance(int num) {
        // num must be 0..2; any other index throws ArrayIndexOutOfBoundsException.
        if (Instance[num] == null) {
            Instance[num] = new UserConfig();
        }
        return Instance[num];
    }

    public boolean isClientActivated() {
        // clientUserId is never assigned in this class, so this stays false.
        return clientUserId != 0;
    }
}
