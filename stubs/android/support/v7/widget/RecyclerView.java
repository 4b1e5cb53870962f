// Stand-in for the support library's RecyclerView, which is served only as an AAR: a view group
// that lays its children out in a grid of spanCount columns, in the order they were added, each
// inset by the offsets of the item decorations. Only the members that the app calls.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {

    public static abstract class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
        }
    }

    public static class State {
    }

    private final int spanCount;
    private final List<ItemDecoration> decorations = new ArrayList<>();

    /**
     * The support library's RecyclerView takes no column count and gets its children from an
     * adapter laid out by a layout manager. Here the count is fixed at construction and children
     * are added with addView.
     */
    public RecyclerView(Context context, int spanCount) {
        super(context);
        this.spanCount = spanCount;
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        requestLayout();
    }

    /**
     * Gives the child's index among the current children, whereas the library gives the item's
     * position in the adapter.
     */
    public int getChildAdapterPosition(View child) {
        return indexOfChild(child);
    }

    private Rect offsets(View child) {
        Rect sum = new Rect();
        for (ItemDecoration decoration : decorations) {
            Rect rect = new Rect();
            decoration.getItemOffsets(rect, child, this, new State());
            sum.left += rect.left;
            sum.top += rect.top;
            sum.right += rect.right;
            sum.bottom += rect.bottom;
        }
        return sum;
    }

    /** Measures or lays out the children in cells of width / spanCount; returns the height. */
    private int arrange(int width, boolean layout) {
        int cellWidth = width / spanCount;
        int top = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Rect rect = offsets(child);
            if (layout) {
                int left = (i % spanCount) * cellWidth + rect.left;
                child.layout(left, top + rect.top, left + child.getMeasuredWidth(),
                        top + rect.top + child.getMeasuredHeight());
            } else {
                child.measure(MeasureSpec.makeMeasureSpec(Math.max(0, cellWidth - rect.left - rect.right),
                        MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            }
            rowHeight = Math.max(rowHeight, rect.top + child.getMeasuredHeight() + rect.bottom);
            if (i % spanCount == spanCount - 1 || i == getChildCount() - 1) {
                top += rowHeight;
                rowHeight = 0;
            }
        }
        return top;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getSize(widthSpec);
        setMeasuredDimension(width, resolveSize(arrange(width, false), heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        arrange(r - l, true);
    }
}
