/*
 * Sets up the launcher screen in onCreate. It switches to fullscreen, then fills a two-column grid
 * with one TextView per category row from DatabaseHelper. Only after setContentView does it run
 * the first-launch check.
 */
package com.obrevan.sampuransuryanamskar.Acatiny;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.obrevan.sampuransuryanamskar.database.AppUtils;
import com.obrevan.sampuransuryanamskar.database.DatabaseHelper;
import com.obrevan.sampuransuryanamskar.database.GridSpacingItemDecoration;
import com.obrevan.sampuransuryanamskar.model.Category;

/**
 * The launcher screen: the categories in a two-column grid, and the disclaimer on the first launch.
 */
public class HomeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Before setContentView, as setFullscreen requires.
        AppUtils.setFullscreen(this);

        // 16 dp in pixels, for example 32 at a density of 2.0. Because includeEdge is true, this
        // value spaces both the gaps between cells and the grid's outer border.
        int spacing = (int) (16 * getResources().getDisplayMetrics().density);
        RecyclerView grid = new RecyclerView(this, 2);
        grid.addItemDecoration(new GridSpacingItemDecoration(2, spacing, true));
        for (Category category : new DatabaseHelper(this).getCategories()) {
            TextView title = new TextView(this);
            title.setText(category.Title);
            grid.addView(title);
        }
        setContentView(grid);

        // The flag is cleared right after the dialog is shown, so every later launch skips the
        // disclaimer.
        if (AppUtils.isFirstTimeLaunch(this)) {
            AppUtils.showDisclaimerDialog(this);
            AppUtils.setFirstTimeLaunch(false, this);
        }
    }
}
