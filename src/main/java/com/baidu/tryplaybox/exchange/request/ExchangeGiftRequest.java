/*
 * Builds the gift exchange request on BaseRequest: uid and gift type are always sent, while gift
 * count, address id and extra text are sent only when they hold a value. The reply body is parsed
 * into an ECardInfo.
 */
package com.baidu.tryplaybox.exchange.request;

import android.content.Context;

import com.baidu.tryplaybox.exchange.data.ECardInfo;
import com.baidu.tryplaybox.net.BaseRequest;
import com.baidu.tryplaybox.util.StringUtils;

public class ExchangeGiftRequest extends BaseRequest {
	/**
	 * Overload without extra text; it passes null, which the emptiness check below drops.
	 */
	public static ExchangeGiftRequest create(Context context, int uid, int giftTypeId,
			int giftNum, long addressId) {
		return new ExchangeGiftRequest(context, uid, giftTypeId, giftNum, addressId, null);
	}

	public static ExchangeGiftRequest create(Context context, int uid, int giftTypeId,
			int giftNum, long addressId, String otherInfo) {
		return new ExchangeGiftRequest(context, uid, giftTypeId, giftNum, addressId, otherInfo);
	}

	private ExchangeGiftRequest(Context context, int uid, int giftTypeId, int giftNum,
			long addressId, String otherInfo) {
        super(context, "https://api.example/api/v1/user/exchangeGift");
		putParam("uid", uid);
		putParam("gift_type_id", giftTypeId);
		// Zero or negative counts are left out; the exchange listeners pass 0, so no gift_num is
		// sent for them.
		if (giftNum > 0) {
			putParam("gift_num", giftNum);
		}
		if (addressId > 0) {
			putParam("address_id", addressId);
		}
		if (!StringUtils.isEmpty(otherInfo)) {
			putParam("other_info", otherInfo);
		}
	}

	@Override
	protected Object parseBody(Object body) {
		return parse(body);
	}

	protected ECardInfo parse(Object object) {
		ECardInfo info = new ECardInfo();
		info.parse(object);
		return info;
	}
}
