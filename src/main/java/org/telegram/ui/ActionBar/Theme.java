/*
 * Colors by int key: a key indexes defaultColors, so only key 0 exists and any other key throws.
 */
package org.telegram.ui.ActionBar;

public class Theme {

    public static final int key_windowBackgroundWhiteBlueText4 = 0;

    private static final int[] defaultColors = {
        0xff3a8ccf,
    };

    public static boolean usePlusTheme;
    public static int defColor = 0xff009688;

    public static int getColor(int key) {
        return defaultColors[key];
    }
}
