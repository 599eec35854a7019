/*
 * Bold 15dp text whose color comes from Theme key 0.
 */
package org.telegram.ui.Cells;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import org.telegram.ui.ActionBar.Theme;

/**
 * A section header in the theme's blue; padding is its left and right inset in dp.
 */
public class HeaderCell extends TextView {

    public HeaderCell(Context context, int padding) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteBlueText4));
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        setTypeface(Typeface.DEFAULT_BOLD);
        // Only the sides use padding; the top is fixed at 15dp and the bottom at 8dp. At density 3
        // with padding 20, each side is 60 px.
        setPadding((int) (padding * density), (int) (15 * density), (int) (padding * density), (int) (8 * density));
    }
}
