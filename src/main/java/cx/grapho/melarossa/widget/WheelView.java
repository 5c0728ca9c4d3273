/*
 * Draws the items by hand on a canvas. The row height comes from the adapter's text size,
 * onMeasure asks for visibleItems rows, and onDraw centers the current item with the others
 * stacked above and below. Drag moves become whole-row steps that go through setCurrentItem, which
 * clamps the index and notifies the change listeners; scroll listeners hear only the down and the
 * up or cancel.
 */
package cx.grapho.melarossa.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cx.grapho.melarossa.widget.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker wheel: shows visibleItems items of its adapter around the current one, which
 * is drawn in the middle. Dragging up or down moves the current item; the listeners hear the
 * changes and the start and end of each drag.
 */
public class WheelView extends View {
    private WheelAdapter viewAdapter;
    /**
     * onDraw shows visibleItems/2 items on each side of the current one, so 5 gives two above and
     * two below. An even count such as 4 still draws 5 rows.
     */
    private int visibleItems = 5;
    private int currentItem = 0;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Y from which the remaining drag is measured. It advances by whole rows, so leftover movement
     * carries into the next step.
     */
    private float lastTouchY;

    public WheelView(Context context) { super(context); }

    public WheelView(Context context, AttributeSet attrs) { super(context, attrs); }

    /** The newer look of the wheel; this wheel has a single look. */
    public void useVersion2() { }

    public void setViewAdapter(WheelAdapter adapter) {
        viewAdapter = adapter;
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        // The measured height depends on this count, so a new layout is needed and not just a
        // redraw.
        requestLayout();
    }

    public int getCurrentItem() { return currentItem; }

    public void setCurrentItem(int index) {
        // With no adapter or no items the call is ignored and currentItem keeps its value.
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) return;
        // Out-of-range indexes are clamped: with 10 items, 12 becomes 9 and -3 becomes 0. An
        // unchanged index fires no listener.
        index = Math.max(0, Math.min(index, viewAdapter.getItemsCount() - 1));
        if (index == currentItem) return;
        int old = currentItem;
        currentItem = index;
        // Listeners run after currentItem is updated, so getCurrentItem inside them already
        // returns the new index.
        for (OnWheelChangedListener listener : changingListeners) listener.onChanged(this, old, index);
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) { changingListeners.add(listener); }

    public void addScrollingListener(OnWheelScrollListener listener) { scrollingListeners.add(listener); }

    private float itemHeight() {
        // The text size is set first because font spacing depends on it. Each row is 1.5 times the
        // font spacing.
        paint.setTextSize(textSize());
        return paint.getFontSpacing() * 1.5f;
    }

    private float textSize() {
        // Only ArrayWheelAdapter carries a size; other adapters fall back to 18 sp. The scaled
        // density turns sp into pixels and follows the user's font scale.
        int sp = viewAdapter instanceof ArrayWheelAdapter
                ? ((ArrayWheelAdapter<?>) viewAdapter).getTextSize() : 18;
        return sp * getResources().getDisplayMetrics().scaledDensity;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for exactly visibleItems rows, which an EXACTLY or AT_MOST parent spec can override
        // or cap through resolveSize.
        int height = resolveSize((int) (itemHeight() * visibleItems), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (viewAdapter == null) return;
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        paint.setTextAlign(Paint.Align.CENTER);
        // Walks from half the visible count above the current item to half below. Indexes outside
        // the adapter, near either end, are skipped and leave blank rows.
        for (int i = currentItem - visibleItems / 2; i <= currentItem + visibleItems / 2; i++) {
            if (i < 0 || i >= viewAdapter.getItemsCount()) continue;
            String text = viewAdapter.getItem(i);
            if (text == null) continue;
            int color = viewAdapter instanceof ArrayWheelAdapter
                    ? ((ArrayWheelAdapter<?>) viewAdapter).getTextColor() : Color.BLACK;
            paint.setColor(color);
            // The current item is opaque and the others are dimmed to alpha 110. The alpha is set
            // after the colour because setColor replaces it.
            paint.setAlpha(i == currentItem ? 255 : 110);
            // Row i sits (i - currentItem) row heights from the center, and subtracting half of
            // descent plus ascent centers the glyphs on that line. For example, with currentItem 3
            // and h 60, item 5 is drawn 120 px below the center.
            float y = centerY + (i - currentItem) * h - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(text, getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled wheel, or one without an adapter, reports that it did not handle the event.
        if (!isEnabled() || viewAdapter == null) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();
                // Returning true on down keeps the following move and up events coming to this
                // view.
                for (OnWheelScrollListener listener : scrollingListeners) listener.onScrollingStarted(this);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging up gives positive steps and moves to later items. The cast truncates
                // toward zero, so 130 px with a 60 px row gives 2 steps, and 10 px carry over.
                int steps = (int) ((lastTouchY - event.getY()) / itemHeight());
                if (steps != 0) {
                    // Only the distance of the taken steps is removed, keeping the remainder.
                    // Steps past either end are consumed as well, even though setCurrentItem
                    // clamps them.
                    lastTouchY -= steps * itemHeight();
                    setCurrentItem(currentItem + steps);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cancel is treated like up, so a cancelled drag also reports its end.
                for (OnWheelScrollListener listener : scrollingListeners) listener.onScrollingFinished(this);
                return true;
        }
        return super.onTouchEvent(event);
    }
}
