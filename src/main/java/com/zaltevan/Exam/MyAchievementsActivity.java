/*
 * Loads the page named by the "shareRoute" intent extra into a WebView, and when a share button is
 * tapped, draws the whole page into a JPEG on external storage and shares that image to one of
 * four platforms through ShareSDK. Each share button first writes the snapshot and then calls
 * share, which passes only the file path to the platform. The platform reports back through the
 * PlatformActionListener callbacks. Each callback posts a message tagged with an outcome code in
 * arg1 through UIHandler to handleMessage, which closes the activity and shows a toast for that
 * outcome.
 */
package com.zaltevan.Exam;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.mob.tools.utils.UIHandler;
import com.zaltevan.base.BaseActivity;
import com.zaltevan.eduapp.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

public class MyAchievementsActivity extends BaseActivity implements PlatformActionListener, Handler.Callback {
    @BindView(R.id.wb_exam_result)
    WebView webView;

    /**
     * Page URL read in initComponent; it is loaded into webView, and the page image rather than
     * this link is what gets shared.
     */
    String shareRoute;///分享URL
    /**
     * Message.what for every share callback; handleMessage switches only on arg1 (1 success, 2
     * error, 3 cancel).
     */
    private static final int MSG_ACTION_CALLBACK = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // This must run before any WebView is created, so it comes ahead of super.onCreate.
            // Without it, on Lollipop and later, drawing the WebView to a canvas captures only the
            // visible part, not the full page the snapshot needs.
            WebView.enableSlowWholeDocumentDraw();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_my_achievements;
    }

    @Override
    protected void initComponent() {
        shareRoute = getIntent().getStringExtra("shareRoute");//分享URL
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);// 页面内容加载自适应屏幕
        webSettings.setUseWideViewPort(true);// 设置此属性，可任意比例缩放。大视图模式
        webSettings.setLoadWithOverviewMode(true);
        // The loading indicator is dismissed only from onPageFinished in the client set below.
        showLoading(this);
        webView.setDrawingCacheEnabled(true);
        webView.loadUrl(shareRoute);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                cancelLoading();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void addListener() {

    }

    @OnClick({R.id.tv_exam_result_wx, R.id.tv_exam_result_wxcircle, R.id.tv_exam_result_qq, R.id.tv_exam_result_qzone, R.id.iv_back})
    public void onClick(View view) {
        // Back is handled before the switch and returns, so it never reaches the snapshot code.
        if (view.getId() == R.id.iv_back) {
            finish();
            return;
        }
        // Buttons map to share types as wx 2, wxcircle 3, qq 1, qzone 4, matching the codes listed
        // in share.
        switch (view.getId()) {
            case R.id.tv_exam_result_wx:
                getFullWebViewSnapshot(webView);
                share(2);
                break;
            case R.id.tv_exam_result_wxcircle:
                getFullWebViewSnapshot(webView);
                share(3);
                break;
            case R.id.tv_exam_result_qq:
                getFullWebViewSnapshot(webView);
                share(1);
                break;
            case R.id.tv_exam_result_qzone:
                getFullWebViewSnapshot(webView);
                share(4);
                break;

        }
    }

    /**
     * 获取webView截图
     * @param webView
     */
    public void getFullWebViewSnapshot(WebView webView) {
        float scale = webView.getScale(); //webView的缩放倍数
        // Example: a content height of 1000 at scale 2.0 gives a bitmap 2000 pixels tall. getWidth
        // is the view's current width, so the full page height but only the on-screen width is
        // drawn.
        int height = (int) (webView.getContentHeight() * scale); //webView上下文内容的高度
        // ARGB_8888 takes 4 bytes per pixel, so a 1080 by 2000 bitmap needs about 8.6 MB.
        Bitmap bitmap = Bitmap.createBitmap(webView.getWidth(), height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        webView.draw(canvas);
        // Same fixed path that share reads; any earlier snapshot is deleted so the new one
        // replaces it.
        File shareFile = new File("/sdcard/longtupage.jpg");
        if(shareFile.exists()) {
            shareFile.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(shareFile.getAbsoluteFile());
            if (null != out) {
                // Quality 90 of 100; JPEG has no alpha channel, so transparent areas do not carry
                // over.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 分享
    public void share(int type) {
        // Each case checks that the platform's client app is installed, or else shows a toast and
        // shares nothing. A type outside 1 to 4 matches no case and does nothing.
        Platform platform;
        //type   1:qq   2：微信   3：朋友圈   4：空间
        switch (type) {
            case 1:
                if (ShareSDK.getPlatform(QQ.NAME).isClientValid()) {
                    final Platform.ShareParams shareParams = new Platform.ShareParams();
                    shareParams.setImagePath("/sdcard/longtupage.jpg");
                    platform = ShareSDK.getPlatform(QQ.NAME);
                    platform.setPlatformActionListener(this);
                    // 执行图文分享
                    platform.share(shareParams);
                } else {
                    Toast.makeText(this, "请安装QQ客户端", Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:
                if (ShareSDK.getPlatform(Wechat.NAME).isClientValid()) {
                    final Platform.ShareParams shareParams = new Platform.ShareParams();
                    // Only the two WeChat cases set SHARE_IMAGE explicitly; the QQ and QZone cases
                    // set just the image path.
                    shareParams.setShareType(Platform.SHARE_IMAGE);
                    shareParams.setImagePath("/sdcard/longtupage.jpg");
                    platform = ShareSDK.getPlatform(Wechat.NAME);
                    platform.setPlatformActionListener(this);
                    // 执行图文分享
                    platform.share(shareParams);
                } else {
                    Toast.makeText(this, "请安装微信客户端", Toast.LENGTH_SHORT).show();
                }
                break;
            case 3:
                if (ShareSDK.getPlatform(WechatMoments.NAME).isClientValid()) {
                    final Platform.ShareParams shareParams = new Platform.ShareParams();
                    shareParams.setShareType(Platform.SHARE_IMAGE);
                    shareParams.setImagePath("/sdcard/longtupage.jpg");
                    platform = ShareSDK.getPlatform(WechatMoments.NAME);
                    platform.setPlatformActionListener(this);
                    // 执行图文分享
                    platform.share(shareParams);
                } else {
                    Toast.makeText(this, "请安装微信客户端", Toast.LENGTH_SHORT).show();
                }
                break;
            case 4:
                if (ShareSDK.getPlatform(QZone.NAME).isClientValid()) {
                    final Platform.ShareParams shareParams = new Platform.ShareParams();
                    shareParams.setImagePath("/sdcard/longtupage.jpg");
                    platform = ShareSDK.getPlatform(QZone.NAME);
                    platform.setPlatformActionListener(this);
                    platform.share(shareParams);
                } else {
                    Toast.makeText(this, "请安装QQ空间客户端", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
        Message msg = new Message();
        msg.what = MSG_ACTION_CALLBACK;
        // arg1 1 marks success; arg2 carries the action code and obj the platform, though
        // handleMessage reads only arg1.
        msg.arg1 = 1;
        msg.arg2 = action;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        Message msg = new Message();
        msg.what = MSG_ACTION_CALLBACK;
        msg.arg1 = 2;
        msg.arg2 = action;
        // For errors obj carries the throwable instead of the platform.
        msg.obj = throwable;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public void onCancel(Platform platform, int action) {
        Message msg = new Message();
        msg.what = MSG_ACTION_CALLBACK;
        msg.arg1 = 3;
        msg.arg2 = action;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // The activity is closed on every callback whatever the outcome; an arg1 outside 1 to 3
        // closes it without a toast.
        finish();
        switch (msg.arg1) {
            case 1: {
                Toast.makeText(this, "分享成功", Toast.LENGTH_SHORT).show();  // 成功
            }
            break;
            case 2: {
                Toast.makeText(this, "分享失败", Toast.LENGTH_SHORT).show();// 失败
            }
            break;
            case 3: {
                Toast.makeText(this, "分享取消", Toast.LENGTH_SHORT).show();// 取消
            }
            break;
        }
        // Returning false tells the handler that this callback did not consume the message.
        return false;
    }
}
