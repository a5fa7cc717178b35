/*
 * Turns a tap on an advert head into navigation. otherType picks the kind of target, and for
 * otherType 2 the giftTypeKey narrows it further. otherInfo carries a numeric id for otherType 1
 * and 2, and a page URL for otherType 3. The handler keeps no state and returns without acting
 * when the context or the data is null.
 */
package com.baidu.tryplaybox.advert.click;

import android.content.Context;

import com.baidu.tryplaybox.MainActivity;
import com.baidu.tryplaybox.advert.model.AdvertHead;
import com.baidu.tryplaybox.common.WebViewActivity;
import com.baidu.tryplaybox.exchange.ExchangeECardActivity;
import com.baidu.tryplaybox.exchange.ExchangeGiftInfoActivity;
import com.baidu.tryplaybox.task.TaskDetailActivity;
import com.baidu.tryplaybox.util.StringUtils;

public class AdvertClickHandler {

    public static void handleClick(Context context, AdvertHead data) {
        if ((context == null) || (data == null)) {
            return;
        }

        // otherType 0, and any value outside 1 to 3, opens nothing.
        switch (data.otherType) {
            case 0:
                break;
            case 1: {// 进入任务详情页
                // If otherInfo is null, empty or not an integer (for example "12a"), id stays 0
                // and the detail page still opens with id 0.
                int id = 0;
                try {
                    id = Integer.parseInt(StringUtils.nullToEmpty(data.otherInfo));
                } catch (Exception e) {
                }
                TaskDetailActivity.start(context, id);
            }
            break;
            case 2: {
                // The same parse rule applies here: a bad otherInfo gives id 0 for whichever gift
                // screen is chosen.
                int id = 0;
                try {
                    id = Integer.parseInt(StringUtils.nullToEmpty(data.otherInfo));
                } catch (Exception e) {
                }
                // A giftTypeKey outside 1 to 4 opens nothing, and the parsed id is ignored.
                if (data.giftTypeKey == 1) {// 进入兑换卡券信息页
                    ExchangeECardActivity.start(context, id);
                } else if (data.giftTypeKey == 2) {// 进入礼品信息页
                    ExchangeGiftInfoActivity.start(context, id);
                } else if (data.giftTypeKey == 3) {
                    // Keys 3 and 4 ignore the id and open the main screen with the fixed argument
                    // pairs shown.
                    MainActivity.open(context, 2, 1);
                } else if (data.giftTypeKey == 4) {
                    MainActivity.open(context, 2, 2);
                }
            }
            break;
            case 3: {// 进入网页
                // otherInfo is passed as the page URL and adTitle as its title, both through
                // nullToEmpty.
                WebViewActivity.startWithoutFeedback(context, StringUtils.nullToEmpty(data.otherInfo), StringUtils.nullToEmpty(data.adTitle));
            }
            break;

        }
    }
}
