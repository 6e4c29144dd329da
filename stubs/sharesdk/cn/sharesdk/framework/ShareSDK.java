/* Stand-in for ShareSDK (not served). */
package cn.sharesdk.framework;

import android.content.Context;

/**
 * Hands out the share platforms by name (QQ.NAME, QZone.NAME, Wechat.NAME, WechatMoments.NAME).
 */
public class ShareSDK {

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }

    /** The running application: the real SDK is given it at start; here the framework is asked. */
    static Context context() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
