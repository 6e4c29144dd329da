/*
 * Signs stats requests by passing the plaintext unchanged to PlayerUtils.md5 and returning its
 * result.
 */
package com.zalrerex.media.player.stats;

/**
 * Signature of the stats requests.
 */
final class SignUtil {

    /**
     * The MD5 hex digest of the plaintext.
     */
    static String sign(String plaintext) {
        return PlayerUtils.md5(plaintext);
    }
}
