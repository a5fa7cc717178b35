/*
 * onDraw paints the current item in the center band, with neighbouring rows above and below, all
 * shifted by scrollOffset. Touch moves and fling steps both go through scrollRows, which turns the
 * accumulated offset into whole-item steps of currentItem. Each step goes through
 * changeCurrentItem, so listeners hear about every item passed. When a gesture or fling ends,
 * scrollOffset is reset to 0 and the current item sits centered again. Nothing is drawn or handled
 * by touch until an adapter is set.
 */
package com.baidu.tryplaybox.view.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.view.wheel.adapter.AdapterWheel;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of text items; the middle row is the current item. Dragging or flinging moves
 * the items, and each change of the current item, by the user or by setCurrentItem, is reported
 * to the OnWheelChangedListeners.
 */
public class WheelView extends View {

    private static final int TEXT_SIZE_SP = 16;
    private static final int ITEM_PADDING_DP = 10;
    private static final int CURRENT_TEXT_COLOR = 0xff333333;
    private static final int TEXT_COLOR = 0xff999999;

    private AdapterWheel<?> adapter;
    private int currentItem = 0;
    /**
     * Sets the measured height; onDraw paints visibleItems / 2 + 1 rows on each side of the
     * center.
     */
    private int visibleItems = 5;
    private List<OnWheelChangedListener> changedListeners = new ArrayList<OnWheelChangedListener>();

    private TextPaint textPaint;
    private Drawable centerDrawable;
    private int itemHeight;
    /** Distance in pixels the rows are dragged from their rest place; positive is downwards. */
    private int scrollOffset;
    /**
     * Y of the previous touch event in view coordinates; each move passes only the change since
     * then.
     */
    private float lastTouchY;
    /**
     * Obtained at the first event of a gesture and recycled on release.
     */
    private VelocityTracker velocityTracker;
    private Scroller scroller;
    /**
     * The Scroller position seen at the previous computeScroll; its difference to the current
     * position is what scrollRows receives, since scrollRows takes relative moves.
     */
    private int lastScrollerY;
    private int minFlingVelocity;

    public WheelView(Context context) {
        super(context);
        initData(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData(context);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initData(context);
    }

    private void initData(Context context) {
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TEXT_SIZE_SP * context.getResources().getDisplayMetrics().scaledDensity);
        float density = context.getResources().getDisplayMetrics().density;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Text height plus 10 dp of padding above and below; with a text height of 20 px at
        // density 2.0 this gives 20 + 40 = 60 px.
        itemHeight = (int) (fm.descent - fm.ascent + 2 * ITEM_PADDING_DP * density);
        centerDrawable = context.getResources().getDrawable(R.drawable.wheel_val);
        // The default background is used only when the layout or style gave none.
        if (getBackground() == null) {
            setBackgroundResource(R.drawable.wheel_bg);
        }
        scroller = new Scroller(context);
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
    }

    public void addOnWheelChangedListener(OnWheelChangedListener listener) {
        // Listeners are called in the order they were added, and one added twice is called twice
        // per change.
        changedListeners.add(listener);
    }

    /**
     * The current index is kept; the caller sets the one it wants next.
     */
    public void setViewAdapter(AdapterWheel<?> adapter) {
        this.adapter = adapter;
        // Stops any fling and centers the rows; no listener is told, because currentItem does not
        // change.
        scroller.forceFinished(true);
        scrollOffset = 0;
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * An index outside the adapter's items is ignored.
     */
    public void setCurrentItem(int index) {
        // A call before any adapter is set is ignored as well.
        if (adapter == null || index < 0 || index >= adapter.getItemsCount()) {
            return;
        }
        scroller.forceFinished(true);
        scrollOffset = 0;
        changeCurrentItem(index);
        invalidate();
    }

    private void changeCurrentItem(int index) {
        // Setting the same index notifies no one, so setCurrentItem on the current item only
        // recenters the rows.
        if (index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        // Listeners run synchronously, in the middle of a drag or fling. Adding a listener from
        // inside onChanged would make the list's iterator throw ConcurrentModificationException.
        for (OnWheelChangedListener listener : changedListeners) {
            listener.onChanged(this, old, index);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With 5 visible items of 60 px the height is 300 px plus padding. The width comes only
        // from the minimum width and padding, and resolveSize lets an exact or at-most spec
        // override both values.
        int height = visibleItems * itemHeight + getPaddingTop() + getPaddingBottom();
        int width = getSuggestedMinimumWidth() + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int centerY = getHeight() / 2;
        if (centerDrawable != null) {
            centerDrawable.setBounds(0, centerY - itemHeight / 2, getWidth(), centerY + itemHeight / 2);
            centerDrawable.draw(canvas);
        }
        if (adapter == null) {
            return;
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Moves the baseline so the text is vertically centered on y; with ascent -15 and descent
        // 5 the offset is 5.
        float baseline = -(fm.ascent + fm.descent) / 2;
        // One row more than half, so a row that is partly scrolled in at an edge is still drawn; 5
        // visible items give rows -3 to 3.
        int half = visibleItems / 2 + 1;
        float maxWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        for (int i = -half; i <= half; i++) {
            CharSequence text = adapter.getItemText(currentItem + i);
            // Indexes past either end return null from the adapter, so those rows are left blank
            // near the first and last item.
            if (text == null) {
                continue;
            }
            textPaint.setColor(i == 0 ? CURRENT_TEXT_COLOR : TEXT_COLOR);
            // Cut to the width inside the padding, with an ellipsis at the end.
            text = TextUtils.ellipsize(text, textPaint, maxWidth, TextUtils.TruncateAt.END);
            float y = centerY + i * itemHeight + scrollOffset + baseline;
            canvas.drawText(text, 0, text.length(), getWidth() / 2f, y, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false sends the events elsewhere; without an adapter, scrollRows would have no
        // item count to work with.
        if (!isEnabled() || adapter == null) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastTouchY = event.getY();
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // The int cast drops fractions of a pixel on each move, because lastTouchY is
                // updated anyway.
                scrollRows((int) (event.getY() - lastTouchY));
                lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 1000 gives the velocity in pixels per second.
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (Math.abs(velocity) > minFlingVelocity) {
                    lastScrollerY = 0;
                    // The fling starts from 0 with very wide bounds; it actually stops at the
                    // first or last item when scrollRows returns false in computeScroll.
                    scroller.fling(0, 0, 0, velocity, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                    invalidate();
                } else {
                    // A slow release keeps whatever item scrollRows made current and only
                    // recenters the rows.
                    scrollOffset = 0;
                    invalidate();
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        // Returning early when idle stops the invalidate loop below.
        if (scroller.isFinished()) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            if (!scrollRows(y - lastScrollerY)) {
                // Ends the fling once the rows hit the first or last item.
                scroller.forceFinished(true);
            }
            lastScrollerY = y;
        }
        // Recenters when the fling ends, whether it ran out or was forced to stop.
        if (scroller.isFinished()) {
            scrollOffset = 0;
        }
        // The redraw calls computeScroll again, which moves the fling on frame by frame.
        invalidate();
    }

    /**
     * Moves the rows by dy pixels. Each half row passed makes the next item current; at the first
     * and last item the rows go at most half a row further. Returns false when stopped there.
     */
    private boolean scrollRows(int dy) {
        int count = adapter.getItemsCount();
        scrollOffset += dy;
        // With itemHeight 60, offset 10 and dy 100: 110 becomes 50 (one item back), then 50
        // becomes -10 (a second item back). Dragging down brings earlier items to the center.
        while (scrollOffset > itemHeight / 2 && currentItem > 0) {
            scrollOffset -= itemHeight;
            changeCurrentItem(currentItem - 1);
        }
        // The same in reverse: dragging up past half a row moves to later items.
        while (scrollOffset < -itemHeight / 2 && currentItem < count - 1) {
            scrollOffset += itemHeight;
            changeCurrentItem(currentItem + 1);
        }
        boolean moved = true;
        // With itemHeight / 2 as an integer, an odd height such as 61 gives a limit of 30. At item
        // 0, an offset of 50 is cut to 30 and false is returned.
        if (scrollOffset > itemHeight / 2) {
            scrollOffset = itemHeight / 2;
            moved = false;
        } else if (scrollOffset < -itemHeight / 2) {
            scrollOffset = -itemHeight / 2;
            moved = false;
        }
        invalidate();
        return moved;
    }
}
