/*
 * Opens the advert behind a tapped banner page; the position indexes adverts because the banner's
 * images were built from that list in the same order.
 */
package com.baidu.tryplaybox.home.view;

import com.baidu.tryplaybox.view.convenientbanner.listener.OnItemClickListener;

class BannerPageListener implements OnItemClickListener {

    final HomeHeadView headView;

    BannerPageListener(HomeHeadView view) {
        headView = view;
    }

    @Override
    public void onItemClick(int position) {
        headView.openAdvert(headView.adverts.get(position));
    }
}
