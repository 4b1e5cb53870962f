/*
 * Launches HomeActivity under Robolectric and checks what onCreate builds. The window must be
 * fullscreen and hold the category grid with its spacing, and a non-cancelable disclaimer must
 * show on the first launch only. The dialog is read through the platform AlertDialog's shadow,
 * since the support AlertDialog stub hands each call on to a platform dialog.
 */
package com.obrevan.sampuransuryanamskar.Acatiny;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.obrevan.sampuransuryanamskar.R;
import com.obrevan.sampuransuryanamskar.database.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void launchShowsSeededCategoriesInSpacedFullscreenGrid() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();

        assertTrue((activity.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // setContentView makes the grid the only child of the content frame, so index 0 finds it.
        RecyclerView grid = (RecyclerView) content.getChildAt(0);
        assertEquals(3, grid.getChildCount());
        assertEquals("Introduction", ((TextView) grid.getChildAt(0)).getText().toString());
        assertEquals("Benefits", ((TextView) grid.getChildAt(2)).getText().toString());
        int spacing = (int) (16 * activity.getResources().getDisplayMetrics().density);
        // Here includeEdge puts the first cell spacing pixels in from the left and top and ends
        // the second column spacing pixels short of the right border. The second row starts
        // exactly spacing below the first, because the first row's bottom offset is spacing and
        // the second row's top offset is 0.
        assertEquals(spacing, grid.getChildAt(0).getLeft());
        assertEquals(spacing, grid.getChildAt(0).getTop());
        assertEquals(grid.getWidth() - spacing, grid.getChildAt(1).getRight());
        assertEquals(grid.getChildAt(0).getBottom() + spacing, grid.getChildAt(2).getTop());
    }

    @Test
    public void disclaimerShowsOnFirstLaunchOnly() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        ShadowAlertDialog shadow = shadowOf(dialog);
        assertEquals(activity.getString(R.string.disclaimer_title), shadow.getTitle().toString());
        assertEquals(activity.getString(R.string.disclaimer), shadow.getMessage().toString());
        assertEquals(activity.getString(R.string.msg_disclaimer_ok),
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertFalse(shadow.isCancelable());
        assertFalse(AppUtils.isFirstTimeLaunch(activity));

        // Robolectric gave this test a fresh application, so the first launch saw the flag set;
        // this second launch sees it cleared and adds no dialog to the one already counted.
        Robolectric.buildActivity(HomeActivity.class).setup();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }
}
