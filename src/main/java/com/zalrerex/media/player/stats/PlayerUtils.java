/*
 * Static helpers for a media player: colour-int conversion, a percent and %u decoder, avatar URL
 * selection, MD5 hex digests, list partitioning and Retrofit/OkHttp client creation. A
 * process-wide host-group table set through setHostGroups drives host failover. findHostGroup
 * returns the hosts of every group that contains a URL's host, and proceedWithFallback, called
 * from an OkHttp interceptor, retries the request against those hosts before one last attempt with
 * the original request. buildFallbackUrls derives candidate URLs the same way from groups passed
 * in, optionally adding .jpeg/.jpg alternates for images. The class also acts as an HTTP response
 * callback that ignores the reply.
 */
package com.zalrerex.media.player.stats;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.text.TextUtils;

import com.zalrerex.media.player.http.HttpClient;
import com.zalrerex.sdk.data.UserAgentUtil;
import com.zalrerex.sdk.http.RetrofitGenerator;
import com.zalrerex.sdk.log.ZalreRexLogger;
import com.zalrerex.sdk.module.DefaultAvatarBean;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class PlayerUtils implements HttpClient.ResponseCallback {
    /**
     * Host groups read by findHostGroup, where each inner list holds interchangeable hosts; null
     * until setHostGroups is called.
     */
    private static List<List<String>> hostGroups;

    /**
     * Package-private so StatsReporter in the same package can create an instance to pass as a
     * response callback.
     */
    PlayerUtils() {
    }

    /**
     * Renders color as hex, left-pads it to six digits and parses it with a leading #, which gives
     * an opaque colour; e.g. 0xFF00 gives "ff00", padded to "00ff00", which parses as opaque
     * green. A value needing more than six hex digits makes the substring end negative and throws.
     */
    public static int intToColor(int color) {
        String str = Integer.toHexString(color);
        // 头部补 0 至 6 位
        String padded = "000000".substring(0, "000000".length() - str.length()) + str;
        if (padded.equals("0")) {
            return 0;
        }
        return Color.parseColor("#" + padded);

    }

    /**
     * Decodes %XX escapes and %uXXXX escapes into single chars and copies other text unchanged;
     * '+' stays '+'. Each pass either consumes one escape or copies up to the next %. Example:
     * "a%20b%u0041" gives "a b" followed by 'A'. A % without enough hex digits after it throws.
     */
    public static String urlDecode(String str) {
        StringBuffer result;
        int position;
        int percentIndex;

        position = 0;
        result = new StringBuffer();
        result.ensureCapacity(str.length());
        percentIndex = -1;
        while (position < str.length()) {
            percentIndex = str.indexOf("%", position);
            if (percentIndex == position) {
                // %u is followed by four hex digits; a plain % is followed by two.
                if (str.charAt(percentIndex + 1) == 'u') {
                    result.append((char) Integer.parseInt(str.substring(percentIndex + 2, percentIndex + 6), 16));
                    position = percentIndex + 6;
                } else {
                    result.append((char) Integer.parseInt(str.substring(percentIndex + 1, percentIndex + 3), 16));
                    position = percentIndex + 3;
                }
            } else if (percentIndex == -1) {
                result.append(str.substring(position));
                position = str.length();
            } else {
                result.append(str.substring(position, percentIndex));
                position = percentIndex;
            }
        }
        return result.toString();
    }

    /**
     * Type 1 accounts with a base URL get a path sharded by userId modulo 255, 600 and 1204; e.g.
     * userId 1000 on base B gives B/avatar/235/400/1000/1000.jpg. Otherwise the role's default is
     * taken from avatarBean, with unknown roles getting the user avatar; the result is null when
     * neither applies. A null userRole throws in the switch when avatarBean is set.
     */
    public static String getAvatarUrl(int accountType, int userId, String userRole, String profileUrl, DefaultAvatarBean avatarBean) {
        String avatar = null;
        if (accountType == 1 && !TextUtils.isEmpty(profileUrl)) {
            avatar = profileUrl + "/avatar/" + userId % 255 + "/" + userId % 600 + "/" + userId % 1204 + "/" + userId + ".jpg";
        } else if (avatarBean != null) {
            switch (userRole) {
                case "spadmin":
                    avatar = avatarBean.getSpadmin();
                    break;
                case "admin":
                    avatar = avatarBean.getAdmin();
                    break;
                case "user":
                    avatar = avatarBean.getUser();
                    break;
                default:
                    avatar = avatarBean.getUser();
                    break;
            }
        }
        return avatar;
    }

    /**
     * 获取 SharedPreferences 中的字符串
     *
     * @param key 键值
     * @return 对应的值，不存在时为空字符串
     */
    public static String getPreference(Context context, String funcType, String key) {
        // funcType names the preferences file, opened in private mode.
        return context.getSharedPreferences(funcType, Context.MODE_PRIVATE).getString(key, "");
    }

    /**
     * Collects, in group order, all hosts of every group that lists the URL's host, so a host in
     * two groups yields both groups. The original host is included. Returns null when no groups
     * are set and an empty list when none match.
     */
    public static ArrayList<String> findHostGroup(URL targetUrl) {
        ArrayList<String> backHostGroup = null;
        if (hostGroups != null) {
            backHostGroup = new ArrayList<>();
            for (int i = 0; i < hostGroups.size(); i++) {
                for (String host : hostGroups.get(i)) {
                    if (host.equals(targetUrl.getHost())) {
                        backHostGroup.addAll(hostGroups.get(i));
                        // Ends the scan of this group once it matches, so the group is added only
                        // once.
                        break;
                    }
                }
            }
        }
        return backHostGroup;
    }

    /**
     * 获取所有备用路径
     *
     * @param hostGroups host分组
     * @param imageVariants 为 true 时为图片额外生成 .jpg/.jpeg 互换的路径
     */
    public static List<String> buildFallbackUrls(String url, List<List<String>> hostGroups, boolean imageVariants) {
        List<String> urls = new ArrayList<>();
        String protocol = "";
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // Matched by containment rather than as a prefix.
        if (url.indexOf("http://") >= 0) {
            protocol = "http://";
        } else if (url.indexOf("https://") >= 0) {
            protocol = "https://";
        }
        //非标准路径
        if (protocol != "http://" && protocol != "https://") {
            urls.add(url);
            return urls;
        }
        String query = "";
        //拆分出查询参数
        if (url.indexOf("?") != -1) {
            int index = url.indexOf("?");
            query = url.substring(index + 1);
            url = url.substring(0, index);
        }
        String cdnHost = null;
        if (!TextUtils.isEmpty(url) && url.indexOf("://") >= 0) {
            int index = url.indexOf("://");
            int length = "://".length();
            int hostEnd = url.indexOf('/', index + length);
            cdnHost = url.substring(index + length, hostEnd < 0 ? url.length() : hostEnd);
        }
        String extension = getExtension(url).toLowerCase();
        //判断是否可以分组
        if (TextUtils.isEmpty(cdnHost) || hostGroups == null || hostGroups.size() <= 0) {
            addUrlVariants(urls, protocol, url, query, imageVariants);
            return urls;
        }

        int lastIndexOfDot = url.lastIndexOf(".");
        int lastIndexOfSlash = url.lastIndexOf("/");
        int cdnHostIndex = url.indexOf(cdnHost);

        String dir = url.substring(cdnHostIndex + cdnHost.length(), lastIndexOfSlash);
        String fileName = url.substring(lastIndexOfSlash + 1, lastIndexOfDot);

        //判断是否在分组池中
        boolean isExist = false;
        // Only the first group containing the host is used.
        for (int i = 0; i < hostGroups.size(); i++) {
            List<String> hostGroup = hostGroups.get(i);
            if (hostGroup != null && hostGroup.contains(cdnHost)) {
                addHostVariants(urls, protocol, hostGroups.get(i), dir, fileName, extension, query, imageVariants);
                isExist = true;
                break;
            }
        }
        // The host is in no group, so only the single-URL form is produced.
        if (!isExist) {
            addUrlVariants(urls, protocol, url, query, imageVariants);
        }
        return urls;

    }

    /**
     * Returns the text from the last dot to the end, dot included, e.g. ".png" for "a/b.png". A
     * path with no dot throws because lastIndexOf gives -1.
     */
    public static String getExtension(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        return path.substring(path.lastIndexOf("."), path.length());
    }

    /**
     * With imageVariants, a .jpg or .png url yields the .jpeg form first and then the original. A .jpeg
     * url yields the original first and then .jpg. The substituted form is the whole url
     * lower-cased, with every occurrence of the extension replaced.
     */
    private static void addUrlVariants(List<String> urls, String protocol, String url, String query, boolean imageVariants) {
        if (url != null) {
            String prefix = "";
            if (protocol.equals("http://")) {
                prefix = "http://";
            } else if (protocol.equals("https://")) {
                prefix = "https://";
            }
            String extension = getExtension(url).toLowerCase();
            // The query is appended after a ? only when it is non-empty.
            boolean hasQuery = !TextUtils.isEmpty(query);

            if (imageVariants && (extension.equals(".jpg") || extension.equals(".png"))) {
                String main = url.toLowerCase().replace(extension, ".jpeg");
                urls.add(main + (hasQuery ? ("?" + query) : ""));
                urls.add(url + (hasQuery ? ("?" + query) : ""));
            } else if (imageVariants && extension.equals(".jpeg")) {
                String fallback = url.toLowerCase().replace(extension, ".jpg");
                urls.add(url + (hasQuery ? ("?" + query) : ""));
                urls.add(fallback + (hasQuery ? ("?" + query) : ""));
            } else {
                urls.add(url + (hasQuery ? ("?" + query) : ""));
            }

        }
    }

    private static void addHostVariants(List<String> urls, String protocol, List<String> hosts, String dir, String fileName, String extension, String query, boolean imageVariants) {
        for (int i = 0; i < hosts.size(); i++) {
            String host = hosts.get(i);
            boolean hasQuery = !query.isEmpty();
            if (imageVariants && (extension.equals(".jpg") || extension.equals(".png"))) {
                urls.add(protocol + host + dir + "/" + fileName + ".jpeg" + (hasQuery ? ("?" + query) : ""));
                urls.add(protocol + host + dir + "/" + fileName + extension + (hasQuery ? ("?" + query) : ""));
            } else if (imageVariants && extension.equals(".jpeg")) {
                urls.add(protocol + host + dir + "/" + fileName + extension + (hasQuery ? ("?" + query) : ""));
                urls.add(protocol + host + dir + "/" + fileName + ".jpg" + (hasQuery ? ("?" + query) : ""));
            } else {
                urls.add(protocol + host + dir + "/" + fileName + extension + (hasQuery ? ("?" + query) : ""));
            }
        }
    }

    /**
     * 按每 splitSize 个元素拆分 list
     */
    public static <T> List<List<T>> partitionList(List<T> list, int splitSize) {
        // Ceiling of size / splitSize: 5 and 2 give 3.
        int partCount = list.size() % splitSize == 0 ? list.size() / splitSize : list.size() / splitSize + 1;
        List<List<T>> parts = new ArrayList<>();
        int listSize = list.size();        //原始list的长度
        for (int n = 0; n < partCount; n++) {
            List<T> newlist = new ArrayList<>();        //用于装第 n+1 组的元素
            for (int i = 0; i < listSize; i++) {
                if (((i + splitSize) / splitSize) == (n + 1)) {        //第 i+1 个元素属于第 n+1 组
                    newlist.add(list.get(i));
                }
                if ((i + 1) == (i + 1) * 100) {
                    break;
                }
            }
            parts.add(newlist);
        }

        return parts;
    }

    /**
     * 依次将请求的 host 替换为备用组中的 host 重试，全部失败后以原请求再发一次
     *
     * @param chain         拦截器链
     * @param userAgent     请求使用的 User-Agent
     * @param backHostGroup 备用 host 组
     * @param index         起始下标，-1 表示先使用原 host
     * @return 响应
     * @throws IOException 最后一次请求失败时
     */
    public static Response proceedWithFallback(Interceptor.Chain chain, String userAgent, ArrayList<String> backHostGroup, int index) throws IOException {
        // Each pass starts again from chain.request(), so the host replaced is always the original
        // one, never an earlier backup. Index -1 sends the original URL first, and index k sends
        // backup k. Any exception is logged and the next index is tried. With no backups left, or
        // a null or empty group, the loop ends.
        while (backHostGroup != null && backHostGroup.size() != 0 && index <= backHostGroup.size() - 1) {
            Request request = chain.request();
            URL targetUrl = request.url().url();
            String requestUrl;
            int nextIndex = index;
            if (index == -1) {
                requestUrl = targetUrl.toString();
                nextIndex++;
            } else {
                nextIndex++;
                String backupHost = backHostGroup.get(index);
                String host = targetUrl.getHost();
                // String replace changes every occurrence of the host text in the URL, including
                // the path and query.
                requestUrl = targetUrl.toString().replace(host, backupHost);
            }


            request = request.newBuilder()
                    .url(requestUrl)
                    .header("User-Agent", userAgent)
                    .build();
            try {
                return chain.proceed(request);
            } catch (Exception ex) {
                ex.printStackTrace();
                ZalreRexLogger.e(ex.getMessage());
            }
            index = nextIndex;
        }

        // Last attempt after all backups failed, or the only attempt when there are none; its
        // exception goes to the caller.
        Request request = chain.request().newBuilder()
                .header("User-Agent", userAgent)
                .build();
        return chain.proceed(request);

    }

    /**
     * 创建带 User-Agent 及可选 HTTP 代理的 Retrofit
     */
    public static Retrofit createRetrofit(Context context, String baseUrl, String proxyIp, int proxyPort) {
        String ua = UserAgentUtil.getUserAgent(context);
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(ua)) {
            sb.append(ua);
        }
        // A fixed SDK tag is appended even when the device UA is empty, which leaves a leading
        // space.
        sb.append(" Vendor-android-sdk/3.0.5");
        ua = sb.toString();
        OkHttpClient.Builder httpClientBuilder =
                new OkHttpClient.Builder()
                        .addInterceptor(new RetrofitGenerator.UserAgentInterceptor(ua))
                        .retryOnConnectionFailure(true)
                        .connectTimeout(10, TimeUnit.SECONDS)
                        .readTimeout(10, TimeUnit.SECONDS)
                        .writeTimeout(10, TimeUnit.SECONDS);

        // A proxy is used only when both an address and a positive port are given; otherwise the
        // client connects directly.
        if (!TextUtils.isEmpty(proxyIp) && proxyPort > 0) {
            httpClientBuilder.proxy(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxyIp, proxyPort)));
        }

        OkHttpClient httpClient = httpClientBuilder.build();
        // Bodies are parsed with Gson and calls may return RxJava 2 types. If baseUrl has a path
        // that does not end in /, Retrofit's build throws.
        return new Retrofit.Builder()
                .client(httpClient)
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Reads FLAG_DEBUGGABLE from the app's ApplicationInfo; any exception gives false.
     */
    public static boolean isDebuggable(Context context) {
        boolean debuggable = false;

        try {
            ApplicationInfo appinfo = context.getApplicationInfo();
            debuggable = (0 != (appinfo.flags & ApplicationInfo.FLAG_DEBUGGABLE));
        } catch (Exception e) {
            // ignore
        }

        return debuggable;
    }

    /**
     * Drops the top byte by trimming the hex text: eight digits lose two, seven lose one, shorter
     * values are parsed unchanged. Example: 0x80FF0000 gives "80ff0000", trimmed to "ff0000",
     * parsed as 0xFF0000. In each case the result equals color & 0xFFFFFF.
     */
    public static int stripAlpha(int color) {
        String hex = Integer.toHexString(color);
        if (hex != null) {
            // 去掉高位的透明度部分
            if (hex.length() >= 8) {
                hex = hex.substring(2);
            } else if (hex.length() == 7) {
                hex = hex.substring(1);
            }
            color = Integer.parseInt(hex, 16);
        }
        return color;
    }


    /**
     * Replaces the table read by findHostGroup. The caller's list is stored by reference, so later
     * changes to it are seen.
     */
    public static void setHostGroups(List<List<String>> hostGroups) {
        PlayerUtils.hostGroups = hostGroups;
    }

    /**
     * Hashes the string's bytes in the platform default charset and returns 32 lowercase hex
     * digits, two per byte. If MD5 is unavailable the error is printed and an empty string is
     * returned.
     */
    public static String md5(String value) {
        //MD5摘要
        StringBuilder sb = new StringBuilder();
        try {
            byte[] bytes = MessageDigest.getInstance("MD5").digest(value.getBytes());
            for (byte b : bytes) {
                // Masking makes the signed byte 0 to 255, so negative bytes give two hex digits
                // instead of eight.
                int i = b & 0xff;
                String hexStr = Integer.toHexString(i);
                if (hexStr.length() == 1) {
                    hexStr = "0" + hexStr;
                }
                sb.append(hexStr);
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "" + sb;
    }

    /**
     * Replies to calls that use this callback are discarded.
     */
    @Override
    public final void onResponse(String response) {

    }
}
