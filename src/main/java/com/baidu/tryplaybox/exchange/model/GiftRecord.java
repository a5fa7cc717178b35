package com.baidu.tryplaybox.exchange.model;

/**
 * 兑换记录
 */
public class GiftRecord {
}
