/* Stand-in for ShareSDK's Platform (not served). */
package cn.sharesdk.framework;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.File;
import java.util.HashMap;

/**
 * A share target. Its client is the target's app on the device: QQ (com.tencent.mobileqq),
 * QZone (com.qzone), Wechat and WechatMoments (com.tencent.mm). A share hands the content to
 * that app with ACTION_SEND; the listener hears onComplete once the app has it, onError (with
 * the cause) when it cannot be handed over.
 */
public class Platform {
    public static final int SHARE_IMAGE = 2;
    /** The action reported to the listener for a share. */
    public static final int ACTION_SHARE = 9;
    private final String clientPackage;
    private PlatformActionListener listener;

    Platform(String name) {
        switch (name) {
            case "QQ":
                clientPackage = "com.tencent.mobileqq";
                break;
            case "QZone":
                clientPackage = "com.qzone";
                break;
            case "Wechat":
            case "WechatMoments":
                clientPackage = "com.tencent.mm";
                break;
            default:
                clientPackage = null;
        }
    }

    /** Whether the target's app is installed. */
    public boolean isClientValid() {
        Context context = ShareSDK.context();
        if (context == null || clientPackage == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(clientPackage, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Sends the image at the image path if one is set, else the text, with the title. */
    public void share(ShareParams params) {
        Intent intent = new Intent(Intent.ACTION_SEND).setPackage(clientPackage)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra(Intent.EXTRA_SUBJECT, params.title);
        if (params.imagePath != null) {
            intent.setType("image/*").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(params.imagePath)));
        } else {
            intent.setType("text/plain").putExtra(Intent.EXTRA_TEXT, params.text);
        }
        try {
            ShareSDK.context().startActivity(intent);
        } catch (RuntimeException e) {
            if (listener != null) {
                listener.onError(this, ACTION_SHARE, e);
            }
            return;
        }
        // onComplete fires as soon as the client app has been started, and onCancel is never
        // called; ShareSDK instead reports the outcome once the client app hands back its result,
        // including a cancel.
        if (listener != null) {
            listener.onComplete(this, ACTION_SHARE, new HashMap<String, Object>());
        }
    }

    public static class ShareParams {
        private String title;
        private String text;
        private String imagePath;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        /** The content says what is shared (an image path makes it an image), so the type adds nothing. */
        public void setShareType(int shareType) {
        }
    }
}
