/*
 * Base for a screen that builds its view on request and reaches its host layout through
 * parentLayout, which the layout sets when the screen is pushed.
 */
package org.telegram.ui.ActionBar;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * One screen in an ActionBarLayout's stack.
 */
public abstract class BaseFragment {

    protected Bundle arguments;
    protected View fragmentView;
    protected ActionBarLayout parentLayout;

    public BaseFragment() {
    }

    public BaseFragment(Bundle args) {
        arguments = args;
    }

    public abstract View createView(Context context);

    public Context getContext() {
        // Null until the screen has been pushed onto a layout.
        return parentLayout != null ? parentLayout.getContext() : null;
    }

    public ActionBarLayout getParentLayout() {
        return parentLayout;
    }

    public void presentFragment(BaseFragment fragment) {
        presentFragment(fragment, false, false);
    }

    public void presentFragment(BaseFragment fragment, boolean removeLast, boolean forceWithoutAnimation) {
        // A screen that is not yet on a layout ignores the request.
        if (parentLayout != null) {
            parentLayout.presentFragment(fragment, removeLast, forceWithoutAnimation);
        }
    }
}
