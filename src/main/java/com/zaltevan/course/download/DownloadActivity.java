/*
 * Download screen with two tabs, downloaded and downloading, each backed by a fragment in one
 * shared container. initComponent adds both fragments and shows the downloaded one. Tab clicks
 * then swap which fragment is shown and restyle the tab labels and underlines. initData fetches
 * the download manager from DownLoadService into a public field.
 */
package com.zaltevan.course.download;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.zaltevan.base.BaseActivity;
import com.zaltevan.course.download.fragment.DownloadedFragment;
import com.zaltevan.course.download.fragment.DownloadingFragment;
import com.zaltevan.download.DownLoadManager;
import com.zaltevan.download.DownLoadService;
import com.zaltevan.eduapp.R;

import java.util.List;

public class DownloadActivity extends BaseActivity {
    /**
     * The order of ids fixes the indexes onClick relies on: index 0 is the downloaded tab and
     * index 1 the downloading tab; the same holds for textViewList.
     */
    @BindViews({R.id.downloaded_line,R.id.downloading_line})
    List<ImageView> imageViewList;
    @BindViews({R.id.downloaded_text,R.id.downloading_text})
    List<TextView> textViewList;
    @BindView(R.id.title_text)
    TextView titleText;
    private Fragment downloadingFragment;
    private Fragment downloadedFragment;

    public DownLoadManager manager;



    @Override
    protected int initContentView() {
        return R.layout.fragment_download;
    }

    @Override
    protected void initComponent() {
        titleText.setText("下载");
        //=====初始化Fragment=====
        downloadingFragment = new DownloadingFragment();
        downloadedFragment = new DownloadedFragment();
        // Both fragments are added to the same container and kept alive; switching tabs only hides
        // and shows them, so neither is recreated.
        getSupportFragmentManager().beginTransaction().add(R.id.download_fragment_layout,downloadingFragment).commit();
        getSupportFragmentManager().beginTransaction().add(R.id.download_fragment_layout,downloadedFragment).commit();
        // Makes the downloaded tab the one visible at start.
        getSupportFragmentManager().beginTransaction().show(downloadedFragment).hide(downloadingFragment).commit();
    }

    @Override
    protected void initData() {
        manager = DownLoadService.getDownLoadManager();
    }

    @Override
    protected void addListener() {

    }
    @OnClick({R.id.back_layout, R.id.downloaded_layout, R.id.downloading_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
            case R.id.downloaded_layout:
                // The selected tab gets color_main and a visible underline, and the other gets
                // color_67 with its underline gone; the downloading case mirrors this with the
                // indexes swapped.
                textViewList.get(0).setTextColor(getResources().getColor(R.color.color_main));
                textViewList.get(1).setTextColor(getResources().getColor(R.color.color_67));
                imageViewList.get(0).setVisibility(View.VISIBLE);
                imageViewList.get(1).setVisibility(View.GONE);
                getSupportFragmentManager().beginTransaction().hide(downloadingFragment).show(downloadedFragment).commit();
                break;
            case R.id.downloading_layout:
                textViewList.get(1).setTextColor(getResources().getColor(R.color.color_main));
                textViewList.get(0).setTextColor(getResources().getColor(R.color.color_67));
                imageViewList.get(1).setVisibility(View.VISIBLE);
                imageViewList.get(0).setVisibility(View.GONE);
                getSupportFragmentManager().beginTransaction().hide(downloadedFragment).show(downloadingFragment).commit();
                break;
            default:
                break;
        }
    }



}
