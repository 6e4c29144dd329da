/*
 * Shows one news article. initData takes the EntityCourse from the "entity" extra, sets the title
 * from "informationTitle", and loads the entity's HTML into a WebView it creates and adds to
 * contener. The share button hands the same entity to ShareDialog.
 */
package com.zaltevan.eduapp;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltevan.base.BaseActivity;
import com.zaltevan.entity.EntityCourse;
import com.zaltevan.utils.ShareDialog;

/**
 * A news item opened from HomeNewsAdapter: its title (extra informationTitle) and the HTML text of
 * the extra entity in a web view; it can be shared.
 */
public class IndustryInformationDetailsActivity extends BaseActivity {
    TextView titleText;
    LinearLayout backLayout;
    LinearLayout contener;
    ImageView detailsBack;
    LinearLayout informationShare;
    /**
     * Kept as a field so the share click uses the entity read in initData.
     */
    private EntityCourse entity;

    @Override
    protected int initContentView() {
        return R.layout.activity_industry_information_details;
    }

    @Override
    protected void initComponent() {
    }

    @Override
    protected void initData() {
        // The "entity" extra is required, as the article's HTML is read from it below.
        entity = (EntityCourse) getIntent().getSerializableExtra("entity");
        titleText.setText(getIntent().getStringExtra("informationTitle"));
        WebView webView = new WebView(this);
        // The WebView is built in code and fills contener.
        contener.addView(webView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // With a null base URL, relative links and images in the HTML are not resolved against any
        // site.
        webView.loadDataWithBaseURL(null, entity.getContext(), "text/html", "utf-8", null);
    }

    @Override
    protected void addListener() {
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // This screen's back control is details_back, not back_layout.
            case R.id.details_back:
                finish();
                break;
            case R.id.information_share:
                ShareDialog shareDialog = new ShareDialog(this, R.style.custom_dialog);
                // Shares the same entity whose HTML is on screen.
                shareDialog.shareInfo(entity, false, true, false);
                shareDialog.show();
                break;
        }
    }
}
