package com.baidu.tryplaybox.exchange.data;

import com.baidu.tryplaybox.abs.AbsSerializableModel;

/**
 * 兑换记录
 */
public class GiftRecordResponse extends AbsSerializableModel {
}
