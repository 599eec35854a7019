/*
 * Hosts one ActionBarLayout as the whole content and pushes the root settings screen into it.
 */
package org.telegram.ui;

import android.app.Activity;
import android.os.Bundle;

import org.telegram.ui.ActionBar.ActionBarLayout;

/**
 * The start: shows the root settings screen. A string extra "key" is handed to it, and it opens
 * the setting with that key.
 */
public class LaunchActivity extends Activity {

    private ActionBarLayout actionBarLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBarLayout = new ActionBarLayout(this);
        setContentView(actionBarLayout);
        Bundle args = new Bundle();
        String key = getIntent().getStringExtra("key");
        // The argument is set only when the extra is present, so otherwise the screen reads null
        // for it.
        if (key != null) {
            args.putString("key", key);
        }
        actionBarLayout.presentFragment(new PlusSettingsActivity(args), false, true);
    }

    @Override
    public void onBackPressed() {
        // The layout pops a screen when two or more are stacked; otherwise the default behavior
        // finishes the activity.
        if (!actionBarLayout.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
