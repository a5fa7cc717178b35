package com.baidu.tryplaybox;

import android.widget.RadioButton;

class RadioCheckTask implements Runnable {
    final RadioClickListener clickListener;

    RadioCheckTask(RadioClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        // checkedId is used as a view id here; if no view has that id, nothing is checked.
        RadioButton radioButton = this.clickListener.owner.activity.findViewById(this.clickListener.checkedId);
        if (radioButton != null) {
            try {
                // Any exception from setChecked is printed and swallowed.
                radioButton.setChecked(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
