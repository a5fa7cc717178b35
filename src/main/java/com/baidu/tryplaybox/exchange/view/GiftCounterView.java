/*
 * Lets the user choose how many of one gift to redeem, within a count limit and the points
 * available. setGiftInfo stores the price, the points and the limit. It then puts the widget in a
 * disabled state (count 0, buttons inert) or an enabled state (count 1). Plus and minus taps then
 * move the count within those bounds and report count times price to the listener. setGiftInfo
 * needs the child views that onFinishInflate looks up.
 */
package com.baidu.tryplaybox.exchange.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.util.ClickThrottle;
import com.baidu.tryplaybox.util.ToastUtils;

/**
 * 礼物兑换码商品的数量选择控件
 */
public class GiftCounterView extends LinearLayout implements View.OnClickListener {

    private View infoLayout;

    private ImageView addButton;

    private ImageView subButton;

    private TextView numberText;

    /**
     * Set only by setGiftInfo: the price of one gift, the points available, and the most gifts
     * allowed.
     */
    private int giftPoints;
    private int maxPoints;
    private int maxCount;

    /**
     * The count is 0 only in the disabled state; otherwise it is at least 1 and is never raised
     * past maxCount.
     */
    private int num = 0;

    private OnCountChangedListener callbackListener;

    public interface OnCountChangedListener {
        public void onCountChanged(int pointsConsumed);
    }

    public GiftCounterView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_gift_counter_layout, this, true);
        // Made in code, no inflater calls onFinishInflate, which looks up the child views.
        onFinishInflate();
    }

    public GiftCounterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Here the XML inflater that builds this widget calls onFinishInflate itself.
        LayoutInflater.from(context).inflate(R.layout.view_gift_counter_layout, this, true);
    }

    /**
     * 获得兑换礼物的数量
     */
    public int getNum() {
        return num;
    }

    /**
     * 设置数量变化的回调
     */
    public void setCallbackListener(OnCountChangedListener callbackListener) {
        this.callbackListener = callbackListener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        infoLayout = findViewById(R.id.giftinfo_layout);
        addButton = findViewById(R.id.giftinfo_add_btn);
        subButton = findViewById(R.id.giftinfo_sub_btn);
        numberText = findViewById(R.id.giftinfo_num);
        // 默认为积分不足,按钮都不可点
        disableControls();
    }

    /**
     * 积分不足,不能兑换的样式
     */
    private void disableControls() {
        // Clearing both listeners makes the buttons inert, and a count of 0 makes getNum report
        // nothing to redeem.
        num = 0;
        infoLayout.setBackgroundResource(R.drawable.giftinfo_enable_bg);
        subButton.setImageResource(R.drawable.giftinfo_enable_sub);
        subButton.setOnClickListener(null);
        addButton.setImageResource(R.drawable.giftinfo_enable_add);
        addButton.setOnClickListener(null);
        numberText.setTextColor(getResources().getColor(R.color.white));
        numberText.setText(String.valueOf(num));
    }

    /**
     * 可以继续加
     */
    private void enableControls() {
        num = 1;
        infoLayout.setBackgroundResource(R.drawable.giftinfo_able_bg);
        subButton.setImageResource(R.drawable.giftinfo_able_sub);
        subButton.setOnClickListener(this);
        addButton.setImageResource(R.drawable.giftinfo_able_add);
        addButton.setOnClickListener(this);
        numberText.setTextColor(getResources().getColor(R.color.exchange_giftnum_color));
        numberText.setText(String.valueOf(num));
    }

    @Override
    public void onClick(View v) {
        // Taps that the throttle refuses are dropped with no count change and no toast.
        if (!ClickThrottle.tryAcquire()) {
            return;
        }
        switch (v.getId()) {
        case R.id.giftinfo_sub_btn:
            // Minus stops at 1 but still reports 1 times giftPoints to the listener.
            if (num <= 1) {
                num = 1;
            } else {
                num--;
            }
            numberText.setText(String.valueOf(num));
            if (callbackListener != null) {
                callbackListener.onCountChanged(num * giftPoints);
            }
            break;
        case R.id.giftinfo_add_btn:
            // The count limit is checked before the points. With giftPoints 30, maxPoints 100,
            // maxCount 5 and num 3, a count of 4 passes the limit but costs 120, which is over
            // 100, so the points toast shows and num stays 3.
            if ((num + 1) > maxCount) {
                // 提示用户已经达到兑换数量上限
                ToastUtils.showToast(getContext(),
                        String.format(getContext().getString(R.string.exchange_gift_num_fail), String.valueOf(maxCount)));
            } else if ((num + 1) * giftPoints > maxPoints) {
                // 提示用户积分不够
                ToastUtils.showToast(getContext(), R.string.exchange_gift_add_fail);
            } else {
                num++;
                numberText.setText(String.valueOf(num));
                if (callbackListener != null) {
                    callbackListener.onCountChanged(num * giftPoints);
                }
            }
            break;
        default:
            break;
        }

    }

    public void setGiftInfo(int giftPoints, int maxPoints, int maxCount) {
        // Each call resets num to 0 or 1 without calling the listener.
        this.giftPoints = giftPoints;
        this.maxPoints = maxPoints;
        this.maxCount = maxCount;
        // 可兑换数量为0时不能兑换
        if (maxCount <= 0) {
            disableControls();
        // 1个这款商品就要花比总积分还多的积分数,显示积分不足
        } else if (giftPoints > maxPoints) {
            disableControls();
        } else {
            enableControls();
        }
    }
}
