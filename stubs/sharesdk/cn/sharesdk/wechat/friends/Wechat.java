/* Stand-in for ShareSDK's Wechat platform (not served). */
package cn.sharesdk.wechat.friends;

/**
 * Names the WeChat platform for ShareSDK.getPlatform.
 */
public class Wechat {
    public static final String NAME = "Wechat";
}
