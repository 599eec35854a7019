/*
 * Each helper ends with idle, so queued searches and the UI work they post finish before anything
 * is read. The activity's content view holds the ActionBarLayout as its first child, and the
 * fragment stack and every view lookup start from there. Rows are reached in two ways: row returns
 * the live, scrolled-in view for clicks and reads, while title binds a detached holder to read any
 * position without scrolling.
 */
package org.telegram.ui;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.List;

import org.robolectric.Robolectric;
import org.telegram.messenger.Utilities;
import org.telegram.ui.ActionBar.ActionBarLayout;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Cells.SettingsSearchCell;
import org.telegram.ui.Components.RecyclerListView;

/**
 * Test helpers: starting the app, letting queued work run, and reading what a screen shows.
 */
final class Screens {

    static LaunchActivity start(String key) {
        Intent intent = new Intent();
        // The extra is added only for a non-null key, so start(null) gives an intent with no
        // extras.
        if (key != null) {
            intent.putExtra("key", key);
        }
        // setup() takes the activity through create, start and resume before the queues are
        // drained.
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /** Runs the pending searches, then what they hand to the main thread, and lays out. */
    static void idle() {
        // Searches run first because their results are posted to the main thread. One second of
        // idling on each looper is allowed for delayed posts.
        shadowOf(Utilities.searchQueue.getLooper()).idleFor(Duration.ofSeconds(1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static ActionBarLayout layout(LaunchActivity activity) {
        return (ActionBarLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    static List<BaseFragment> stack(LaunchActivity activity) {
        return layout(activity).getFragmentStack();
    }

    /** The first view of that class in the screen on top, depth first. */
    static <T extends View> T find(LaunchActivity activity, Class<T> type) {
        return find(layout(activity), type);
    }

    /**
     * Depth-first, pre-order search that checks a view before its children. It returns null when
     * nothing matches.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row's view, scrolled into sight. */
    static View row(LaunchActivity activity, int position) {
        RecyclerListView listView = find(activity, RecyclerListView.class);
        // The view holder exists only once the row is laid out, so the scroll is followed by idle.
        // findViewHolderForAdapterPosition returns null otherwise.
        listView.scrollToPosition(position);
        idle();
        return listView.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of a title row, or the title of a search row. */
    static String text(View row) {
        // Rows that are not search cells are taken to be plain TextViews.
        return ((TextView) (row instanceof SettingsSearchCell ? ((ViewGroup) row).getChildAt(1) : row)).getText().toString();
    }

    /** The title a row shows, bound apart from the screen so that any position can be read. */
    static CharSequence title(LaunchActivity activity, int position) {
        RecyclerView.Adapter adapter = find(activity, RecyclerListView.class).getAdapter();
        // The holder is built and bound outside the list, so positions that are not on screen can
        // be read. It assumes the row's view is a TextView.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(find(activity, RecyclerListView.class), adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return ((TextView) holder.itemView).getText();
    }

    /** The root screen's search field gets focus and the text, as a user types it. */
    static void type(LaunchActivity activity, String text) {
        TextView field = find(activity, android.widget.EditText.class);
        // The field gets focus before the text, in the same order a user would do it.
        field.requestFocus();
        field.setText(text);
        idle();
    }
}
