/*
 * Bottom share panel that sends a title, description and link to WeChat chat, WeChat Moments, QQ
 * or Weibo. onClick routes each of the four rows by id to one method per target. The two WeChat
 * targets share sendWebpage and sendImage and differ only in the scene flag, and they leave the
 * dialog open. QQ and Weibo each build their own SDK request and dismiss the dialog afterwards.
 * The WeChat API object is created on first use and kept in wxApi.
 */
package com.baidu.tryplaybox.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.abs.BaseDialog;
import com.baidu.tryplaybox.util.BitmapUtil;
import com.baidu.tryplaybox.util.ScreenUtils;
import com.baidu.tryplaybox.util.ToastUtils;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.utils.Utility;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXImageObject;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;
import com.tencent.tauth.Tencent;

import java.io.File;

public class ShareDialog extends BaseDialog {
	
    private String title;
    private String description;
    private String webpageUrl;
    /**
     * Constructor context, used for toasts, the screen width and the QQ and Weibo SDKs, which send
     * only when it is an Activity.
     */
    private Context context2;
    /**
     * 0 shares the link fields and 1 shares imageFile; other values make the WeChat rows do
     * nothing. QQ and Weibo always share the link.
     */
    private int shareType = 0;
    /**
     * Image shared when shareType is 1; only the WeChat image path reads it.
     */
    private File imageFile;
	
    private static final String WX_APPID = "YOUR_WECHAT_APP_ID"; // wechat
    private IWXAPI wxApi;
    
    /**
     * 分享链接的对话框
     * @param title 分享标题
     * @param description 分享描述
     * @param webpageUrl 分享链接
     */
	public ShareDialog(Context context, String title, String description, String webpageUrl) {
		// The constructor does not call show(); the caller must, and show() also applies the
		// bottom layout.
		super(context);
		setCanceledOnTouchOutside(true);
		context2 = context;
		shareType = 0; // 分享链接
        this.title = title;
        this.description = description;
        this.webpageUrl = webpageUrl;
	}
	
	@Override
	public void show() {
		// The window attributes are set after super.show(), placing the panel at the bottom with
		// full screen width and content height each time it is shown.
		super.show();
		Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ScreenUtils.getScreenWidth(context2); // 设置宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp); 
	}

	@Override
	protected View createContentView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.dialog_share, null);
	}

	@Override
	protected void onViewInflated(View contentView) {
		super.onViewInflated(contentView);
		// Hands the four share rows to the base dialog's click binding; their clicks come back
		// through onClick below.
		bindClickListeners(contentView, 
				R.id.share_wechat_layout,
				R.id.share_moments_layout,
				R.id.share_qq_layout,
				R.id.share_weibo_layout);
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.share_wechat_layout:
			shareToWeChat();
			break;
		case R.id.share_moments_layout:
			shareToMoments();
			break;
		case R.id.share_weibo_layout:
			shareToWeibo();
			break;
		case R.id.share_qq_layout:
			shareToQq();
			break;
		default:
			break;
		}
	}
	
	private void shareToWeChat() {
		switch (shareType) {
		case 0:
			sendWebpage(title, description, webpageUrl, false);
			break;
		case 1: 
			// Requires imageFile to be set whenever shareType is 1.
			sendImage(imageFile.getAbsolutePath(), false);
			break;
		case 2:
		default:
			break;
		}
	}
	
	private void shareToMoments() {
		switch (shareType) {
		case 0:
			// Same content as the chat share; true selects the Moments scene.
			sendWebpage(title, description, webpageUrl, true);
			break;
		case 1: 
			sendImage(imageFile.getAbsolutePath(), true);
			break;
		case 2:
		default:
			break;
		}
	}
	
	private void shareToQq() {
        Tencent tencent = Tencent.createInstance("YOUR_QQ_APP_ID", context2);
        if (tencent == null) { // 未安装qq
        	ToastUtils.showToast(context2, R.string.share_noinstall_qq);
        } else {
            try {
                // The bundle carries a request type, the title, summary, target URL and a flag,
                // under the keys the Tencent SDK reads.
                Bundle params = new Bundle();
                params.putInt("req_type", 1);
                params.putString("title", title);
                params.putString("summary", description);
                params.putString("targetUrl", webpageUrl);
                params.putInt("cflag", 2);
                // Sharing needs an Activity; with any other context nothing is sent, but finally
                // still dismisses the dialog.
                if (context2 instanceof Activity) {
                    tencent.shareToQQ((Activity) context2, params, null);
                }
            } catch (Exception e) {
            	// Any SDK failure shows the same not-installed toast.
            	ToastUtils.showToast(context2, R.string.share_noinstall_qq);
            	e.printStackTrace();
            } finally {
            	dismiss();
            }
        }
	}
	
	private void shareToWeibo() {
        IWeiboShareAPI wbApi = WeiboShareSDK.createWeiboAPI(context2, "YOUR_WEIBO_APP_KEY");
        // If wbApi is null or Weibo is not installed, a toast is shown and the dialog stays open.
        if (wbApi == null || !wbApi.isWeiboAppInstalled()) {
        	ToastUtils.showToast(context2, R.string.share_noinstall_weibo);
        } else {
            try {
                // registerApp runs on every Weibo share, before the request is built.
                wbApi.registerApp();
                WebpageObject webpageObject = new WebpageObject();
                // Each share gets a fresh GUID. The launcher icon serves as the thumbnail, and the
                // description also fills the default text.
                webpageObject.identify = Utility.generateGUID();
                webpageObject.title = title;
                webpageObject.description = description;
                webpageObject.setThumbImage(BitmapFactory.decodeResource(context2.getResources(), R.drawable.ic_launcher));
                webpageObject.actionUrl = webpageUrl;
                webpageObject.defaultText = description;
                WeiboMessage message = new WeiboMessage();
                message.mediaObject = webpageObject;

                SendMessageToWeiboRequest request = new SendMessageToWeiboRequest();
                // The current time in milliseconds identifies the request.
                request.transaction = String.valueOf(System.currentTimeMillis());
                request.message = message;
                if (context2 instanceof Activity) {
                    wbApi.sendRequest((Activity) context2, request);
                }
            } catch (Exception e) {
            	// Once the try block is entered, a failure shows the not-installed toast, and the
            	// dialog is dismissed either way.
            	ToastUtils.showToast(context2, R.string.share_noinstall_weibo);
            	e.printStackTrace();
            } finally {
            	dismiss();
            }
        }
	}
	
    /**
     * Shares a link to WeChat. toCircle true targets Moments and needs timeline support; false
     * targets chat and only needs the app installed. A failed check shows a toast and returns
     * without sending.
     */
    private void sendWebpage(String title, String description, String url, boolean toCircle) {
        ensureWxApi();

        if (toCircle) {
            if (!isTimelineSupported(wxApi)) {
            	ToastUtils.showToast(context2, R.string.share_nosupport_wxscenetimeline);
                return;
            }
        } else {
            if (!isWxAppInstalled(wxApi)) {
            	ToastUtils.showToast(context2, R.string.share_noinstall_wxapp);
                return;
            }
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        // The launcher icon is encoded into thumbData before the bitmap is recycled.
        Bitmap bmp = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ic_launcher);
        msg.thumbData = BitmapUtil.bmpToByteArray(bmp, true);
        bmp.recycle();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Prefixing the type to the current milliseconds gives each request its own transaction
        // id.
        req.transaction = buildTransactionId("webpage");
        req.message = msg;
        req.scene = toCircle ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        wxApi.sendReq(req);
    }
    
    /**
     * Runs the same WeChat checks as sendWebpage and then also requires imageFile to exist;
     * filePath comes from that file.
     */
    private void sendImage(String filePath, boolean toCircle) {
        ensureWxApi();

        if (toCircle) {
            if (!isTimelineSupported(wxApi)) {
                ToastUtils.showToast(context2, R.string.share_nosupport_wxscenetimeline);
                return;
            }
        } else {
            if (!isWxAppInstalled(wxApi)) {
                ToastUtils.showToast(context2, R.string.share_noinstall_wxapp);
                return;
            }
        }
		if (!imageFile.exists()) {
        	ToastUtils.showToast(context2, R.string.send_img_file_not_exist);
        } else {
            WXImageObject imageObject = new WXImageObject();
            imageObject.setImagePath(filePath);
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imageObject;
            Bitmap bmp = BitmapFactory.decodeFile(filePath);
            // A 150 by 150 scaled copy serves as the thumbnail, and the full bitmap is recycled
            // once the copy exists. The main content sends only the image path.
            Bitmap thumb = Bitmap.createScaledBitmap(bmp, 150, 150, true);
            bmp.recycle();
            msg.thumbData = BitmapUtil.bmpToByteArray(thumb, true);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransactionId("img");
            req.message = msg;
            req.scene = toCircle ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
            wxApi.sendReq(req);
        }
	}

    /**
     * Returns the method name followed by the current milliseconds, or the milliseconds alone when
     * method is null.
     */
    private String buildTransactionId(String method) {
        return ((method == null) ? String.valueOf(System.currentTimeMillis()) : method + System.currentTimeMillis());
    }

    private void ensureWxApi() {
        // Created on first use and reused afterwards, so registerApp runs only at creation.
        if (wxApi == null) {
        	wxApi = WXAPIFactory.createWXAPI(getContext(), WX_APPID, false);
        	wxApi.registerApp(WX_APPID);
        }
    }
    
    /**
     * A missing API object counts as WeChat not installed.
     */
    private boolean isWxAppInstalled(IWXAPI wxApi) {
        return wxApi != null ? wxApi.isWXAppInstalled() : false;
    }

    // 支持分享到朋友圈的最低版本
    private boolean isTimelineSupported(IWXAPI wxApi) {
        // A null wxApi counts as unsupported. Otherwise WeChat's API level must reach the threshold.
        return wxApi != null && wxApi.getWXAppSupportAPI() >= 553779201;
    }
}
