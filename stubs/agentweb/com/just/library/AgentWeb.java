/* Stand-in for AgentWeb 1.x/2.0 under its old package (com.just.agentweb:agentweb, not served). */
package com.just.library;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A WebView (JavaScript on, links opened in place) put into a given parent, optionally with a thin
 * progress bar along its top that shows while a page loads. Built by
 * with(activity).setAgentWebParent(parent, params)[.useDefaultIndicator().defaultProgressBarColor()]
 * .createAgentWeb().ready().go(url).
 */
public class AgentWeb {
    private final WebView webView;

    private AgentWeb(AgentBuilder builder) {
        webView = new WebView(builder.activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        FrameLayout frame = new FrameLayout(builder.activity);
        frame.addView(webView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        if (builder.indicator) {
            final ProgressBar bar = new ProgressBar(builder.activity, null, android.R.attr.progressBarStyleHorizontal);
            int height = (int) (3 * builder.activity.getResources().getDisplayMetrics().density);
            frame.addView(bar, FrameLayout.LayoutParams.MATCH_PARENT, height);
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    bar.setProgress(newProgress);
                    bar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
                }
            });
        }
        builder.parent.addView(frame, builder.params);
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    /** Nothing is left to prepare once created: returns this. */
    public AgentWeb ready() {
        return this;
    }

    /** Loads the URL into the web view. */
    public AgentWeb go(String url) {
        webView.loadUrl(url);
        return this;
    }

    public static class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams params;
        private boolean indicator;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams params) {
            this.parent = parent;
            this.params = params;
            return this;
        }

        /** Shows the progress bar. */
        public AgentBuilder useDefaultIndicator() {
            indicator = true;
            return this;
        }

        /** The bar keeps the theme's colour, which is the default one. */
        public AgentBuilder defaultProgressBarColor() {
            return this;
        }

        public AgentWeb createAgentWeb() {
            return new AgentWeb(this);
        }
    }
}
