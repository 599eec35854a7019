/*
 * Keeps a list of screens whose last entry is the visible one, and shows that screen's view as
 * this layout's only child. Pushing a screen sets its parent and builds its view once. Pushing and
 * popping both rebuild the child list from the new top.
 */
package org.telegram.ui.ActionBar;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the stack of screens and shows the one on top. Screens change without animation.
 */
public class ActionBarLayout extends FrameLayout {

    private final List<BaseFragment> fragmentsStack = new ArrayList<>();

    public ActionBarLayout(Context context) {
        super(context);
    }

    /**
     * Returns the live list, not a copy; edits to it change nothing on screen until the next push
     * or back.
     */
    public List<BaseFragment> getFragmentStack() {
        return fragmentsStack;
    }

    /**
     * Creates the fragment's view before it returns, so the caller can reach into the new screen.
     */
    public void presentFragment(BaseFragment fragment, boolean removeLast, boolean forceWithoutAnimation) {
        // Set before createView, so the fragment's getContext() already returns this layout's
        // context.
        fragment.parentLayout = this;
        if (fragment.fragmentView == null) {
            fragment.fragmentView = fragment.createView(getContext());
        }
        // removeLast replaces the top screen; on an empty stack the new screen is simply added.
        if (removeLast && !fragmentsStack.isEmpty()) {
            fragmentsStack.remove(fragmentsStack.size() - 1);
        }
        fragmentsStack.add(fragment);
        showLastFragment();
    }

    /**
     * Closes the top screen and shows the one under it. False when no screen is left to show.
     */
    public boolean onBackPressed() {
        if (fragmentsStack.size() < 2) {
            return false;
        }
        fragmentsStack.remove(fragmentsStack.size() - 1);
        showLastFragment();
        return true;
    }

    private void showLastFragment() {
        // Each screen keeps its view in its fragment, so going back re-adds that same view instead
        // of rebuilding it.
        removeAllViews();
        addView(fragmentsStack.get(fragmentsStack.size() - 1).fragmentView);
    }
}
