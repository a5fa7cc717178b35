/*
 * Shows two entry rows that open offer walls, one from AdWall and one from DOW. initViews caches
 * the telephony service and wires both rows to onClick. onClick sends a logged-out user to the
 * login screen; otherwise it gives the chosen wall the user's uid and opens it. A missing SIM only
 * triggers a warning toast.
 */
package com.baidu.tryplaybox.task;

import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.dow.android.DOW;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.abs.AbsFragment;
import com.baidu.tryplaybox.account.UserLoginActivity;
import com.baidu.tryplaybox.account.utils.AccountManager;
import com.baidu.tryplaybox.util.ToastUtils;

import net.midi.wall.sdk.AdWall;

public class MoreTaskFragment extends AbsFragment {

    private TelephonyManager telephonyManager;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_more_task_layout, container, false);
    }

    @Override
    protected void initViews(View contentView) {
        // This may be null. hasSimCard treats a null service the same as a missing SIM.
        telephonyManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);

        // 绑定监听器
        int ids[] = new int[]{
                R.id.midi_layout,
                R.id.domob_layout,
        };
        setClickListeners(contentView, ids);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // A logged-out tap goes to login and returns here, so neither wall is opened from this
        // handler without a logged-in uid.
        if (!AccountManager.getInstance().isLoggedIn(getActivity())) {
            UserLoginActivity.start(getActivity());
            return;
        }

        switch (view.getId()) {
            case R.id.midi_layout:  // Midi墙
                // The toast is only a warning: the wall still opens on the lines below.
                if (!hasSimCard())
                    ToastUtils.showToast(getActivity(), R.string.no_sim_midi);
                // The user parameter is set before showAppOffers, so the wall opens with this
                // account's uid. The DOW branch sets its user id before show in the same way.
                AdWall.setUserParam(String.valueOf(AccountManager.getInstance().getUid(getActivity())));
                AdWall.showAppOffers(null);
                break;

            case R.id.domob_layout: // Domob墙
                if (!hasSimCard())
                    ToastUtils.showToast(getActivity(), R.string.no_sim_domob);
                DOW.getInstance(getActivity()).setUserId(String.valueOf(AccountManager.getInstance().getUid(getActivity())));
                DOW.getInstance(getActivity()).show(getActivity());
                break;

        }
    }

    private boolean hasSimCard() {

        // 检测是否插有SIM卡
        return telephonyManager != null && telephonyManager.getSimState() != TelephonyManager.SIM_STATE_ABSENT;
    }
}
