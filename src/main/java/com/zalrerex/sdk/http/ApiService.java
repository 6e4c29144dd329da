/*
 * Wraps one lazily built Retrofit client for the live event, playback, vote, question, sign-in,
 * network, command, flower and init endpoints, plus plain GET and form POST to any URL. The client
 * is built with whatever appContext, proxyHost and proxyPort hold at that moment, so init should
 * run before the first request or proxy change. setProxy and clearProxy change that shared proxy
 * state and rebuild the client at once, while getApi rebuilds only when api is null. Each public
 * fetch method fixes any constant query values, starts the request and hands results to the
 * caller's observer.
 */
package com.zalrerex.sdk.http;

import android.content.Context;
import android.text.TextUtils;

import com.zalrerex.media.player.stats.PlayerUtils;
import com.zalrerex.sdk.model.bean.FlowerBean;
import com.zalrerex.sdk.module.NetWorkEntity;
import com.zalrerex.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Static holder of one Retrofit ZalrerexApi. Each fetch method subscribes the given observer, with
 * the request on the io scheduler and results on the main thread, and then returns the observable.
 */
public final class ApiService {
    /**
     * getApi overwrites this with the zalrerex.api.url setting (default the vendor host), whether
     * or not a proxy is enabled. Changing it
     * has no effect until api is rebuilt.
     */
    public static String baseUrl = "https://open.talk-fun.com";
    /**
     * 请求API的Retrofit接口
     */
    interface ZalrerexApi {
        @GET("/live/liveEvent.php")
        Observable<ResponseBody> getLiveEvent(@Query("type") String type, @Query("access_token") String accessToken,
                                              @Query("st") int st);

        @GET("/live/playback.php")
        Observable<ResponseBody> initPlayback(@Query("callback") String callback, @Query("access_token") String accessToken);

        /**
         * Same endpoint as the two-argument form but also sends vodLive; fetchPlayback picks this
         * one only for a non-zero value.
         */
        @GET("/live/playback.php")
        Observable<ResponseBody> initPlayback(@Query("callback") String callback, @Query("access_token") String accessToken, @Query("vodLive") int algo);

        @GET("/live/vote.php")
        Observable<ResponseBody> vote(@Query("vid") String voteId, @Query("action") String action, @Query("option") String option, @Query("access_token") String accessToken);

        @GET("/live/interaction.php")
        Observable<ResponseBody> interaction(@Query("action") String action, @Query("content") String content, @Query("access_token") String accessToken);

        @GET("/apps/access.php")
        Observable<ResponseBody> getTokenWithAccessKey(@Query("access_key") String accessKey);

        /**
         * Typed as NetWorkEntity, so the configured converter must turn the body into that bean
         * rather than handing back the raw bytes.
         */
        @GET("/live/network.php")
        Observable<NetWorkEntity> getOperators(@Query("act") String act,
                                               @Query("pullUrl") String pullUrl,
                                               @Query("version") int version,
                                               @Query("access_token") String accessToken);

        @GET("/live/network.php")
        Observable<ResponseBody> setOperator(@Query("act") String act,
                                             @Query("type") String type,
                                             @Query("sourceName") String sourceName,
                                             @Query("access_token") String accessToken);

        @GET("/live/sign.php")
        Observable<ResponseBody> sign(@Query("access_token") String accessToken, @Query("action") String action, @Query("signId") String signId);

        @GET("/live/questions.php")
        Observable<ResponseBody> getQuestionList(@Query("access_token") String accessToken);

        @GET("/live/questions.php")
        Observable<ResponseBody> getPlaybackQuestionList(@Query("callback") String callback, @Query("access_token") String accessToken,
                                                         @Query("start_duration") int startDuration, @Query("end_duration") int endDuration);

        @GET("/live/command.php")
        Observable<ResponseBody> getCommand(@Query("access_token") String accessToken, @Query("page") int page);

        @GET("/live/flower.php")
        Observable<FlowerBean> sendFlower(@Query("act") String act, @Query("access_token") String accessToken);

        @GET("/live/init.php")
        Observable<ResponseBody> initLive(@Query("access_token") String accessToken);

        @GET
        Observable<ResponseBody> getRequest(@Url String url);

        @GET
        Observable<ResponseBody> getRequest(@Url String url, @HeaderMap Map<String, String> headers);

        /**
         * Each map entry becomes one url-encoded field in the request body.
         */
        @FormUrlEncoded
        @POST()
        Observable<ResponseBody> postRequest(@Url String url, @FieldMap Map<String, String> fields);
    }

    /**
     * Null means getApi rebuilds the client on its next call; setProxy and clearProxy null it to
     * force that.
     */
    private static ZalrerexApi api;
    private static CompositeDisposable disposables;
    private static Context appContext;
    /**
     * Together with proxyPort, read by isProxyEnabled and passed to createRetrofit on each
     * rebuild; the port starts at 0 and clearProxy sets it to -1.
     */
    private static String proxyHost = null;
    private static int proxyPort;

    /**
     * Only the first call stores anything, and it keeps the application context rather than the
     * caller's, so an activity passed here is not retained.
     */
    public static void init(Context context) {
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
    }

    /**
     * Drops the current api and rebuilds it at once, so later calls go through the proxy (https
     * ones as a tunnel). The rebuild uses appContext, which stays null until init has run.
     */
    public static void setProxy(String host, int port) {
        Logger.log("ApiServer", "设置代理");
        proxyHost = host;
        proxyPort = port;
        api = null;
        api = getApi();
    }

    public static void clearProxy() {
        Logger.log("ApiServer", "取消代理");
        proxyHost = null;
        // A port of -1 makes isProxyEnabled false even if a host were set again without a port.
        proxyPort = -1;
        api = null;
        api = getApi();
    }

    /**
     * A null list is ignored and leaves the host groups held by PlayerUtils as they were.
     */
    public static void flushQueue(List<List<String>> hostLists) {
        if (hostLists != null) {
            PlayerUtils.setHostGroups(hostLists);
        }
    }

    public static boolean isProxyEnabled() {
        // Both parts are required: a host with port 0 or -1, or an empty host with a valid port,
        // counts as no proxy.
        return !TextUtils.isEmpty(proxyHost) && proxyPort > 0;
    }

    private static ZalrerexApi getApi() {
        if (api == null) {
            // The system property is read on every rebuild, so a value set before setProxy or
            // clearProxy takes effect then, and baseUrl is overwritten each time.
            baseUrl = System.getProperty("zalrerex.api.url", "https://open.talk-fun.com");
            api = PlayerUtils.createRetrofit(appContext, baseUrl, proxyHost, proxyPort).create(ZalrerexApi.class);
        }
        return api;
    }

    public static Observable<ResponseBody> fetchLiveEvent(String type, String accessToken, int st, Observer<ResponseBody> observer) {
        // The returned observable is the one without subscribeOn or observeOn, so a caller who
        // subscribes to it again gets no thread switching from this method.
        Observable<ResponseBody> observable = getApi().getLiveEvent(type, accessToken, st);

        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        return observable;
    }

    public static Observable<ResponseBody> fetchPlayback(String url, String accessToken, int algor, Observer<ResponseBody> observer) {
        Observable<ResponseBody> observable;
        // An algor of 0 sends no vodLive parameter at all; any other value, negative included, is
        // sent as vodLive.
        if (algor == 0) {
            observable = getApi().initPlayback(url, accessToken);
        } else {
            observable = getApi().initPlayback(url, accessToken, algor);
        }
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        return observable;
    }

    public static Observable<ResponseBody> castVote(String voteId, String votes, String accessToken, Observer<ResponseBody> observer) {
        // The action is fixed to "vote" and the caller's votes string is sent as the option
        // parameter unchanged.
        Observable<ResponseBody> observable = getApi().vote(voteId, "vote", votes, accessToken);

        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        return observable;
    }

    public static Observable<ResponseBody> sendInteraction(String accessToken, String content, Observer<ResponseBody> observer) {
        // The action is always "question", so this only posts question content through the
        // interaction endpoint.
        Observable<ResponseBody> observable = getApi().interaction("question", content, accessToken);

        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        return observable;
    }

    public static Observable<ResponseBody> fetchAccessToken(String accessKey, Observer<ResponseBody> observer) {
        Observable<ResponseBody> observable = getApi().getTokenWithAccessKey(accessKey);

        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        return observable;
    }

    public static Observable<NetWorkEntity> fetchOperators(String type, String accessToken, Observer<NetWorkEntity> observer) {
        // The act is fixed to "list" and version to 2; the caller's type argument is sent as the
        // pullUrl parameter.
        Observable<NetWorkEntity> observable = getApi().getOperators("list", type, 2, accessToken);

        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        return observable;
    }

    /**
     * 设置服务器
     */
    public static Observable<ResponseBody> setOperator(String type, String sourceName, String accessToken, Observer<ResponseBody> observer) {
        // Sends act "get" with the chosen type and sourceName; the response body is passed through
        // to the observer unparsed.
        Observable<ResponseBody> observable = getApi().setOperator("get", type, sourceName, accessToken);

        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        return observable;
    }

    /**
     * 签到
     */
    public static Observable<ResponseBody> signIn(String type, String accessToken, Observer<ResponseBody> observer) {
        // The caller's type argument is sent as signId, with action fixed to "sign".
        Observable<ResponseBody> observable = getApi().sign(accessToken, "sign", type);

        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        return observable;
    }

    public static Observable<ResponseBody> fetchQuestionList(String accessToken, Observer<ResponseBody> observer) {
        Observable<ResponseBody> observable = getApi().getQuestionList(accessToken);

        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        return observable;
    }

    public static Observable<ResponseBody> fetchCommand(String accessToken, int offset, Observer<ResponseBody> observer) {
        // The offset argument is sent as the page query parameter.
        Observable<ResponseBody> observable = getApi().getCommand(accessToken, offset);

        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        return observable;
    }

    public static Observable<FlowerBean> sendFlower(String accessToken, Observer<FlowerBean> observer) {
        // Sends act "send"; the body arrives at the observer already converted to a FlowerBean.
        Observable<FlowerBean> observable = getApi().sendFlower("send", accessToken);

        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        return observable;
    }

    public static Observable<ResponseBody> initLive(String accessToken, Observer<ResponseBody> observer) {
        Observable<ResponseBody> observable = getApi().initLive(accessToken);

        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        return observable;
    }

    public static Observable<ResponseBody> fetchRequest(String url, Observer<ResponseBody> observer) {
        Observable<ResponseBody> observable = getApi().getRequest(url);

        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        return observable;
    }

    public static Observable<ResponseBody> postForm(String url, Map<String, String> fields, Observer<ResponseBody> observer) {
        Observable<ResponseBody> observable = getApi().postRequest(url, fields);

        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        return observable;
    }

    /**
     * Built on first use with double-checked locking on the CompositeDisposable class object;
     * after disposeAll a later call builds a fresh instance.
     */
    public static CompositeDisposable getDisposables() {
        if (disposables == null) {
            synchronized (CompositeDisposable.class) {
                if (disposables == null) {
                    disposables = new CompositeDisposable();
                }
            }
        }

        return disposables;
    }

    /**
     * Clears the shared container, which disposes everything added to it, then drops it so the
     * next getDisposables starts empty.
     */
    public static void disposeAll() {
        if (disposables != null) {
            disposables.clear();
            disposables = null;
        }
    }
}
