/*
 * Click handler that opens the add-or-modify address screen from the address selector activity,
 * whichever view was clicked.
 */
package com.baidu.tryplaybox.personal;

import android.view.View;

class AddressSelectorClickListener implements View.OnClickListener {


    final AddressSelectorActivity activity;

    AddressSelectorClickListener(AddressSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AddModifyAddressActivity.start(activity);
    }
}
