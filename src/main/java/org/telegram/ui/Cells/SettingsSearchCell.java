/*
 * Builds a fixed frame of an icon, two stacked single-line texts and a divider once. Each bind
 * then changes only the texts, the icon and one left inset, so the title, the path and the divider
 * all start at the same x.
 */
package org.telegram.ui.Cells;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A search row: the setting's title, its path under it, an optional icon on the left and an
 * optional divider along the bottom.
 */
public class SettingsSearchCell extends FrameLayout {

    private final ImageView imageView;
    private final TextView textView;
    private final TextView valueTextView;
    private final View dividerView;
    private final int iconColumn;
    private final int padding;

    public SettingsSearchCell(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // Where the texts start when the icon column is kept: 72dp, past the 16dp margin and the
        // 24dp icon.
        iconColumn = (int) (72 * density);
        padding = (int) (16 * density);

        imageView = new ImageView(context);
        LayoutParams imageParams = new LayoutParams((int) (24 * density), (int) (24 * density), Gravity.LEFT | Gravity.CENTER_VERTICAL);
        imageParams.leftMargin = padding;
        addView(imageView, imageParams);

        // Both texts use top gravity inside the frame, so their vertical places come from these
        // margins: title at 10dp, path at 33dp.
        textView = addTextView(context, 16, 0xff222222, (int) (10 * density));
        valueTextView = addTextView(context, 13, 0xff8a8a8a, (int) (33 * density));

        dividerView = new View(context);
        dividerView.setBackgroundColor(0xffd9d9d9);
        // The height is at least 1 px, so on a density below 1 the cast to 0 doesn't hide the
        // divider.
        addView(dividerView, new LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, (int) density), Gravity.BOTTOM));

        // Rows are never shorter than 64dp, whatever the texts measure.
        setMinimumHeight((int) (64 * density));
    }

    private TextView addTextView(Context context, int textSize, int color, int topMargin) {
        TextView view = new TextView(context);
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        view.setTextColor(color);
        view.setSingleLine(true);
        // Long titles and paths are cut with an ellipsis at the end instead of wrapping.
        view.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP);
        params.topMargin = topMargin;
        addView(view, params);
        return view;
    }

    /**
     * iconResId 0 leaves the icon column empty.
     */
    public void setTextAndValueAndIcon(CharSequence text, String[] path, int iconResId, boolean divider) {
        imageView.setImageResource(iconResId);
        setTexts(text, path, iconColumn, divider);
    }

    /**
     * A row with no icon column. A FAQ row starts at the left padding, others line up with the
     * rows that have icons.
     */
    public void setTextAndValue(CharSequence text, String[] path, boolean faq, boolean divider) {
        imageView.setImageDrawable(null);
        setTexts(text, path, faq ? padding : iconColumn, divider);
    }

    private void setTexts(CharSequence text, String[] path, int left, boolean divider) {
        textView.setText(text);
        // Path parts are joined with " > ": {"Chats", "Tabs"} gives "Chats > Tabs". A null path
        // leaves the second line empty.
        valueTextView.setText(path == null ? null : TextUtils.join(" > ", path));
        textView.setPadding(left, 0, padding, 0);
        valueTextView.setPadding(left, 0, padding, 0);
        ((LayoutParams) dividerView.getLayoutParams()).leftMargin = left;
        dividerView.setVisibility(divider ? VISIBLE : GONE);
        requestLayout();
    }
}
