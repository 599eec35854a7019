/*
 * A gray section label with fixed colors and padding.
 */
package org.telegram.ui.Cells;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

public class GraySectionCell extends TextView {

    public GraySectionCell(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        setBackgroundColor(0xfff2f2f2);
        setTextColor(0xff8a8a8a);
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        // dp times density: at density 2, 16 and 8 dp become 32 and 16 px; the cast drops any
        // fraction.
        setPadding((int) (16 * density), (int) (8 * density), (int) (16 * density), (int) (8 * density));
    }
}
