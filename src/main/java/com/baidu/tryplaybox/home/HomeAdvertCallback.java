/*
 * Receives the advert list reply for the home screen and, when the reply carries no error, hands
 * its body to the fragment's head view, which builds the banner from it.
 */
package com.baidu.tryplaybox.home;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.advert.response.AdvertListResponse;
import com.baidu.tryplaybox.net.BaseRequest;
import com.baidu.tryplaybox.util.StringUtils;

class HomeAdvertCallback implements BaseRequest.ResponseCallback<AdvertListResponse> {
    /**
     * Used both for the activity that the error text needs and for the head view that takes the
     * adverts.
     */
    final HomeFragment fragment;

    HomeAdvertCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(int statusCode, BaseRequest.Response<AdvertListResponse> response) {
        // The banner is updated only when getErrorMessage returns no error text.
        String error = BaseRequest.getErrorMessage(fragment.getActivity(), statusCode, response, R.string.error_net);
        if (StringUtils.isEmpty(error))
            fragment.headView.setAdvertResponse(response.body);
    }
}
