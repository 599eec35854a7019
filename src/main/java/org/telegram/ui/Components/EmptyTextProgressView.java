/*
 * Centered gray 16dp text; the image is a compound drawable placed above the text.
 */
package org.telegram.ui.Components;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The text shown in place of an empty list, with an optional image above it.
 */
public class EmptyTextProgressView extends TextView {

    public EmptyTextProgressView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(0xff8a8a8a);
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
    }

    /**
     * 0 removes the image.
     */
    public void setTopImage(int resId) {
        // Uses the drawable's own size; the other three sides stay empty.
        setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
    }
}
