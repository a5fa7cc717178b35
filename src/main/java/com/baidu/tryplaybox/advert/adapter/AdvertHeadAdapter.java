/*
 * Specializes the generic head adapter for AdvertHead items and adds no behaviour of its own.
 */
package com.baidu.tryplaybox.advert.adapter;

import com.baidu.tryplaybox.abs.AbsHeadAdapter;
import com.baidu.tryplaybox.advert.model.AdvertHead;

public class AdvertHeadAdapter extends AbsHeadAdapter<AdvertHead> {
}
