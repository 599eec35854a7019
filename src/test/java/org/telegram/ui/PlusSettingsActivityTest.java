/*
 * Uses reflection to check that the search entries agree with the row fields of
 * PlusSettingsActivity, and that conditional entries follow the build flag, the installer and a
 * stored setting. Each root row opens one section screen. For every non-null entry, the field
 * named by rowName must hold that entry's row position on its own section's screen and -1 on every
 * other section's screen.
 */
package org.telegram.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.telegram.messenger.BuildVars;
import org.telegram.messenger.MessagesController;
import org.telegram.ui.Adapters.PlusSettingsSearchAdapter;
import org.telegram.ui.Components.RecyclerListView;

@RunWith(RobolectricTestRunner.class)
public class PlusSettingsActivityTest {

    /**
     * Derives an entry's section from its guid: the tens digit below 100 and the hundreds above
     * it. For example, guid 5 gives 0, guid 91 gives 9, guid 150 gives 1 and guid 1040 gives 10.
     */
    private static int type(PlusSettingsSearchAdapter.SearchResult result) {
        return result.guid < 100 ? result.guid / 10 : result.guid / 100;
    }

    @Test
    public void everyEntryRowFieldHoldsItsTitlesRowOnItsSectionScreen() throws Exception {
        LaunchActivity activity = Screens.start(null);
        // An adapter is built over the root fragment with no empty view, only to read the entry
        // table. Null slots in it are skipped below.
        PlusSettingsSearchAdapter.SearchResult[] entries = new PlusSettingsSearchAdapter(Screens.stack(activity).get(0), null).searchArray;
        for (int type = 0; type < 12; type++) {
            Screens.row(activity, type).performClick();
            // The section just opened sits at index 1, above the root.
            PlusSettingsActivity screen = (PlusSettingsActivity) Screens.stack(activity).get(1);
            int rows = 0;
            for (PlusSettingsSearchAdapter.SearchResult result : entries) {
                if (result != null) {
                    Field field = PlusSettingsActivity.class.getDeclaredField(result.rowName);
                    field.setAccessible(true);
                    if (type(result) == type) {
                        // The field's value is an adapter position, and the title bound there must
                        // be the entry's title.
                        assertEquals(result.searchTitle, Screens.title(activity, field.getInt(screen)).toString());
                        rows++;
                    } else {
                        assertEquals(-1, field.getInt(screen));
                    }
                }
            }
            // Every row of a section must belong to some entry, so the row count equals that
            // section's entry count.
            assertEquals(rows, Screens.find(activity, RecyclerListView.class).getAdapter().getItemCount());
            activity.onBackPressed();
        }
    }

    @Test
    public void conditionalEntriesAndRowsFollowBuildFlagsInstallerAndSettings() throws Exception {
        // Sets three conditions: the installer package, a stored setting and the BETA flag. The
        // entries read below are built under them.
        Context context = RuntimeEnvironment.getApplication();
        context.getPackageManager().setInstallerPackageName(context.getPackageName(), "com.android.vending");
        MessagesController.getGlobalMainSettings().edit().putBoolean("plusPromoDialogHideOptionEnabled", true).commit();
        BuildVars.BETA = true;
        try {
            LaunchActivity activity = Screens.start(null);
            Set<Integer> guids = new HashSet<>();
            for (PlusSettingsSearchAdapter.SearchResult result : new PlusSettingsSearchAdapter(Screens.stack(activity).get(0), null).searchArray) {
                if (result != null) {
                    guids.add(result.guid);
                }
            }
            // The first guids must appear under these conditions, and the second set must not.
            for (int guid : new int[] {5, 150, 152, 153, 154}) {
                assertTrue(guids.contains(guid));
            }
            for (int guid : new int[] {4, 96, 97, 151, 392, 393, 1040}) {
                assertFalse(guids.contains(guid));
            }
            Screens.row(activity, 0).performClick();
            Field chatsToLoadRow = PlusSettingsActivity.class.getDeclaredField("chatsToLoadRow");
            chatsToLoadRow.setAccessible(true);
            // Under these conditions the chats-to-load row lands at position 3 of section 0.
            assertEquals(3, chatsToLoadRow.getInt(Screens.stack(activity).get(1)));
            assertEquals("Chats to load", Screens.title(activity, 3).toString());
        } finally {
            // BETA is a static flag, so it is reset even when an assertion fails, which keeps it
            // from leaking into other tests.
            BuildVars.BETA = false;
        }
    }
}
