/*
 * Shows a live course's introduction from the LiveEntity passed in under "publicEntity": its name,
 * price, HTML description and teacher list. initComponent must store that entity before initData
 * fills the views, and every click handler reads it again. The two buttons either open the first
 * session's URL in an outside viewer or, depending on the hosting JLLiveDetailsActivity's
 * getFrom() value, POST a room id and password to a login endpoint. A successful login opens
 * LiveNativeActivity or PlaybackNativeActivity with the returned access token. Tapping a teacher
 * row opens TeacherDeatailsActivity for that teacher.
 */
package com.zaltevan.live2.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaltevan.base.BaseFragment;
import com.zaltevan.base.DemoApplication;
import com.zaltevan.eduapp.R;
import com.zaltevan.eduapp.TeacherDeatailsActivity;
import com.zaltevan.entity.EntityLive;
import com.zaltevan.entity.LiveEntity;
import com.zaltevan.live.adapter.LiveTeacherAdapter;
import com.zaltevan.live.huantuo.HttpRequest;
import com.zaltevan.live.huantuo.LiveNativeActivity;
import com.zaltevan.live.huantuo.PlaybackNativeActivity;
import com.zaltevan.live2.activity.JLLiveDetailsActivity;
import com.zaltevan.utils.IToast;
import com.zaltevan.utils.SharedPreferencesUtils;
import com.zaltevan.widget.NoScrollListView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 简介
 */

public class DetailsIntroductionFragment extends BaseFragment {
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.teacher_listview)
    NoScrollListView teacherListview;
    @BindView(R.id.get_into)
    LinearLayout getInto;
    @BindView(R.id.immediately)
    LinearLayout immediately;
    @BindView(R.id.course_web_view)
    WebView courseWebView;
    /**
     * Set once in initComponent; initData, the click handlers and both login paths all read
     * through getEntity().
     */
    private LiveEntity publicEntity;
    /**
     * Kept so onItemClick can turn a row position into a teacher id; the adapter is built on this
     * same list, so the positions line up.
     */
    private List<EntityLive> teacherList;
    private LiveTeacherAdapter adapter;

    @Override
    protected int initContentView() {
        return R.layout.fra_96livedetails_introduction;
    }

    @Override
    protected void initComponent() {
        // The arguments must hold a Serializable LiveEntity under the key "publicEntity".
        Bundle bundle = getArguments();
        publicEntity = (LiveEntity) bundle.getSerializable("publicEntity");
    }

    @Override
    protected void initData() {
        final EntityLive entity = publicEntity.getEntity();
        try {
            name.setText(entity.getName());
            price.setText("￥" + entity.getCurrentPrice());
            List<EntityLive> livingList = entity.getLivingList();
            // Only entities with isOk true change the buttons: no live session shows get_into, and
            // one or more shows immediately. When isOk is false, both buttons keep the visibility
            // the layout gives them.
            if (livingList.size() < 1 && entity.isIsOk()) {
                getInto.setVisibility(View.VISIBLE);
                immediately.setVisibility(View.GONE);
            } else if (livingList.size() > 0 && entity.isIsOk()) {
                getInto.setVisibility(View.GONE);
                immediately.setVisibility(View.VISIBLE);
            }
            courseWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            courseWebView.getSettings().setLoadWithOverviewMode(true);
            //拦截页面内的链接跳转，不加载新页面
            courseWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returning true marks every link as handled, so taps inside the description
                    // never navigate away from it.
                    return true;
                }
            });
            // The description is an HTML string loaded with no base URL.
            courseWebView.loadDataWithBaseURL(null, entity.getContext(), "text/html", "utf-8", null);
            teacherList = entity.getTeacherList();
            // The adapter is set only when there are teachers, so an empty or null list leaves the
            // list view with no rows.
            if (teacherList != null && teacherList.size() > 0) {
                adapter = new LiveTeacherAdapter(getActivity(), teacherList);
                teacherListview.setAdapter(adapter);
            }
        } catch (Exception e) {

        }
        // This sits outside the try block, so it still runs if filling the views failed. It hides
        // both buttons when the screen was opened from the preview list, overriding the choice
        // made above.
        if ("LivePreviewFragment".equals(((JLLiveDetailsActivity) getActivity()).getFrom())) {
            immediately.setVisibility(View.GONE);
            getInto.setVisibility(View.GONE);

        }

    }

    @Override
    protected void addListener() {
        // The fragment itself listens; see onItemClick below.
        teacherListview.setOnItemClickListener(this);
    }

    @OnClick({R.id.get_into, R.id.immediately})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_into://回看
                // Only the first entry of getTowList is used. A non-empty URL there wins over
                // every caller-based branch: isLookBack 1 opens the URL with ACTION_VIEW, and any
                // other value shows a toast. For example, a URL with isLookBack 0 only shows the
                // toast and never logs into a room.
                if (publicEntity.getEntity().getTowList().size() > 0 && !TextUtils.isEmpty(publicEntity.getEntity().getTowList().get(0).getUrl())) {
                    if (publicEntity.getEntity().getTowList().get(0).getIsLookBack() == 1) {//是否可回看
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        Uri content_url = Uri.parse(publicEntity.getEntity().getTowList().get(0).getUrl());
                        intent.setData(content_url);
                        startActivity(intent);
                    } else {
                        IToast.show("没有回看视频");
                    }
                } else if ("LiveingFragment".equals(((JLLiveDetailsActivity) getActivity()).getFrom())) {
                    // From the live list, the room comes from DemoApplication's global roomID and
                    // roomPassword, not from this entity.
                    loginLive(DemoApplication.roomID, DemoApplication.roomPassword);
                } else if ("LiveToReviewFragment".equals(((JLLiveDetailsActivity) getActivity()).getFrom())) {
                    // The review list and MyLiveActivity2 both log into playback with the first
                    // TowList entry's room; if the list is empty, the tap does nothing.
                    if (publicEntity.getEntity().getTowList().size() != 0) {
                        int roomId = publicEntity.getEntity().getTowList().get(0).getRoomId();
                        int roomPassword = publicEntity.getEntity().getTowList().get(0).getRoomPassword();
                        loginPlayback(roomId, roomPassword);
                    }
                } else if ("MyLiveActivity2".equals(((JLLiveDetailsActivity) getActivity()).getFrom())) {
                    if (publicEntity.getEntity().getTowList().size() != 0) {
                        int roomId = publicEntity.getEntity().getTowList().get(0).getRoomId();
                        int password = publicEntity.getEntity().getTowList().get(0).getRoomPassword();
                        loginPlayback(roomId, password);
                    }
                }

                break;
            case R.id.immediately://直播
                // This mirrors get_into but reads getLivingList, and its room branches call
                // loginLive instead of loginPlayback.
                if (publicEntity.getEntity().getLivingList().size() > 0 && !TextUtils.isEmpty(publicEntity.getEntity().getLivingList().get(0).getUrl())) {
                    if (publicEntity.getEntity().getLivingList().get(0).getIsLookBack() == 1) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        Uri content_url = Uri.parse(publicEntity.getEntity().getLivingList().get(0).getUrl());
                        intent.setData(content_url);
                        startActivity(intent);
                    } else {
                        IToast.show("没有回看视频");
                    }
                } else if ("LiveingFragment".equals(((JLLiveDetailsActivity) getActivity()).getFrom())) {
                    loginLive(DemoApplication.roomID, DemoApplication.roomPassword);
                } else if ("LiveToReviewFragment".equals(((JLLiveDetailsActivity) getActivity()).getFrom())) {
                    if (publicEntity.getEntity().getLivingList().size() != 0) {
                        int roomId = publicEntity.getEntity().getLivingList().get(0).getRoomId();
                        int roomPassword = publicEntity.getEntity().getLivingList().get(0).getRoomPassword();
                        loginLive(roomId, roomPassword);
                    }
                } else if ("MyLiveActivity2".equals(((JLLiveDetailsActivity) getActivity()).getFrom())) {
                    if (publicEntity.getEntity().getLivingList().size() != 0) {
                        int roomId = publicEntity.getEntity().getLivingList().get(0).getRoomId();
                        int password = publicEntity.getEntity().getLivingList().get(0).getRoomPassword();
                        loginLive(roomId, password);
                    }
                }
                break;
        }
    }

    public void loginLive(int roomid, int password) {
        // The user id defaults to -1 and is used only for the fallback nickname; for example, id
        // 42 with an empty NikeName gives "znzlawID42".
        int id = (int) SharedPreferencesUtils.getParam(getActivity(), "userId", -1);
        String nikeName;
        if (TextUtils.isEmpty(DemoApplication.NikeName)) {
            nikeName = "znzlawID" + id;
        } else {
            nikeName = DemoApplication.NikeName;
        }
        String password1 = String.valueOf(password);
        // A password of 0 is sent as "000000"; any other value is sent as its decimal digits, so
        // 123 is sent as "123".
        if ("0".equals(password1)) {
            password1 = "000000";
        }
        Log.i("qqq", "loginLive: " + roomid);
        // Builds a form body in which only the nickname is URI-encoded; type 4 is the live login,
        // while loginPlayback sends 5. For example, room 1001, password 0 and nickname Tom give
        // "id=1001&password=000000&nickname=Tom&type=4".
        String params = String.format("id=%s&password=%s&nickname=%s&type=%s", roomid, password1, Uri.encode(nikeName), 4);
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.sendRequestWithPost("https://open.talk-fun.com/live/mobile/login_v2.php", params, new HttpRequest.IHttpRequestListener() {
            @Override
            public void onRequestCompleted(String msg) {
                try {
                    JSONObject jsonObject = new JSONObject(msg);
                    int code = jsonObject.optInt("code");
                    // Only code 0 with a data object opens the screen. Other codes or missing data
                    // end with no message, and unparsable text shows the connection error.
                    if (code == 0) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        if (data != null) {
                            String access_token = data.optString("access_token");
                            Bundle bundle = new Bundle();
                            bundle.putString("token", access_token);
                            // Only the token goes to the live screen, under the key "token".
                            DetailsIntroductionFragment.this.openActivity(LiveNativeActivity.class, bundle);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    IToast.show("连接错误，请联系管理员");
                }
            }

            @Override
            public void onIOError(String msg) {
                IToast.show("连接错误，请联系管理员");
            }
        });

    }

    public void loginPlayback(int roomId, int password) {
        String password1 = String.valueOf(password);
        if ("0".equals(password1)) {
            password1 = "000000";
        }
        Log.i("qqq", "loginLivePreview: " + roomId);
        // Playback login sends no nickname and uses type 5.
        final String params = String.format("id=%s&password=%s&type=%s", roomId, password1, 5);
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.sendRequestWithPost("https://open.talk-fun.com/live/mobile/login_v2.php", params, new HttpRequest.IHttpRequestListener() {
            @Override
            public void onRequestCompleted(String msg) {
                try {
                    JSONObject jsonObject = new JSONObject(msg);
                    int code = jsonObject.optInt("code");
                    // The same rule as loginLive applies: only code 0 with a data object opens the
                    // screen.
                    if (code == 0) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        if (data != null) {
                            String access_token = data.optString("access_token");
                            String logo = data.optString("logo");
                            String title = data.optString("title");
                            Bundle bundle = new Bundle();
                            bundle.putString("token", access_token);
                            // The room id travels as a string, and type is repeated as an int.
                            // optString yields an empty string for any logo or title the response
                            // lacks.
                            bundle.putString("id", String.valueOf(roomId));
                            bundle.putInt("type", 5);
                            bundle.putString("logo", logo);
                            bundle.putString("title", title);
                            DetailsIntroductionFragment.this.openActivity(PlaybackNativeActivity.class, bundle);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    IToast.show("连接错误，请联系管理员");
                }
            }

            @Override
            public void onIOError(String msg) {
                IToast.show("连接错误，请联系管理员");
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Whenever rows exist, teacherList is non-empty, because the adapter is only set from a
        // non-empty list.
        super.onItemClick(parent, view, position, id);
        int teacherId = teacherList.get(position).getId();
        Intent intent = new Intent(getActivity(), TeacherDeatailsActivity.class);
        intent.putExtra("teacherId", teacherId);
        startActivity(intent);
    }
}
