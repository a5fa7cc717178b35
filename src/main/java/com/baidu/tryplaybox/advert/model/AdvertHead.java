/*
 * Holds one advert's display and click fields. Its values are copied from a parsed AdvertItem, and
 * AdvertClickHandler reads otherType, otherInfo, giftTypeKey and adTitle from it.
 */
package com.baidu.tryplaybox.advert.model;

public class AdvertHead {

    public int adId;
    public int adType;
    public int otherType;
    public String otherInfo;
    public int giftTypeKey;
    public String adTitle;
    public String attachFile;
    public String createTime;

    /**
     * Copies all eight fields one to one, so item must not be null.
     */
    public static AdvertHead fromItem(AdvertItem item) {
        AdvertHead head = new AdvertHead();
        head.adId = item.adId;
        head.adType = item.adType;
        head.otherType = item.otherType;
        head.otherInfo = item.otherInfo;
        head.giftTypeKey = item.giftTypeKey;
        head.adTitle = item.adTitle;
        head.attachFile = item.attachFile;
        head.createTime = item.createTime;
        return head;
    }

}
