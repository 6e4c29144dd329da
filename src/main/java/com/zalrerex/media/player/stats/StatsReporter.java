/*
 * Sends playback statistics for the player. reportVisitor makes a one-off signed POST with the
 * URL, a live-or-not type and the device id. Each instance holds one playback's URL, type, video
 * id and status and sends them as a GET query. A start method must set the URL and enable the
 * instance before reportStatus, startScheduledReport or setStopped sends anything.
 * startScheduledReport then reports on a background thread until stopScheduledReport or disable
 * ends it.
 */
package com.zalrerex.media.player.stats;

import android.text.TextUtils;

import com.zalrerex.media.player.config.PlayerConfig;
import com.zalrerex.media.player.http.HttpClient;
import com.zalrerex.sdk.log.ZalreRexLogger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public final class StatsReporter {
    /**
     * Default stats endpoint; a system property, read at each report, overrides it.
     */
    private static String statsUrl = "https://log.vendor.example/stats/media.html";
    private String url = "";
    private int type = 0;
    private String videoId = "0";
    /**
     * Gates every status report; the start methods set it and disable clears it.
     */
    private boolean enabled = false;
    private int playerStatus;
    /**
     * Single-thread scheduler for periodic reports; null when none is running.
     */
    private ScheduledExecutorService scheduler;

    /**
     * vtype is 1 for live playback and 2 otherwise. The params JSON is URL-encoded once, and that
     * same text goes into both the signature and the POST body.
     */
    public static void reportVisitor(String url) {
        int vtype = 1;
        if (!PlayerConfig.isLive) {
            vtype = 2;
        }
        String timestamp = String.valueOf(System.currentTimeMillis());
        StringBuffer plaintext = new StringBuffer();
        String apiUrl = System.getProperty("zalrerex.portal.url", "https://mediacloud.vendor.example/api/sdk/portal.php");
        try {
            JSONObject object = new JSONObject();
            object.put("url", url);
            object.put("vtype", vtype);
            object.put("deviceId", PlayerConfig.deviceId);
            // Without a charset argument, URLEncoder uses the platform default encoding.
            String encodeParams = URLEncoder.encode(object.toString());
            // 签名原文：按参数名与值依次拼接，最后追加密钥
            plaintext.append("appid").append(PlayerConfig.appId)
                    .append("cmd").append("stats.visitor")
                    .append("params").append(encodeParams)
                    .append("timestamp").append(timestamp)
                    .append(PlayerConfig.appSecret);
            String sign = SignUtil.sign(plaintext.toString());
            Map<String, String> postData = new HashMap<>();
            postData.put("appid", PlayerConfig.appId);
            postData.put("cmd", "stats.visitor");
            postData.put("params", encodeParams);
            postData.put("sign", sign);
            postData.put("timestamp", timestamp);
            // The PlayerUtils callback ignores the reply, so the result of this report is never
            // read.
            HttpClient.post(apiUrl, postData, new PlayerUtils());
        } catch (JSONException e) {
            ZalreRexLogger.e(e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Does nothing unless enabled; otherwise appends the playback fields as query parameters and
     * fires a GET. Only the media URL is encoded, while appId, deviceId and videoId are appended
     * as they are.
     */
    void reportStatus() {
        if (enabled) {
            StringBuilder sb = new StringBuilder(System.getProperty("zalrerex.stats.url", statsUrl));
            String urlEncoded = "";
            try {
                if (!TextUtils.isEmpty(url)) {
                    urlEncoded = URLEncoder.encode(url, "utf-8");
                } else {
                    urlEncoded = url;
                }
                sb.append("?url=").append(urlEncoded)
                        .append("&appId=").append(PlayerConfig.appId)
                        .append("&playerStatus=").append(playerStatus)
                        .append("&uuid=").append(PlayerConfig.deviceId)
                        .append("&type=").append(type)
                        .append("&vdoid=").append(videoId);
                HttpClient.get(sb.toString(), null);
            } catch (UnsupportedEncodingException e) {
                ZalreRexLogger.e(e.getMessage());
                e.printStackTrace();
            }
        }
    }

    /**
     * Any earlier scheduler is shut down first, so only one periodic task runs per instance.
     */
    public void startScheduledReport() {
        if (enabled) {
            if (scheduler != null) {
                scheduler.shutdownNow();
            }
            // 1 秒后开始，之后每 60 秒上报一次状态
            scheduler = Executors.newScheduledThreadPool(1);
            scheduler.scheduleWithFixedDelay(new StatusReportTask(this), 1000, 60 * 1000, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Sends a status-0 report right away, if enabled, whether or not a scheduler is running.
     */
    public void setStopped(int playerStatus) {
        this.playerStatus = 0;
        reportStatus();
    }

    public void startWithUrl(String url, int vtype) {
        this.url = url;
        this.playerStatus = 1;
        this.enabled = true;
    }

    public void startWithDetails(String url, int vtype, int videoType, String videoId) {
        this.url = url;
        this.playerStatus = 1;
        this.type = videoType;
        this.videoId = videoId;
        this.enabled = true;
    }

    /**
     * Interrupts the running task. A second call does nothing because the field is cleared.
     */
    public void stopScheduledReport() {
        if (scheduler != null) {
            scheduler.shutdownNow();
            scheduler = null;
        }
    }

    public void setPlayerStatus(int playerStatus) {
        this.playerStatus = playerStatus;
    }

    /**
     * Stops periodic reports before clearing enabled. After that, reportStatus sends nothing until
     * a start method runs again.
     */
    public void disable() {
        stopScheduledReport();
        this.enabled = false;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
