/*
 * Builds a share sheet whose buttons all route to one click handler. shareInfo must be called
 * before a target is tapped, because it fills the title and text that share copies into the
 * ShareSDK parameters. Tapping a target looks up its platform and toasts a missing-client message
 * if the app is absent; otherwise it shares with this dialog as the result listener. Each result
 * callback posts a message through UIHandler to handleMessage, which closes the dialog and toasts
 * the outcome.
 */
package com.zaltevan.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.mob.tools.utils.UIHandler;
import com.zaltevan.eduapp.R;
import com.zaltevan.entity.EntityCourse;

import java.util.HashMap;

/**
 * A dialog of share targets (QQ, QQ space, WeChat, Moments) for the item set by shareInfo. A target
 * whose app is missing only gets a toast; a share's outcome is toasted and closes the dialog.
 */
public class ShareDialog extends Dialog implements View.OnClickListener, PlatformActionListener, Handler.Callback {
    /**
     * Set by shareInfo; it stays null until shareInfo has run.
     */
    private String title;
    /**
     * The kind-labelled share text: the chosen string resource formatted with the title.
     */
    private String text;

    public ShareDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_share);
        findViewById(R.id.share_qq).setOnClickListener(this);
        findViewById(R.id.share_qzone).setOnClickListener(this);
        findViewById(R.id.share_wechat).setOnClickListener(this);
        findViewById(R.id.share_moments).setOnClickListener(this);
        findViewById(R.id.share_cancel).setOnClickListener(this);
    }

    /**
     * Sets the item to share: a course or live lesson by its name, a news item by its title, each
     * labelled with its kind.
     */
    public void shareInfo(EntityCourse entity, boolean isCourse, boolean isInformation, boolean isLive) {
        // Only the news flag picks getTitle; courses and live lessons use getName.
        title = isInformation ? entity.getTitle() : entity.getName();
        // The course flag wins over the live flag, and with neither set the item is shared as
        // news; for example, isCourse false and isLive true gives share_live.
        int kind = isCourse ? R.string.share_course : isLive ? R.string.share_live : R.string.share_information;
        text = getContext().getString(kind, title);
    }

    @Override
    public void onClick(View view) {
        // The cancel button only dismisses; an id not listed here does nothing.
        switch (view.getId()) {
            case R.id.share_qq:
                share(QQ.NAME, R.string.share_no_qq);
                break;
            case R.id.share_qzone:
                share(QZone.NAME, R.string.share_no_qzone);
                break;
            case R.id.share_wechat:
                share(Wechat.NAME, R.string.share_no_wechat);
                break;
            case R.id.share_moments:
                // Moments uses the same missing-client message as the WeChat target.
                share(WechatMoments.NAME, R.string.share_no_wechat);
                break;
            case R.id.share_cancel:
                dismiss();
                break;
        }
    }

    private void share(String platformName, int noClient) {
        Platform platform = ShareSDK.getPlatform(platformName);
        // Checking the client first means no listener is attached and nothing is sent when the app
        // is absent, and the dialog stays open.
        if (!platform.isClientValid()) {
            Toast.makeText(getContext(), noClient, Toast.LENGTH_SHORT).show();
            return;
        }
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle(title);
        params.setText(text);
        // The listener is set on the platform object before share, so this dialog receives
        // whichever result comes back.
        platform.setPlatformActionListener(this);
        platform.share(params);
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
        report(R.string.share_success);
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        report(R.string.share_failure);
    }

    @Override
    public void onCancel(Platform platform, int action) {
        report(R.string.share_cancelled);
    }

    /** The listener may be called off the main thread: the toast is shown through UIHandler. */
    private void report(int message) {
        // The string resource id travels in arg1, and handleMessage uses it directly as the toast
        // text.
        Message msg = new Message();
        msg.arg1 = message;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Every outcome, whether success, failure or cancel, closes the dialog before the toast is
        // shown.
        dismiss();
        Toast.makeText(getContext(), msg.arg1, Toast.LENGTH_SHORT).show();
        // Returning false marks the message as not consumed by this callback.
        return false;
    }
}
