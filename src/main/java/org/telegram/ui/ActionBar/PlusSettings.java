/*
 * Reads a stored flag from the main settings; false until that key has been saved.
 */
package org.telegram.ui.ActionBar;

import org.telegram.messenger.MessagesController;

public class PlusSettings {

    public static boolean isPlusPromoDialogHideOptionEnabled() {
        return MessagesController.getGlobalMainSettings().getBoolean("plusPromoDialogHideOptionEnabled", false);
    }
}
