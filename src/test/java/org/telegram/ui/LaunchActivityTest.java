/*
 * Drives the launch screen end to end under Robolectric through the Screens helpers: it starts the
 * activity with or without a "key" extra, taps and long-presses rows, types into the search field
 * and presses back, then checks the fragment stack and what the list shows. Screens.start already
 * runs the search queue and the main looper. After a click that pushes or replaces a screen, each
 * test calls Screens.idle again so that the new fragment is laid out before it is read. Opened
 * results are kept as recents, and later activities in the same test read them back.
 */
package org.telegram.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Adapters.PlusSettingsSearchAdapter;
import org.telegram.ui.Cells.SettingsSearchCell;
import org.telegram.ui.Components.EmptyTextProgressView;
import org.telegram.ui.Components.RecyclerListView;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    @Test
    public void startsOnTheRootScreenWithSearchFieldAndSections() {
        // A null key puts no extra on the intent, so the root section list appears.
        LaunchActivity activity = Screens.start(null);
        assertEquals(1, Screens.stack(activity).size());
        assertNotNull(Screens.find(activity, EditText.class));
        RecyclerListView listView = Screens.find(activity, RecyclerListView.class);
        // Twelve section rows, at positions 0 to 11, one per section.
        assertEquals(12, listView.getAdapter().getItemCount());
        assertEquals("General", Screens.title(activity, 0).toString());
        assertEquals("Plus settings", Screens.title(activity, 11).toString());
    }

    @Test
    public void tappingASectionOpensItsScreenAndBackReturns() {
        LaunchActivity activity = Screens.start(null);
        // Section 9's screen is pushed over the root, and its first row is the one checked below.
        Screens.row(activity, 9).performClick();
        Screens.idle();
        assertEquals(2, Screens.stack(activity).size());
        assertEquals("Keep original filename", Screens.title(activity, 0).toString());

        activity.onBackPressed();
        assertEquals(1, Screens.stack(activity).size());
        assertEquals("General", Screens.title(activity, 0).toString());

        // After an empty query the list's adapter is the search adapter. Its
        // presentFragmentRunnable is run by hand, and it pushes a second screen that again lists
        // 12 rows.
        Screens.type(activity, "");
        ((PlusSettingsSearchAdapter) Screens.find(activity, RecyclerListView.class).getAdapter()).presentFragmentRunnable.run();
        assertEquals(2, Screens.stack(activity).size());
        assertEquals(12, Screens.find(activity, RecyclerListView.class).getAdapter().getItemCount());
        activity.onBackPressed();
        // The first back press pops that screen. The second, on the root alone, finishes the
        // activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void searchShowsMatchesWithColouredWordsPathsIconRunsAndNoResults() {
        LaunchActivity activity = Screens.start(null);
        // Each row is a SettingsSearchCell. Its children are the icon (0), the title (1), the
        // section path (2) and the divider (3).
        Screens.type(activity, "hide tabs");
        RecyclerListView listView = Screens.find(activity, RecyclerListView.class);
        assertTrue(listView.getAdapter() instanceof PlusSettingsSearchAdapter);
        assertEquals(4, listView.getAdapter().getItemCount());
        String[][] rows = {{"Hide tabs", "Dialogs settings"}, {"Hide tabs counters", "Dialogs settings"},
            {"Hide premium emojis tabs", "Messages settings"}, {"Hidden chats hide tabs", "Privacy settings"}};
        for (int i = 0; i < rows.length; i++) {
            SettingsSearchCell cell = (SettingsSearchCell) Screens.row(activity, i);
            assertEquals(rows[i][0], Screens.text(cell));
            assertEquals(rows[i][1], ((TextView) cell.getChildAt(2)).getText().toString());
            // The icon on the first row of a run, the divider under the last row of a run.
            assertEquals(i != 1, ((ImageView) cell.getChildAt(0)).getDrawable() != null);
            // Rows 0 and 1 form one "Dialogs settings" run, so only row 0 has an icon and only row
            // 1 has a divider. Rows 2 and 3 are runs of one, so both get icons, but only row 2
            // gets a divider, because row 3 is the last row in the list.
            assertEquals(i == 1 || i == 2, cell.getChildAt(3).getVisibility() == View.VISIBLE);
        }
        Spanned title = (Spanned) ((TextView) ((ViewGroup) Screens.row(activity, 0)).getChildAt(1)).getText();
        ForegroundColorSpan[] spans = title.getSpans(0, title.length(), ForegroundColorSpan.class);
        // Each query word gets its own span in "Hide tabs": "hide" covers 0 to 4 and "tabs" covers
        // 5 to 9.
        assertEquals(2, spans.length);
        assertEquals(Theme.getColor(Theme.key_windowBackgroundWhiteBlueText4), spans[0].getForegroundColor());
        assertEquals(0, title.getSpanStart(spans[0]));
        assertEquals(4, title.getSpanEnd(spans[0]));
        assertEquals(5, title.getSpanStart(spans[1]));
        assertEquals(9, title.getSpanEnd(spans[1]));

        // A query written in Cyrillic letters must give the same four rows, in the same order.
        Screens.type(activity, "хиде табс");
        assertEquals(4, listView.getAdapter().getItemCount());
        assertEquals("Hide tabs", Screens.text(Screens.row(activity, 0)));

        // Nothing matches, so the list is empty and the empty view shows its "No results" text.
        Screens.type(activity, "qqq");
        EmptyTextProgressView emptyView = Screens.find(activity, EmptyTextProgressView.class);
        assertEquals(View.VISIBLE, emptyView.getVisibility());
        assertEquals("No results", emptyView.getText().toString());
    }

    /** The screen on top shows the row at its top, highlighted, and the next row plain. */
    private static void assertHighlightedAtTop(LaunchActivity activity, String title) {
        RecyclerListView listView = Screens.find(activity, RecyclerListView.class);
        // A stack of one means the setting's screen replaced the root instead of being pushed over
        // it.
        assertEquals(1, Screens.stack(activity).size());
        assertEquals(title, Screens.text(listView.getChildAt(0)));
        // The highlight is the row's foreground drawable. The row after it must have none.
        assertNotNull(listView.getChildAt(0).getForeground());
        assertNull(listView.getChildAt(1).getForeground());
    }

    @Test
    public void openingAResultScrollsToItsRowHighlightedAndDropsTheRoot() {
        LaunchActivity activity = Screens.start(null);
        Screens.type(activity, "device font");
        Screens.row(activity, 0).performClick();
        Screens.idle();
        assertHighlightedAtTop(activity, "Use device font");
        // The title helper reads adapter positions, so position 1 here is the row just after the
        // result.
        assertEquals("Show android emoji", Screens.title(activity, 1).toString());
        activity.onBackPressed();
        // The root was dropped, so one back press finishes the activity.
        assertTrue(activity.isFinishing());

        activity = Screens.start(null);
        Screens.type(activity, "premium emojis");
        Screens.row(activity, 0).performClick();
        Screens.idle();
        assertHighlightedAtTop(activity, "Hide premium emojis tabs");
        // The result is scrolled to the top of the view, but adapter position 0 holds a different
        // row. The highlighted row is therefore not always the section's first.
        assertEquals("Emoji popup size", Screens.title(activity, 0).toString());
    }

    @Test
    public void recentsShowNewestFirstInANewScreenOpenAndClearOnLongPress() {
        // Each query opens its first result in a fresh activity, and that click records a recent.
        for (String query : new String[] {"device font", "keep original"}) {
            LaunchActivity activity = Screens.start(null);
            Screens.type(activity, query);
            Screens.row(activity, 0).performClick();
        }
        LaunchActivity activity = Screens.start(null);
        Screens.type(activity, "");
        // An empty query lists the recents under a "Recent" header row, newest first.
        assertEquals("Recent", Screens.text(Screens.row(activity, 0)));
        assertEquals("Keep original filename", Screens.text(Screens.row(activity, 1)));
        assertEquals("Use device font", Screens.text(Screens.row(activity, 2)));
        Screens.row(activity, 2).performClick();
        Screens.idle();
        assertHighlightedAtTop(activity, "Use device font");

        activity = Screens.start(null);
        Screens.type(activity, "");
        RecyclerListView listView = Screens.find(activity, RecyclerListView.class);
        // The header plus the two recents.
        assertEquals(3, listView.getAdapter().getItemCount());
        assertEquals("Use device font", Screens.text(Screens.row(activity, 1)));
        // A long press on a recent clears all of them at once.
        Screens.row(activity, 1).performLongClick();
        Screens.idle();
        assertEquals(0, listView.getAdapter().getItemCount());
        EmptyTextProgressView emptyView = Screens.find(activity, EmptyTextProgressView.class);
        assertEquals(View.VISIBLE, emptyView.getVisibility());
        assertEquals("No recent searches", emptyView.getText().toString());
        activity = Screens.start(null);
        Screens.type(activity, "");
        // A new activity also shows no recents, so the clearing was stored, not just shown.
        assertEquals(0, Screens.find(activity, RecyclerListView.class).getAdapter().getItemCount());
    }

    @Test
    public void aKeyOpensItsSettingAndAnUnknownKeyShowsNoResults() {
        // A known key opens its setting directly, scrolled to the top and highlighted, with no
        // root screen under it.
        assertHighlightedAtTop(Screens.start("useDeviceFont"), "Use device font");

        LaunchActivity activity = Screens.start("noSuchKey");
        // An unknown key leaves the root in place with its search adapter empty.
        assertEquals(1, Screens.stack(activity).size());
        RecyclerListView listView = Screens.find(activity, RecyclerListView.class);
        assertTrue(listView.getAdapter() instanceof PlusSettingsSearchAdapter);
        assertEquals(0, listView.getAdapter().getItemCount());
        assertEquals("No results", Screens.find(activity, EmptyTextProgressView.class).getText().toString());
    }
}
