/*
 * Checks GridSpacingItemDecoration's offsets for four items in a three-column grid with a spacing
 * of 30, with and without edge spacing. The decoration is called directly on each child rather
 * than through a layout pass.
 */
package com.obrevan.sampuransuryanamskar.database;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GridSpacingItemDecorationTest {

    /** Offsets, as left, top, right, bottom, of the four items of a three-column grid. */
    private static String offsets(boolean includeEdge) {
        // In this stub the position the decoration reads is the child's index, so items 0 to 2
        // form the first row and item 3 starts the second.
        RecyclerView parent = new RecyclerView(RuntimeEnvironment.getApplication(), 3);
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(3, 30, includeEdge);
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            parent.addView(new View(parent.getContext()));
        }
        for (int i = 0; i < 4; i++) {
            Rect rect = new Rect();
            decoration.getItemOffsets(rect, parent.getChildAt(i), parent, new RecyclerView.State());
            all.append(rect.left).append(',').append(rect.top).append(',')
                    .append(rect.right).append(',').append(rect.bottom).append(' ');
        }
        return all.toString().trim();
    }

    @Test
    public void withEdgesEveryGapAndBorderIsTheSpacing() {
        // Left offsets fall 30, 20, 10 across the columns while right ones rise 10, 20, 30. Each
        // inner gap is therefore 10+20 = 30 and each border 30, and only the first row gets a top
        // offset.
        assertEquals("30,30,10,30 20,30,20,30 10,30,30,30 30,0,10,30", offsets(true));
    }

    @Test
    public void withoutEdgesOnlyTheInnerGapsAreSpaced() {
        // Offsets run 0, 10, 20 on the left and 20, 10, 0 on the right, so inner gaps are still 30
        // and borders 0. Only rows after the first get a top offset.
        assertEquals("0,0,20,0 10,0,10,0 20,0,0,0 0,30,20,0", offsets(false));
    }
}
