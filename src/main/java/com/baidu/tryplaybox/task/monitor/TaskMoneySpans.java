/*
 * Builds styled SpannableStrings from money text templates. The amount is formatted into a string
 * resource, and a span is set on the characters holding the number: a foreground color in one
 * case, a 1.3x size in the other. Each method returns null if any step throws.
 */
package com.baidu.tryplaybox.task.monitor;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import com.baidu.tryplaybox.R;

public class TaskMoneySpans {

    public static SpannableString getMoneySpan(Context context, int money,
            int colorValue) {
        // Stays null when formatting or setting the span throws, because the catch block leaves it
        // untouched.
        SpannableString ss = null;
        try {
            String countText = String.format(
                    context.getString(R.string.text_task_money),
                    String.valueOf(money));
            ss = new SpannableString(countText);
            // A colorValue of 0 skips the color span, so the formatted text is returned without
            // styling.
            if (colorValue != 0) {
                // Assumes the number starts at index 1 of the formatted template. For money 25 the
                // span covers indices 1 to 3.
                ss.setSpan(new ForegroundColorSpan(colorValue), 1,
                        String.valueOf(money).length() + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception e) {

        }
        return ss;
    }

    public static SpannableString getMoneySpan(Context context, int money) {
        // Takes the number color from the task_moner_color resource and passes it to the
        // three-argument overload.
        return getMoneySpan(context, money, context.getResources().getColor(R.color.task_moner_color));
    }  
    public static SpannableString getStepMoneySpan(Context context, int money) {
        SpannableString ss = null;
        try {
            String countText = String.format(
                    context.getString(R.string.text_task_step_money),
                    String.valueOf(money));
            ss = new SpannableString(countText);
            // Uses the same index rule as the color span. For money 100, the number occupies
            // indices 1 to 3, so the exclusive span end is 4.
            ss.setSpan(new RelativeSizeSpan(1.3f), 1,
                    String.valueOf(money).length() + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {

        }
        return ss;
    }

    /**
     * Builds the same text and the same size span as getStepMoneySpan.
     */
    public static SpannableString getStepMoneySpanAlt(Context context, int money) {
        SpannableString ss = null;
        try {
            String countText = String.format(
                    context.getString(R.string.text_task_step_money),
                    String.valueOf(money));
            ss = new SpannableString(countText);
            ss.setSpan(new RelativeSizeSpan(1.3f), 1,
                    String.valueOf(money).length() + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {

        }
        return ss;
    }
}
