/*
 * Row model for the gift list, built from a parsed GiftInfo by fromInfo.
 */
package com.baidu.tryplaybox.exchange.model;

public class GiftSummary {
	public int uid;
	public String giftName;
	public int giftTypeId;
	public int money;
	public int typeKey;
	public int numberUsed;
	public int number;
	public String typeIcon;
	public String giftContent;
	
	/**
	 * Copies field by field into a new object; a null info throws NullPointerException.
	 */
	public static GiftSummary fromInfo(GiftInfo info) {
		GiftSummary g = new GiftSummary();
		g.uid = info.uid;
		g.giftName = info.giftName;
		g.giftTypeId = info.giftTypeId;
		g.money = info.money;
		g.typeKey = info.typeKey;
		g.numberUsed = info.numberUsed;
		g.number = info.number;
		g.typeIcon = info.typeIcon;
		g.giftContent = info.giftContent;
		
		return g;
	}
}
