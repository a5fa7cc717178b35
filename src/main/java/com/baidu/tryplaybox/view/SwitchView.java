/*
 * Draws a two-state switch from one progress value between 0 and 1, which places the thumb and,
 * when the back fades, blends its two looks. setChecked updates CompoundButton's state and, once
 * the constructor has finished, animates progress from its current value to the target;
 * onAnimationUpdate stores each value and redraws. onMeasure sizes the view from the thumb size,
 * the margin and the back ratio, and onDraw fills the padded area with the back and places the
 * thumb inside it.
 */
package com.baidu.tryplaybox.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.baidu.tryplaybox.R;

/**
 * A checkable switch: a thumb that slides over a back, right when checked. A tap toggles it
 * (CompoundButton), with the slide animated; setCheckedNonAnimate sets it at once. Looks come from
 * the ksw* attributes: a drawable or a colour for thumb and back (colours may be state lists with
 * state_checked), sizes, radii, and whether the back fades between its two states.
 */
public class SwitchView extends CompoundButton implements ValueAnimator.AnimatorUpdateListener {

    /**
     * Fixed state sets passed to the back drawable and colours, so each look can be drawn whatever
     * the view's current state.
     */
    private static final int[] CHECKED_STATE = {android.R.attr.state_checked};
    private static final int[] UNCHECKED_STATE = {};

    private Drawable thumbDrawable;
    private Drawable backDrawable;
    private ColorStateList thumbColor;
    private ColorStateList backColor;
    private float thumbMargin;
    private float thumbWidth;
    private float thumbHeight;
    private float thumbRadius;
    private float backRadius;
    private float backMeasureRatio;
    private boolean fadeBack;
    private int animationDuration;

    /** Thumb position: 0 at the left (unchecked) to 1 at the right (checked). */
    private float progress;
    private ValueAnimator animator;
    private Paint paint;
    private RectF rect;
    /** False while the super constructor runs, which may already call setChecked. */
    private boolean ready;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SwitchView);
        thumbDrawable = ta.getDrawable(R.styleable.SwitchView_kswThumbDrawable);
        thumbColor = ta.getColorStateList(R.styleable.SwitchView_kswThumbColor);
        thumbMargin = ta.getDimension(R.styleable.SwitchView_kswThumbMargin, 2 * density);
        thumbWidth = ta.getDimension(R.styleable.SwitchView_kswThumbWidth, 20 * density);
        thumbHeight = ta.getDimension(R.styleable.SwitchView_kswThumbHeight, 20 * density);
        // Defaults build on earlier values: a 20 dp thumb gets a radius of 10 dp, and with the 2
        // dp margin the back gets a radius of 12 dp, so the back's corners follow the thumb's.
        thumbRadius = ta.getDimension(R.styleable.SwitchView_kswThumbRadius, Math.min(thumbWidth, thumbHeight) / 2);
        backRadius = ta.getDimension(R.styleable.SwitchView_kswBackRadius, thumbRadius + thumbMargin);
        backDrawable = ta.getDrawable(R.styleable.SwitchView_kswBackDrawable);
        backColor = ta.getColorStateList(R.styleable.SwitchView_kswBackColor);
        fadeBack = ta.getBoolean(R.styleable.SwitchView_kswFadeBack, true);
        backMeasureRatio = ta.getFloat(R.styleable.SwitchView_kswBackMeasureRatio, 1.8f);
        animationDuration = ta.getInteger(R.styleable.SwitchView_kswAnimationDuration, 250);
        ta.recycle();
        if (thumbColor == null) {
            thumbColor = ColorStateList.valueOf(Color.WHITE);
        }
        if (backColor == null) {
            // The first entry applies when checked; the empty state set matches every other state.
            backColor = new ColorStateList(new int[][]{CHECKED_STATE, UNCHECKED_STATE},
                    new int[]{0xff3a9ff5, 0xffcccccc});
        }
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rect = new RectF();
        setClickable(true);
        setFocusable(true);
        // The thumb starts where the initial checked state puts it, with no animation.
        progress = isChecked() ? 1 : 0;
        ready = true;
    }

    /**
     * Sets the state without the slide. Listeners are told as by setChecked.
     */
    public void setCheckedNonAnimate(boolean checked) {
        if (animator != null) {
            // Cancelling first stops a running slide from overwriting progress after it has been
            // set.
            animator.cancel();
        }
        progress = checked ? 1 : 0;
        super.setChecked(checked);
        invalidate();
    }

    @Override
    public void setChecked(boolean checked) {
        // Read before super.setChecked changes the state; a tap reaches this method through
        // CompoundButton's toggle.
        boolean changed = checked != isChecked();
        super.setChecked(checked);
        // ready is false while CompoundButton's constructor may call setChecked, before
        // animationDuration and the other fields are set; an unchanged state needs no animation.
        if (ready && changed) {
            if (animator != null) {
                animator.cancel();
            }
            // Starting from the current progress rather than 0 or 1 lets a second tap during a
            // slide turn the thumb back from where it is.
            animator = ValueAnimator.ofFloat(progress, checked ? 1 : 0);
            animator.setDuration(animationDuration);
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        progress = (Float) animation.getAnimatedValue();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With the defaults at density 2, the thumb is 40 px, the margin 4 px and the ratio 1.8,
        // giving 72 + 8 = 80 px wide and 40 + 8 = 48 px high before padding; resolveSize then
        // applies the parent's limits.
        int width = (int) (thumbWidth * backMeasureRatio + 2 * thumbMargin) + getPaddingLeft() + getPaddingRight();
        int height = (int) (thumbHeight + 2 * thumbMargin) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        rect.set(left, top, right, bottom);
        // A fading back blends the unchecked and checked looks by the thumb position.
        if (fadeBack) {
            drawBack(canvas, UNCHECKED_STATE, (int) (255 * (1 - progress)));
            drawBack(canvas, CHECKED_STATE, (int) (255 * progress));
        } else {
            drawBack(canvas, isChecked() ? CHECKED_STATE : UNCHECKED_STATE, 255);
        }
        // travel is how far the thumb can move: at the 80 px width above it is 80 - 8 - 40 = 32
        // px, so progress 0.5 puts the thumb's left edge at 4 + 16 = 20 px.
        float travel = right - left - 2 * thumbMargin - thumbWidth;
        float thumbLeft = left + thumbMargin + travel * progress;
        float thumbTop = top + (bottom - top - thumbHeight) / 2;
        rect.set(thumbLeft, thumbTop, thumbLeft + thumbWidth, thumbTop + thumbHeight);
        if (thumbDrawable != null) {
            // The thumb follows the view's actual drawable state, while the back is drawn with the
            // fixed state sets.
            thumbDrawable.setState(getDrawableState());
            thumbDrawable.setBounds((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom);
            thumbDrawable.draw(canvas);
        } else {
            paint.setColor(thumbColor.getColorForState(getDrawableState(), Color.WHITE));
            canvas.drawRoundRect(rect, thumbRadius, thumbRadius, paint);
        }
    }

    /**
     * Draws the back, as it looks in the given state, into rect.
     */
    private void drawBack(Canvas canvas, int[] state, int alpha) {
        if (backDrawable != null) {
            backDrawable.setState(state);
            // Alpha is set on every draw, so the two fading passes do not carry over into each
            // other.
            backDrawable.setAlpha(alpha);
            backDrawable.setBounds((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom);
            backDrawable.draw(canvas);
        } else {
            int color = backColor.getColorForState(state, backColor.getDefaultColor());
            paint.setColor(color);
            // The colour's own alpha is scaled by the fade: an opaque colour at fade 128 gets 255
            // * 128 / 255 = 128.
            paint.setAlpha(Color.alpha(color) * alpha / 255);
            canvas.drawRoundRect(rect, backRadius, backRadius, paint);
        }
    }
}
