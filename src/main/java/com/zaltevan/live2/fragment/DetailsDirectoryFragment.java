/*
 * Shows the lesson directory of a live course and starts the chosen lesson. The serialized
 * LiveEntity in the fragment arguments supplies a finished-lesson count and a lesson list, which
 * feed a progress bar and a LiveDirectoryAdapter. A tap picks an action from the lesson's play
 * status. A lesson URL opens in an external viewer. Otherwise the room id and password are posted
 * to a remote login endpoint, and the returned access token opens the native live or playback
 * screen. initData relies on the list and entity set in initComponent, so initComponent has to run
 * first.
 */
package com.zaltevan.live2.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.zaltevan.base.BaseFragment;
import com.zaltevan.base.DemoApplication;
import com.zaltevan.eduapp.R;
import com.zaltevan.entity.EntityLive;
import com.zaltevan.entity.LiveEntity;
import com.zaltevan.live.adapter.LiveDirectoryAdapter;
import com.zaltevan.live.huantuo.HttpRequest;
import com.zaltevan.live.huantuo.LiveNativeActivity;
import com.zaltevan.live.huantuo.PlaybackNativeActivity;
import com.zaltevan.utils.IToast;
import com.zaltevan.utils.SharedPreferencesUtils;
import com.zaltevan.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * [直播详情目录]
 **/
public class DetailsDirectoryFragment extends BaseFragment {

    @BindView(R.id.progressbar_view)
    ProgressBar progressbarView;
    @BindView(R.id.one_text)
    TextView oneText;
    @BindView(R.id.two_text)
    TextView twoText;
    @BindView(R.id.list_view)
    NoScrollListView listView;

    private LiveDirectoryAdapter adapter;
    /**
     * Backs the adapter, and onItemClick indexes it by row position, so it must keep the adapter's
     * order.
     */
    private List<EntityLive> list;
    private LiveEntity publicEntity;
    /**
     * May be null; initData checks it before reading counts or lessons.
     */
    private EntityLive entity;
    @Override
    protected int initContentView() {
        return R.layout.fra_96livedetails_directory;
    }

    @Override
    protected void initComponent() {
        // The arguments must carry a LiveEntity under the key "publicEntity".
        publicEntity = (LiveEntity) getArguments().getSerializable("publicEntity");
        list = new ArrayList<>();
        entity = publicEntity.getEntity();
    }

    @Override
    protected void initData() {
        // Example: endCount 3 and lessionnum 10 show "3" and "/10" and fill the bar to 3 of 10.
        if (entity != null) {
            // Concatenating with "" turns the int into text; passing a bare int to setText would
            // be read as a string resource id.
            oneText.setText("" + entity.getEndCount());
            twoText.setText("/" + entity.getLessionnum());
            progressbarView.setMax(entity.getLessionnum());
            progressbarView.setProgress(entity.getEndCount());
        }
        // A null entity or an empty lesson list leaves the list empty, so the adapter shows no
        // rows.
        List<EntityLive> towList = entity != null ? entity.getTowList() : null;
        if (towList != null && towList.size() > 0) {
            list.addAll(towList);
        }
        adapter = new LiveDirectoryAdapter(getActivity(), list);
        listView.setAdapter(adapter);
    }

    @Override
    protected void addListener() {
        // The fragment itself is the listener, so taps reach onItemClick below.
        listView.setOnItemClickListener(this);
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        super.onItemClick(adapterView, view, position, id);
        // The position maps straight into list because the adapter was built over this same list.
        EntityLive entityLive = list.get(position);

        // Status 3 takes the playback branch and status 1 the live branch; any other value only
        // shows a toast.
        if (entityLive.getLivePlayStatu() == 3) {
            // Playback is offered only when IsLookBack is 1; any other value shows a message
            // instead.
            if(entityLive.getIsLookBack()==1){
                int roomId = entityLive.getRoomId();
                int roomPassword = entityLive.getRoomPassword();

                // A non-empty lesson URL takes precedence over the room login, and ACTION_VIEW
                // lets the system choose the app that opens it.
                if (!TextUtils.isEmpty(entityLive.getUrl())) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri content_url = Uri.parse(entityLive.getUrl());
                    intent.setData(content_url);

                    startActivity(intent);

                } else {
                    //直播回看
                    loginPlayback(roomId, roomPassword);
                }
            }else {
                IToast.show("没有回看视频");
            }

        } else if (entityLive.getLivePlayStatu() == 1) {
            int roomId = entityLive.getRoomId();
            int roomPassword = entityLive.getRoomPassword();
            if (!TextUtils.isEmpty(entityLive.getUrl())) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse(entityLive.getUrl());
                intent.setData(content_url);

                startActivity(intent);

            } else {
                //直播
                loginLive(roomId, roomPassword);
            }

        } else {
            Toast.makeText(getActivity(), "没有直播视频", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * [直播回看网络请求]
     */
    public void loginPlayback(final int roomid, final int roomPw) {
        String pw = String.valueOf(roomPw);
        // Example: roomPw 0 sends password=000000, while roomPw 1234 sends 1234 unchanged.
        if ("0".equals(pw)) {  //如果密码为0，默认设密码为000000
            pw = "000000";
        }
        Log.i("qqq", "loginLive: " + roomid);
        // Example: room 88 with password 0 gives id=88&password=000000&type=5. The values are
        // digits, so they are sent without encoding. Type 5 also goes into the bundle below,
        // whereas loginLive sends 4.
        String params = String.format("id=%s&password=%s&type=%s", roomid, pw, 5);
        HttpRequest request = new HttpRequest();
        request.sendRequestWithPost("https://open.talk-fun.com/live/mobile/login_v2.php", params, new HttpRequest.IHttpRequestListener() {
            @Override
            public void onRequestCompleted(final String string) {
                // The player opens only when the body is JSON with code 0 and a "data" object. Any
                // other code or a missing "data" opens nothing and shows no message; a body that
                // is not JSON shows the connection error.
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    int code = jsonObject.optInt("code");
                    if (code == 0) {//返回正确地数据
                        JSONObject datajsonObject = jsonObject.optJSONObject("data");
                        if (datajsonObject != null) {
                            // optString returns an empty string for a missing key, so the playback
                            // screen may receive empty token, logo or title values.
                            String access_token = datajsonObject.optString("access_token");
                            String logo = datajsonObject.optString("logo");
                            String title = datajsonObject.optString("title");

                            Bundle bundle = new Bundle();
                            bundle.putString("token", access_token);
                            bundle.putString("id", String.valueOf(roomid));
                            bundle.putInt("type", 5);
                            bundle.putString("logo", logo);
                            bundle.putString("title", title);
                            openActivity(PlaybackNativeActivity.class, bundle);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    IToast.show("连接错误，请联系管理员");
                }
            }

            @Override
            public void onIOError(String errorString) {
                // A network failure shows the same message as an unparsable body.
                IToast.show("连接错误，请联系管理员");
            }
        });
    }

    /**
     * [直播网络请求]
     */
    public void loginLive(final int roomid, final int roomPw) {
        // -1 is returned when no login was saved.
        int userId = (int) SharedPreferencesUtils.getParam(getActivity(), "userId", -1);
        String nickName = DemoApplication.NikeName;
        if (TextUtils.isEmpty(nickName)) {
            // Example: an empty nickname with userId 42 gives "znzlawID42", and with no saved
            // login it gives "znzlawID-1".
            nickName = "znzlawID" + userId;
        }
        String pw = String.valueOf(roomPw);
        if ("0".equals(pw)) {  //如果密码为0，默认设密码为000000
            pw = "000000";
        }
        Log.i("qqq", "loginLive: " + roomid);
        // Only the nickname is URI-encoded, since it may hold spaces or non-ASCII text; the id and
        // password are digits.
        String params = String.format("id=%s&password=%s&nickname=%s&type=%s", roomid, pw, Uri.encode(nickName), 4);
        HttpRequest request = new HttpRequest();
        request.sendRequestWithPost("https://open.talk-fun.com/live/mobile/login_v2.php", params, new HttpRequest.IHttpRequestListener() {
            @Override
            public void onRequestCompleted(final String string) {
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    int code = jsonObject.optInt("code");
                    if (code == 0) {//返回正确地数据
                        JSONObject datajsonObject = jsonObject.optJSONObject("data");
                        if (datajsonObject != null) {
                            String access_token = datajsonObject.optString("access_token");

                            Bundle bundle = new Bundle();
                            bundle.putString("token", access_token);
                            // The live screen gets only the token, unlike playback, which also
                            // receives the id, type, logo and title.
                            openActivity(LiveNativeActivity.class, bundle);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    IToast.show("连接错误，请联系管理员");
                }
            }

            @Override
            public void onIOError(String errorString) {
                IToast.show("连接错误，请联系管理员");
            }
        });
    }
}
