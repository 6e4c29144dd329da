/*
 * Shows the launch screen, then after a short delay sends the user to the guide, the main screen
 * or the advertising screen. At start it reads the saved isFrist flag and requests the advertising
 * list. A successful reply stores the first image URL in imageUrl. When the cached picture is
 * missing or was saved for another URL, the reply also downloads it on the shared executor.
 * initData schedules runnable, which reads imageUrl and localUrl to pick the next screen, and
 * clears the directory from FileHelper on that same executor.
 */
package com.zaltevan.eduapp;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.zaltevan.base.BaseActivity;
import com.zaltevan.base.DemoApplication;
import com.zaltevan.download.FileHelper;
import com.zaltevan.entity.EntityPublic;
import com.zaltevan.entity.PublicEntity;
import com.zaltevan.entity.PublicEntityCallback;
import com.zaltevan.utils.Address;
import com.zaltevan.utils.FileUtil;
import com.zaltevan.utils.SharedPreferencesUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import okhttp3.Call;

public class StartActvity extends BaseActivity {

    private boolean isFrist;
    private Intent intent;
    private Handler handler;
    private String imageUrl = "";//图片真实地址
    private String localUrl = "";//本地保存的图片地址

    @Override
    protected int initContentView() {
        return R.layout.activity_start_actvity;
    }

    @Override
    protected void initComponent() {
        // Defaults to false when the key was never written, and false sends runnable to
        // GuideActivity.
        isFrist = (boolean) SharedPreferencesUtils.getParam(this, "isFrist", false);
        getAdvertising();
    }

    private void getAdvertising() {
        OkHttpUtils
                .get()
                .url(Address.JUMP_ADVERTISING)
                .build()
                .execute(new PublicEntityCallback() {
                    // A failed request leaves imageUrl empty, so runnable opens MainActivity.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(PublicEntity response, int id) {
                        if (response.isSuccess()) {
                            List<EntityPublic> websiteImagesList = response.getEntity().getWebsiteImagesList();
                            // Only the first entry is used; an empty list leaves imageUrl empty,
                            // the same as a failed request.
                            if (websiteImagesList.size() != 0) {
                                imageUrl = websiteImagesList.get(0).getImageUrl();
                                // localUrl is the URL whose picture was last saved; runnable
                                // compares it with imageUrl to set isOld.
                                localUrl = (String) SharedPreferencesUtils.getParam(StartActvity.this, "advertisingUrl", "");
                                File file = new File(FileUtil.getDiskCacheDir(StartActvity.this, "/longtuAdvertising") + "/advertising.png");
                                //判断本地是否存在图片
                                if (!file.exists() || !localUrl.equals(imageUrl)) { //本地不存在图片或地址已变化的情况下
                                    // Runs on a background thread because getImageBitmap does
                                    // blocking network I/O.
                                    DemoApplication.executorService.execute(downloadBitmap);
                                }
                            }
                        }
                    }
                });
    }

    @Override
    protected void initData() {
        intent = new Intent();
        handler = new Handler();
        // true waits 1000 ms and false waits 3000 ms before runnable runs; the advertising reply
        // can only change the choice if it arrives within that delay.
        if (isFrist) { //判断用户是否第一次使用
            handler.postDelayed(runnable, 1000);
        } else {
            handler.postDelayed(runnable, 3000);
        }
        // Deletes everything under FileHelper.getBaseFilePath() on every launch, off the main
        // thread.
        DemoApplication.executorService.execute(deleteRunnable);
    }

    @Override
    protected void addListener() {

    }

    @Override
    protected void onDestroy() {
        // Drops the pending runnable so a destroyed activity does not start another screen.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    /**
     * Picks the next screen once: a false flag opens GuideActivity; otherwise an empty imageUrl
     * opens MainActivity and a set one opens StartAdvertisingActivity. isOld is true only when the
     * saved URL equals the current one, for example "a.png" and "a.png" give true, while "a.png"
     * and "" give false.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (!isFrist) {
                intent.setClass(StartActvity.this, GuideActivity.class);
                startActivity(intent);
            } else {
                if (TextUtils.isEmpty(imageUrl)) {
                    intent.setClass(StartActvity.this, MainActivity.class);
                    startActivity(intent);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("imageUrl", imageUrl);
                    bundle.putBoolean("isOld", imageUrl.equals(localUrl));
                    openActivity(StartAdvertisingActivity.class, bundle);
                }
            }
            // Every branch finishes, so the launch screen is not left on the back stack.
            finish();
        }
    };


    /**
     * Fetches IMAGE_NET + imageUrl and passes the result to saveImage, which returns early on a
     * null bitmap.
     */
    Runnable downloadBitmap = new Runnable() {
        @Override
        public void run() {
            //下载图片并保存到本地
            Bitmap bitmap = getImageBitmap(Address.IMAGE_NET + imageUrl);
            saveImage(bitmap);
        }
    };

    /**
     * Returns null on any exception (bad URL, connect timeout of 5000 ms, I/O error) and also when
     * BitmapFactory cannot decode the stream.
     */
    private Bitmap getImageBitmap(String imgUrl) {
        URL url;
        HttpURLConnection connection;
        Bitmap bitmap = null;
        try {
            url = new URL(imgUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(5000);
            connection.setDoInput(true);
            connection.setUseCaches(false);
            InputStream inputStream = connection.getInputStream();
            bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Writes to the same cache path that getAdvertising checks and StartAdvertisingActivity reads.
     */
    private void saveImage(Bitmap bitmap) {
        //下载失败时不写入空文件
        if (bitmap == null) {
            return;
        }
        String savePath;
        savePath = FileUtil.getDiskCacheDir(this, "/longtuAdvertising");
        File file = new File(savePath);
        if (!file.exists()) {
            // mkdir creates only the last directory level.
            file.mkdir();
        }
        try {
            FileOutputStream fos = new FileOutputStream(savePath + "/advertising.png");
            // Compressed as JPEG at quality 100, whatever the file's name.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
            // Saved only with its picture, so a failed download is tried again next launch.
            SharedPreferencesUtils.setParam(this, "advertisingUrl", imageUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    Runnable deleteRunnable = new Runnable() {
        @Override
        public void run() {
            FileUtil.delete(new File(FileHelper.getBaseFilePath()));
        }
    };

}
