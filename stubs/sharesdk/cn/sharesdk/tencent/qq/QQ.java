/* Stand-in for ShareSDK's QQ platform (not served). */
package cn.sharesdk.tencent.qq;

/**
 * Names the QQ platform for ShareSDK.getPlatform.
 */
public class QQ {
    public static final String NAME = "QQ";
}
