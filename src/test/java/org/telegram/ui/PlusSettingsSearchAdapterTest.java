/*
 * Tests the settings search adapter on its own, built over a bare PlusSettingsActivity and an
 * empty view, without an activity. Searches run on Utilities.searchQueue and post their results to
 * the main thread, so helpers idle both before reading resultNames or searchResults. Recents are
 * stored in global main settings under "plusSettingsSearchRecent2". A newly constructed adapter
 * reads them back, which is how persistence is checked.
 */
package org.telegram.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.Utilities;
import org.telegram.tgnet.SerializedData;
import org.telegram.ui.Adapters.PlusSettingsSearchAdapter;
import org.telegram.ui.Components.EmptyTextProgressView;

@RunWith(RobolectricTestRunner.class)
public class PlusSettingsSearchAdapterTest {

    private PlusSettingsSearchAdapter adapter;

    @Before
    public void setUp() {
        // A fresh adapter per test, so replacing searchArray in one test cannot affect another.
        adapter = newAdapter();
    }

    private static PlusSettingsSearchAdapter newAdapter() {
        return new PlusSettingsSearchAdapter(new PlusSettingsActivity(), new EmptyTextProgressView(RuntimeEnvironment.getApplication()));
    }

    /**
     * Returns the titles as shown, with their spans dropped.
     */
    private List<String> search(String query) {
        adapter.search(query);
        Screens.idle();
        List<String> titles = new ArrayList<>();
        for (CharSequence name : adapter.resultNames) {
            titles.add(name.toString());
        }
        return titles;
    }

    private static List<String> titles(List<?> results) {
        List<String> titles = new ArrayList<>();
        for (Object result : results) {
            titles.add(((PlusSettingsSearchAdapter.SearchResult) result).searchTitle);
        }
        return titles;
    }

    /**
     * Encodes a saved recent for test data. It writes three 32-bit ints (num, type, guid) with
     * SerializedData and turns the bytes into a hex string.
     */
    private static String record(int num, int type, int guid) {
        SerializedData data = new SerializedData();
        data.writeInt32(num);
        data.writeInt32(type);
        data.writeInt32(guid);
        return Utilities.bytesToHex(data.toByteArray());
    }

    @Test
    public void wordsMatchInAnyOrderAtWordStartsAndLeftOutEntriesNever() {
        // Word order, extra spaces and letter case must not change the results.
        assertEquals(search("hide tabs"), search("tabs  hide"));
        assertEquals(search("hide tabs"), search("Hide TABS"));
        assertEquals(Arrays.asList("Use device font"), search("font device"));
        // "abs" starts no word, so nothing matches. "fonts" is not a prefix of "font", so every
        // query word must start some title word.
        assertEquals(0, search("abs").size());
        assertEquals(0, search("device fonts").size());
        // Entry 4 is left out of a release build.
        assertEquals(0, search("toast on errors").size());
        assertEquals(0, search("   ").size());
    }

    @Test
    public void accentsAndQuotesFoldInTitlesAndSpansKeepTheirPlaces() {
        // The real table is replaced by one entry. Slot 0 is left null, as the search must skip
        // null slots.
        adapter.searchArray = new PlusSettingsSearchAdapter.SearchResult[] {
            null,
            adapter.new SearchResult(1, "Canción 'rápida' (beta)/mix", "song", "useDeviceFontRow", "General", 0),
        };
        // Accents, quotes, brackets and "/" must not block matching, so "rapida" and "mix" still
        // find their words.
        assertEquals(1, search("beta rapida cancion mix").size());
        // Matching starts after the quote, so "apida" does not begin a word.
        assertEquals(0, search("apida").size());
        assertEquals(1, search("canción").size());
        Spanned name = (Spanned) adapter.resultNames.get(0);
        ForegroundColorSpan[] spans = name.getSpans(0, name.length(), ForegroundColorSpan.class);
        assertEquals(0, name.getSpanStart(spans[0]));
        // The span covers "Canción" at 0 to 7 in the title as written, so the folding does not
        // shift span positions.
        assertEquals(7, name.getSpanEnd(spans[0]));

        search("rapida");
        name = (Spanned) adapter.resultNames.get(0);
        spans = name.getSpans(0, name.length(), ForegroundColorSpan.class);
        // The span covers the accented word exactly, sitting inside the quotes.
        assertEquals("rápida", name.subSequence(name.getSpanStart(spans[0]), name.getSpanEnd(spans[0])).toString());
    }

    @Test
    public void aNewerQueryCancelsAnOlderOneAndDropsItsLateResults() {
        adapter.search("hide");
        // The second search cancels the first before either runs, so only the "device" results
        // arrive.
        adapter.search("device");
        Screens.idle();
        assertEquals(Arrays.asList("Use device font"), titles(adapter.searchResults));

        adapter.search("hide");
        // The "hide" search runs and posts its results, but the main thread has not handled them
        // yet.
        shadowOf(Utilities.searchQueue.getLooper()).idleFor(Duration.ofSeconds(1));
        adapter.search("keep original");
        shadowOf(Looper.getMainLooper()).idle();
        // Running the main looper delivers the stale "hide" results, which must be dropped,
        // leaving the earlier results in place.
        assertEquals(Arrays.asList("Use device font"), titles(adapter.searchResults));
        Screens.idle();
        assertEquals(Arrays.asList("Keep original filename"), titles(adapter.searchResults));
    }

    @Test
    public void recentsComeBackNewestFirstWithoutRepeatsAndAtMostTwenty() {
        // Adds entries 10 to 30, newest last, then re-adds entry 12. The stored list should read
        // 12, 30 down to 13, then 11: entry 12 moves to the front without repeating, and the cap
        // of 20 drops entry 10.
        for (int i = 0; i < 21; i++) {
            adapter.addRecent(adapter.searchArray[i + 10]);
        }
        adapter.addRecent(adapter.searchArray[12]);
        List<Object> expected = new ArrayList<>();
        expected.add(adapter.searchArray[12]);
        // Walks i from 20 downwards, skipping entry 12, until 20 titles are collected, ending at
        // entry 11.
        for (int i = 20; expected.size() < 20; i--) {
            if (i + 10 != 12) {
                expected.add(adapter.searchArray[i + 10]);
            }
        }
        assertEquals(titles(expected), titles(newAdapter().recentSearches));
    }

    @Test
    public void savedRecentsThatDoNotParseOrNameNoEntryAreDropped() {
        // Strings that are not valid records are dropped, as are records naming guid 9999, which
        // no entry has, and guid 4, which a release build leaves out.
        MessagesController.getGlobalMainSettings().edit().putStringSet("plusSettingsSearchRecent2", new HashSet<>(Arrays.asList(
            "zz", "0102", "ABC", record(0, 2, 1), record(1, 1, 9999), record(2, 1, 4), record(5, 1, 91), record(3, 1, 1)))).commit();
        assertEquals(Arrays.asList("Use device font", "Keep original filename"), titles(newAdapter().recentSearches));
    }
}
