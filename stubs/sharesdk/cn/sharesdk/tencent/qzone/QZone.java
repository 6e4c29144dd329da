/* Stand-in for ShareSDK's QZone platform (not served). */
package cn.sharesdk.tencent.qzone;

/**
 * Names the QZone platform for ShareSDK.getPlatform.
 */
public class QZone {
    public static final String NAME = "QZone";
}
