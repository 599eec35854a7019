/*
 * Wraps RecyclerView so row taps go through one listener that the adapter can veto per row. It
 * keeps a separate view visible only while the adapter is empty, and paints a translucent overlay
 * on one chosen row. Tap handlers and the highlight are applied to each row as it attaches, so
 * recycled rows pick them up again.
 */
package org.telegram.ui.Components;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.telegram.ui.ActionBar.Theme;

/**
 * A RecyclerView with item clicks on enabled rows, long clicks, an empty view and row highlighting.
 */
public class RecyclerListView extends RecyclerView {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        /**
         * Returning true consumes the long press.
         */
        boolean onItemClick(View view, int position);
    }

    public interface IntReturnCallback {
        int run();
    }

    public abstract static class SelectionAdapter extends Adapter {
        /**
         * False makes the list ignore taps on that row; long presses are not checked against it.
         */
        public abstract boolean isEnabled(ViewHolder holder);
    }

    public static class Holder extends ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }

    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private View emptyView;
    /**
     * -1 means no row is highlighted.
     */
    private int highlightPosition = -1;

    /**
     * Only onChanged is handled, so the empty view updates on notifyDataSetChanged, setAdapter and
     * setEmptyView, not on item-range notifications.
     */
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkIfEmpty();
        }
    };

    public RecyclerListView(Context context) {
        super(context);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    /**
     * The view is shown while the adapter has no items, and hidden otherwise.
     */
    public void setEmptyView(View view) {
        emptyView = view;
        checkIfEmpty();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        Adapter oldAdapter = getAdapter();
        // The observer moves to the new adapter, so changes in the old one no longer toggle the
        // empty view.
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(observer);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        checkIfEmpty();
    }

    private void checkIfEmpty() {
        if (emptyView != null) {
            // With no adapter the empty view is hidden.
            emptyView.setVisibility(getAdapter() != null && getAdapter().getItemCount() == 0 ? VISIBLE : GONE);
        }
    }

    /**
     * Runs the callback, which scrolls to a row and returns its position, then colours that row.
     */
    public void highlightRow(IntReturnCallback callback) {
        highlightPosition = callback.run();
        // Only rows on screen are updated now; the others get the highlight when they attach.
        for (int i = 0; i < getChildCount(); i++) {
            updateHighlight(getChildAt(i));
        }
    }

    private void updateHighlight(View child) {
        boolean highlighted = highlightPosition >= 0 && getChildAdapterPosition(child) == highlightPosition;
        // The AND keeps the RGB and sets alpha to 0x33: 0xff3a8ccf becomes 0x333a8ccf, about 20%
        // opaque.
        child.setForeground(highlighted ? new ColorDrawable(Theme.getColor(Theme.key_windowBackgroundWhiteBlueText4) & 0x33ffffff) : null);
    }

    @Override
    public void onChildAttachedToWindow(View child) {
        updateHighlight(child);
        // Listeners are set again at every attach, so a recycled row always reports its current
        // holder and position.
        child.setOnClickListener(v -> {
            ViewHolder holder = getChildViewHolder(v);
            if (onItemClickListener != null && getAdapter() instanceof SelectionAdapter && ((SelectionAdapter) getAdapter()).isEnabled(holder)) {
                // getAdapterPosition can be NO_POSITION (-1) while the adapter is updating.
                onItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
        // Without a listener this returns false, so the press is not consumed.
        child.setOnLongClickListener(v -> onItemLongClickListener != null && onItemLongClickListener.onItemClick(v, getChildViewHolder(v).getAdapterPosition()));
    }
}
