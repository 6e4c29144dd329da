/* Stand-in for ShareSDK's WechatMoments platform (not served). */
package cn.sharesdk.wechat.moments;

/**
 * Names the WeChat Moments platform for ShareSDK.getPlatform.
 */
public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
