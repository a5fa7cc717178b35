/*
 * Click handler for the address list screen that opens the add-or-modify address screen whatever
 * view was clicked.
 */
package com.baidu.tryplaybox.personal;

import android.view.View;

class AddAddressClickListener implements View.OnClickListener {


    final AddressActivity activity;

    AddAddressClickListener(AddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AddModifyAddressActivity.start(activity);
    }
}
