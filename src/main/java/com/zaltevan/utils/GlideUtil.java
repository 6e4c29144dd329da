package com.zaltevan.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zaltevan.eduapp.R;

/**
 * Image loading through Glide. A null or finished activity loads nothing.
 */
public class GlideUtil {
    private static boolean gone(Context context) {
        return context == null || (context instanceof Activity
                && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed()));
    }

    private static void load(Context context, String url, ImageView view, RequestOptions options) {
        if (!gone(context)) {
            Glide.with(context).load(url).apply(options).into(view);
        }
    }

    public static void loadImage(Context context, String url, ImageView view) {
        load(context, url, view, new RequestOptions());
    }

    public static void loadCircleImage(Context context, String url, ImageView view) {
        load(context, url, view, RequestOptions.circleCropTransform());
    }

    /**
     * head_bg goes in as a drawable: given by id, Glide reaches for AppCompat, which this build
     * lacks, and on the JVM that throws.
     */
    public static void loadCircleHeadImage(Context context, String url, ImageView view) {
        Drawable head = ContextCompat.getDrawable(view.getContext(), R.drawable.head_bg);
        load(context, url, view, RequestOptions.circleCropTransform().placeholder(head).error(head));
    }

    /** The advertisement keeps its path while its content changes, so no cache is used. */
    public static void loadAdvertising(Context context, String pathOrUrl, ImageView view) {
        load(context, pathOrUrl, view, new RequestOptions()
                .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE));
    }
}
