/*
 * Unit tests PlayerUtils' static helpers under Robolectric: fallback URL building from host
 * groups, text decoding, colour bit handling, extensions, MD5 digests, avatar URL choice and list
 * partitioning. Each test calls a helper with fixed inputs and compares the exact result, so any
 * change to a format these helpers produce fails here.
 */
package com.zalrerex.media.player.stats;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.zalrerex.sdk.module.DefaultAvatarBean;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayerUtilsTest {
    /**
     * One host group. Its order, b.com before a.com, sets the order of the fallback hosts, and
     * only urls whose host is in the group are given other hosts.
     */
    private static final List<List<String>> GROUPS = Collections.singletonList(Arrays.asList("b.com", "a.com"));

    /** Fallbacks: each host of the url's group in order, .jpeg before .jpg, the query kept. */
    @Test
    public void fallbackUrlsFollowTheHostGroup() {
        // The a.com url yields both hosts of its group, b.com first, each trying .jpeg then .jpg,
        // with path and query unchanged.
        assertEquals(Arrays.asList("https://b.com/x/y.jpeg?v=1", "https://b.com/x/y.jpg?v=1", "https://a.com/x/y.jpeg?v=1", "https://a.com/x/y.jpg?v=1"),
                PlayerUtils.buildFallbackUrls("https://a.com/x/y.jpg?v=1", GROUPS, true));
        // A host outside the group keeps its own host, and a .jpeg url is still followed by its
        // .jpg variant.
        assertEquals(Arrays.asList("http://c.com/p/y.jpeg", "http://c.com/p/y.jpg"),
                PlayerUtils.buildFallbackUrls("http://c.com/p/y.jpeg", GROUPS, true));
        // With the flag true, a .png url gets a lowercased .jpeg form ahead of the url as given.
        assertEquals(Arrays.asList("http://127.0.0.1:8080/img/p.jpeg", "http://127.0.0.1:8080/img/P.png"),
                PlayerUtils.buildFallbackUrls("http://127.0.0.1:8080/img/P.png", GROUPS, true));
        // With the flag false there are no variants, only the url itself.
        assertEquals(Arrays.asList("http://127.0.0.1:8080/img/p.png"),
                PlayerUtils.buildFallbackUrls("http://127.0.0.1:8080/img/p.png", GROUPS, false));
        // A path with no scheme or host comes back alone, even with the flag true.
        assertEquals(Arrays.asList("/img/p.jpg"), PlayerUtils.buildFallbackUrls("/img/p.jpg", GROUPS, true));
    }

    @Test
    public void colorsAndText() {
        // urlDecode handles both %XX and %uXXXX escapes: %20 becomes a space and %u0041 becomes A.
        assertEquals("a A", PlayerUtils.urlDecode("a%20%u0041"));
        // stripAlpha clears only the top byte and leaves a value without alpha unchanged.
        assertEquals(0xFF0000, PlayerUtils.stripAlpha(0x80FF0000));
        assertEquals(0x123456, PlayerUtils.stripAlpha(0x123456));
        // intToColor sets full alpha above the given value, so 255 becomes opaque blue.
        assertEquals(0xFF0000FF, PlayerUtils.intToColor(255));
        // getExtension takes everything from the last dot, dot included, so earlier dots in the
        // name are ignored.
        assertEquals(".mp4", PlayerUtils.getExtension("a/b.c.mp4"));
        // md5 returns lowercase 32-character hex, checked here against fixed digests.
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", PlayerUtils.md5(""));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", PlayerUtils.md5("abc"));
    }

    @Test
    public void avatarsByAccountAndRole() {
        // The avatar bean is read from JSON, with one url per role.
        DefaultAvatarBean bean = new Gson().fromJson("{\"spadmin\":\"s\",\"admin\":\"a\",\"user\":\"u\"}", DefaultAvatarBean.class);
        // For account type 1 and a plain user, the url is built under the given prefix from the id
        // instead of being taken from the bean.
        assertEquals("p/avatar/235/400/1000/1000.jpg", PlayerUtils.getAvatarUrl(1, 1000, "user", "p", bean));
        // Type 2 takes the role's entry from the bean.
        assertEquals("a", PlayerUtils.getAvatarUrl(2, 1000, "admin", "p", bean));
        // spadmin gets its bean entry even with type 1 and an empty prefix.
        assertEquals("s", PlayerUtils.getAvatarUrl(1, 1000, "spadmin", "", bean));
        // An unknown role falls back to the user entry.
        assertEquals("u", PlayerUtils.getAvatarUrl(2, 1000, "guest", "p", bean));
        // Without a bean the result is null.
        assertEquals(null, PlayerUtils.getAvatarUrl(2, 1000, "user", "p", null));
        // With nothing stored under ResponseHeader, the expected value is an empty string rather
        // than the given default.
        assertEquals("", PlayerUtils.getPreference(RuntimeEnvironment.getApplication(), "ResponseHeader", "none"));
    }

    @Test
    public void partitionsInHundreds() {
        // 250 items in chunks of 100 give 100, 100 and a final 50, with no empty trailing part.
        List<List<Integer>> parts = PlayerUtils.partitionList(Collections.nCopies(250, 1), 100);
        assertEquals(Arrays.asList(100, 100, 50), Arrays.asList(parts.get(0).size(), parts.get(1).size(), parts.get(2).size()));
        assertEquals(3, parts.size());
    }
}
