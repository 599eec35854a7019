/*
 * Runtime switches that all start false, so code gated on them stays off unless something assigns
 * them.
 */
package org.telegram.messenger;

/**
 * A release build. The flags are not final, so the entries they guard are decided when the
 * search list is built.
 */
public class BuildVars {
    public static boolean LOGS_ENABLED = false;
    public static boolean BETA = false;
    public static boolean BETA_2 = false;
    public static boolean BETA_DIRECT = false;
}
