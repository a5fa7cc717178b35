/*
 * Builds colored text for the exchange screens. Each method fills a string resource with one value
 * and colors everything after a fixed prefix length. Each two-argument overload picks
 * gift_cost_color.
 */
package com.baidu.tryplaybox.exchange.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.util.DateUtils;

public class ResidueTextHelper {

	/**
	 * 设置乐币剩余文字
	 */
	public static SpannableString residueText(Context context, int residue, int color) {
		// Starts empty so the method returns an empty string, not null, if the resource lookup or
		// formatting throws.
		SpannableString spanStr = new SpannableString("");
		try {
			final String info = String.format(context.getString(R.string.exchange_user_residue), String.valueOf(residue));
			spanStr = new SpannableString(info);
			// A color of 0 skips the span and returns plain text.
			if (color != 0) {
				// Colors from index 5 to the end. If the formatted text is shorter than 5, setSpan
				// throws, the catch swallows it, and the uncolored text is returned.
				spanStr.setSpan(new ForegroundColorSpan(color), 5, info.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		} catch (Exception e) {
		}
		return spanStr;
	}

	public static SpannableString residueText(Context context, int residue) {
		final int color = context.getResources().getColor(R.color.gift_cost_color);
		return residueText(context, residue, color);
	}

	public static SpannableString needCostText(Context context, int cost, int color) {
		SpannableString spanStr = new SpannableString("");
		try {
			final String info = String.format(context.getString(R.string.exchange_need_cost), String.valueOf(cost));
			spanStr = new SpannableString(info);
			if (color != 0) {
				// Same scheme with a 3-character prefix, e.g. a 10-character result colors indices
				// 3 to 9.
				spanStr.setSpan(new ForegroundColorSpan(color), 3, info.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		} catch (Exception e) {
		}
		return spanStr;
	}

	public static SpannableString needCostText(Context context, int cost) {
		final int color = context.getResources().getColor(R.color.gift_cost_color);
		return needCostText(context, cost, color);
	}

	public static SpannableString activeTimeText(Context context, long time) {
		SpannableString spanStr = new SpannableString("");
		// Read outside the try, so a missing color resource throws to the caller instead of giving
		// empty text.
		final int color = context.getResources().getColor(R.color.exchange_activetime_color);
		try {
			// The time is formatted as passed, for instance the scaled activeTime from ECardInfo.
			final String info = String.format(context.getString(R.string.exchange_active_time), DateUtils.formatDate(time));
			spanStr = new SpannableString(info);
			if (color != 0) {
				spanStr.setSpan(new ForegroundColorSpan(color), 5, info.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		} catch (Exception e) {
		}
		return spanStr;
	}

}
