/*
 * Loads page images through Glide, trying a list of fallback urls in turn, and separately wraps a
 * thread pool for running tasks. loadImage builds the candidate list and passes it to loadImageAt,
 * which requests one url at a time. It moves to the next from Glide's failure callback, so
 * attempts run one after another, never in parallel. The listener hears one outcome per chain:
 * success with the bitmap, or failure with code 10008 once every candidate has failed.
 */
package com.zalrerex.sdk.whiteboard.presenter.watch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalrerex.media.player.stats.PlayerUtils;
import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.http.ErrorReporter;
import com.zalrerex.sdk.log.ZalreRexLogger;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ImageLoader {
    private ThreadPoolExecutor executor;
    private int corePoolSize;
    private int maxPoolSize;
    private long keepAliveTime;
    private TimeUnit keepAliveUnit;

    public ImageLoader(int corePoolSize, int maxPoolSize, long keepAliveTime, TimeUnit unit) {
        this.corePoolSize = corePoolSize;
        this.maxPoolSize = maxPoolSize;
        this.keepAliveTime = keepAliveTime;
        this.keepAliveUnit = unit;
        LinkedBlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>();
        ThreadFactory threadFactory = Executors.defaultThreadFactory();
        ThreadPoolExecutor.AbortPolicy handler = new ThreadPoolExecutor.AbortPolicy();
        // The queue is unbounded, so the pool never grows past corePoolSize threads. A
        // corePoolSize above maxPoolSize makes this constructor throw IllegalArgumentException.
        this.executor = new ThreadPoolExecutor(this.corePoolSize, this.maxPoolSize,
                this.keepAliveTime, this.keepAliveUnit, workQueue,
                threadFactory, handler);
    }

    public static void loadImage(Context context, final String url,
            List<List<String>> backupPaths, OnImageLoaderListener listener) {
        // An empty url fails at once with a null url; here the listener must be non-null, unlike
        // in loadImageAt.
        if(TextUtils.isEmpty(url)) {
            listener.onLoadFail(10008, "load image url is null", null);
        } else {
            boolean absoluteUrl = url.contains("http://") || url.contains("https://");
            List<String> newUrls =
                    PlayerUtils.buildFallbackUrls(url, backupPaths, absoluteUrl);
            // The application context ties the Glide request to the application's lifetime rather
            // than to one screen.
            loadImageAt(context.getApplicationContext(), newUrls, 0, listener);
        }
    }

    // Loads the url at the given index and falls back to the next one on failure
    public static void loadImageAt(final Context context, final List<String> urls, final int index,
            final OnImageLoaderListener listener) {
        // A null or empty list, or an index outside it, returns without calling the listener.
        if(urls != null && urls.size() != 0) {
            if(index >= 0 && index <= urls.size() - 1) {
                final String url = urls.get(index);
                Glide.with(context).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public final void onLoadFailed(@Nullable Drawable errorDrawable) {
                        ZalreRexLogger.i(String.format("\u52A0\u8F7D\u56FE\u7247\u5931\u8D25\uFF0Curl:%s", url));
                        ErrorReporter.reportLoadError(url, "", MtConfig.cid, MtConfig.playType == 1 ? "4" : "5", MtConfig.pid, MtConfig.rid, MtConfig.xid, MtConfig.hostGroup);
                        // Example with three urls: index 0 fails, then 1, then 2 fails and the
                        // listener gets code 10008 with the third url.
                        if(index >= 0 && index < urls.size() - 1) {
                            loadImageAt(context, urls, index + 1, listener);
                        } else if(listener != null) {
                            listener.onLoadFail(10008, "", url);
                        }
                    }

                    @Override
                    public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if(listener != null) {
                            listener.onLoadSuccess(resource);
                        }
                    }
                });
            }
        }
    }

    /**
     * With an unbounded queue, AbortPolicy throws RejectedExecutionException only once the
     * executor has been shut down.
     */
    public void execute(Runnable runnable){
        this.executor.execute(runnable);
    }

    public Future<?> submit(Runnable runnable){
        return this.executor.submit(runnable);
    }

    /**
     * Removes a task only while it still waits in the queue; runnables given to submit are wrapped
     * in a FutureTask and are not found here, so cancel those through the returned Future.
     */
    public void cancel(Runnable runnable){
        this.executor.remove(runnable);
    }

    public interface OnImageLoaderListener {
        void onLoadSuccess(Bitmap bitmap);

        void onLoadFail(int code, String msg, String imageUrl);
    }
}
