/*
 * Builds and fills one reward row in a list: createView inflates the layout and caches its child
 * views, and bindView uses those cached views to draw the connector lines, marker, title, progress
 * and claim button for a TaskState. Tapping an unclaimed row's button shows a loading dialog and
 * sends a bonus-claim request. Its AwardClaimCallback updates the row and calls onClaimSuccess,
 * which subclasses override to refresh their own list.
 */
package com.baidu.tryplaybox.award.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.abs.ItemViewHolder;
import com.baidu.tryplaybox.account.utils.AccountManager;
import com.baidu.tryplaybox.award.AwardGrowupFragment;
import com.baidu.tryplaybox.award.request.GrowBonusRequest;
import com.baidu.tryplaybox.award.response.UserAward;
import com.baidu.tryplaybox.award.task.TaskState;
import com.baidu.tryplaybox.util.LoadingDialogHelper;
import com.baidu.tryplaybox.util.StringUtils;
import com.baidu.tryplaybox.view.ProgressTextView;

public class AwardItemHolder implements View.OnClickListener,ItemViewHolder<TaskState> {
    private View lineTop,lineBottom;
    protected ImageView markView;
    protected TextView titleView;
    protected Context context;
    /**
     * The state last passed to bindView; claimReward reads its upId and upType, and the claim
     * callback sets its status.
     */
    protected TaskState item;

    protected ProgressTextView progressView;
    protected Button claimButton;
    protected LoadingDialogHelper loadingDialog;


    @Override
    public View createView(Context context) {
        // The dialog and context kept here are reused by claimReward and the claim callback after
        // binding.
        loadingDialog = new LoadingDialogHelper(context);
        this.context = context;
        View root = LayoutInflater.from(context).inflate(R.layout.list_award_item_layout, null);
        lineTop = root.findViewById(R.id.line_top);
        lineBottom = root.findViewById(R.id.line_bottom);
        titleView = root.findViewById(R.id.award_title);
        markView = root.findViewById(R.id.award_mark);
        claimButton = root.findViewById(R.id.award_button);
        progressView = root.findViewById(R.id.award_progress);

        return root;
    }

    @Override
    public void bindView(Context context, TaskState state, View convertView) {
        item = state;
        // Only these three placements change the lines; any other value leaves the visibility from
        // the previous bind.
        switch (state.placement){
            case TOP:
                lineTop.setVisibility(View.INVISIBLE);
                lineBottom.setVisibility(View.VISIBLE);
                break;
            case BOTTOM:
                lineTop.setVisibility(View.VISIBLE);
                lineBottom.setVisibility(View.INVISIBLE);
                break;
            case ALL:
                lineTop.setVisibility(View.VISIBLE);
                lineBottom.setVisibility(View.VISIBLE);
                break;
        }
        // The id picks one of four marker drawables in turn, e.g. id 6 gives 6 % 4 = 2 and the
        // third icon; a negative id gives a negative remainder, matches no case and keeps the old
        // image.
        switch(item.id%4){
            case 0:
                markView.setImageResource(R.drawable.ico_growup_point_1);
                break;
            case 1:
                markView.setImageResource(R.drawable.ico_growup_point_2);
                break;
            case 2:
                markView.setImageResource(R.drawable.ico_growup_point_3);
                break;
            case 3:
                markView.setImageResource(R.drawable.ico_growup_point_4);
                break;
        }
        titleView.setText(StringUtils.nullToEmpty(item.title));
        progressView.setProgress(item.curProgress,item.totalProgress);
        // The money value is inserted as text into the award_money format string.
        claimButton.setText(String.format(context.getResources().getString(R.string.award_money),
                String.valueOf(item.money)));
        // Status 1 means the reward has already been claimed
        if(item.status == 1){
            claimButton.setBackgroundResource(R.drawable.selector_award_gray_btn);
            claimButton.setOnClickListener(null);
        }else{
            claimButton.setBackgroundResource(R.drawable.selector_award_blue_btn);
            claimButton.setOnClickListener(this);
        }

    }

    @Override
    public void setupView(Context context, View view) {
        // Clears the button's listener; bindView sets it again for unclaimed rows.
        claimButton.setOnClickListener(null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.award_button:
                claimReward();
                break;
            default:
                break;
        }
    }

    protected void claimReward(){
        // Shown before sending; AwardClaimCallback dismisses it whatever the outcome.
        loadingDialog.show();
        int uid = AccountManager.getInstance().getUid(context);
        GrowBonusRequest.create(context, uid, item.upId, item.upType)
                .send(new AwardClaimCallback(this));
    }

    protected void onClaimSuccess(UserAward award){
        // The default hook asks the grow-up list to refresh; subclasses replace it for their own
        // lists.
        AwardGrowupFragment.sendRefreshBroadcast(context);
    }
}
