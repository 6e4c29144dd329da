/*
 * Lists the comments of a live course and lets a logged-in user post one. The course id comes from
 * the hosting activity's intent. initData fetches a comment page into entityPublics and puts it
 * behind a new LiveDiscussionAdapter. The send button either posts the typed text or opens the
 * login screen, and a successful post clears the list, resets page to 1 and fetches again.
 * entityPublics and page are the state shared by the loading and posting paths.
 */
package com.zaltevan.live2.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaltevan.base.BaseFragment;
import com.zaltevan.eduapp.LoginActivity;
import com.zaltevan.eduapp.R;
import com.zaltevan.entity.EntityPublic;
import com.zaltevan.entity.PublicEntity;
import com.zaltevan.entity.PublicEntityCallback;
import com.zaltevan.live.adapter.LiveDiscussionAdapter;
import com.zaltevan.utils.Address;
import com.zaltevan.utils.ILog;
import com.zaltevan.utils.IToast;
import com.zaltevan.utils.SharedPreferencesUtils;
import com.zaltevan.widget.NoScrollListView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * [直播详情讨论]
 **/
public class DetailsDiscussionFragment extends BaseFragment {


    /**
     * Created in initData and emptied before each refill, so it only ever holds the latest fetched
     * page.
     */
    private List<EntityPublic> entityPublics;
    @BindView(R.id.live_list)
    NoScrollListView liveList;
    @BindView(R.id.discuss_setEdit)
    EditText discussSetEdit;
    @BindView(R.id.send_message)
    TextView sendMessage;
    private LiveDiscussionAdapter adapter;
    /**
     * kpointId is never changed here, and userId is re-read from preferences on every send.
     */
    private int kpointId = 0, userId;
    /**
     * page is 1 at start and is set back to 1 after each post.
     */
    private int courseId,page=1;
    @Override
    protected int initContentView() {
        return R.layout.fra_96livedetails_discussion;
    }

    @Override
    protected void initComponent() {
        getMessageIntent();
    }

    private void getMessageIntent() {
        Intent intent = getActivity().getIntent();
        // A missing extra yields course id 0.
        courseId = intent.getIntExtra("courseId", 0);
    }

    @Override
    protected void initData() {
        entityPublics =new ArrayList<>();
        getCourseCommentList(courseId, page);

    }

    @Override
    protected void addListener() {

    }

    private void getCourseCommentList(int courseId, int currentPage) {
        // The loading indicator is cancelled in onError, and in onResponse when the response text
        // is not empty.
        showLoading(getActivity());
        Map<String, String> params = new HashMap<>();
        params.put("courseId", String.valueOf(courseId));
        params.put("page.currentPage", String.valueOf(page));// 当前页
        ILog.i(Address.COURSE_COMMENT_LIST + "?" + params + "-------------直播评论");
        OkHttpUtils.post().params(params).url(Address.COURSE_COMMENT_LIST).build().execute(new PublicEntityCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                cancelLoading();
                IToast.show(getActivity(), "加载失败");
            }

            @Override
            public void onResponse(PublicEntity response, int id) {
                // An empty response text skips all handling, so the list is left as it was.
                boolean empty = TextUtils.isEmpty(response.toString());
                if (!empty) {
                    try {
                        cancelLoading();
                        String message = response.getMessage();
                        // Clearing before adding prevents duplicate rows when the list is reloaded
                        // after a post.
                        if(entityPublics.size()!=0){
                            entityPublics.clear();
                        }
                        if (response.isSuccess()) {
                            List<EntityPublic> assessList = response.getEntity().getAssessList();
                            if (assessList != null && assessList.size() > 0) {
                                for (int i = 0; i < assessList.size(); i++) {
                                    entityPublics.add(assessList.get(i));
                                }
                            }
                            // A new adapter is built on each load instead of notifying the old
                            // one.
                            adapter=new LiveDiscussionAdapter(getActivity(), entityPublics);
                            liveList.setAdapter(adapter);
                        } else {
                            IToast.show(getActivity(), message);
                        }
                    } catch (Exception e) {
                        // Any exception while handling the response, such as from a null entity,
                        // shows the load-failure message.
                        IToast.show(getActivity(), "加载失败");
                    }
                }
            }
        });
    }

    @OnClick(R.id.send_message)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.send_message:
                // A value of -1 means no login has been saved.
                userId = (int) SharedPreferencesUtils.getParam(getActivity(), "userId", -1);  //判断是否保存过登录成功后的userId
                String content = discussSetEdit.getText().toString();
                if (!TextUtils.isEmpty(content)) {
                    if (userId != -1) {  //userId不为-1时已经登录成功过
                        // The input is cleared as the comment is sent; a user sent to log in
                        // keeps the text.
                        discussSetEdit.setText("");
                        addCourseComment(userId, courseId, kpointId, content);
                    } else {   //userId=-1时需要去登陆页面得到userId后才能评论内容
                        // The comment is not sent here; the user must press send again after
                        // logging in.
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), LoginActivity.class);
                        getActivity().startActivity(intent);
                    }
                } else {   //没有输入内容提醒请输入内容
                    IToast.show(getActivity(), "请输入内容");
                }
                break;
        }
    }

    /**
     * [添加评论网络请求]
     **/
    private void addCourseComment(int userId, int courseId, int kpointId, String content) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", String.valueOf(userId));// 用户id
        params.put("courseAssess.courseId", String.valueOf(courseId));// 课程id
        params.put("courseAssess.kpointId", String.valueOf(kpointId));// 知识点id 直播传0
        params.put("courseAssess.content", content);// 评论内容
        showLoading(getActivity());
        OkHttpUtils.post().params(params).url(Address.ADD_COURSE_COMMENT).build().execute(new PublicEntityCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                cancelLoading();
                IToast.show(getActivity(), "评论发表失败");
            }

            @Override
            public void onResponse(PublicEntity response, int id) {
                boolean empty = TextUtils.isEmpty(response.toString());
                try {
                    if (!empty) {
                        cancelLoading();
                        String message = response.getMessage();
                        if (response.isSuccess()) {
                            // Success reloads the first page so the new comment shows up.
                            entityPublics.clear();
                            page=1;
                            getCourseCommentList(courseId,page);
                            // This runs right after the reload request is sent, not after it
                            // returns.
                            hideKeyboard(discussSetEdit);//关闭键盘
                            IToast.show(getActivity(), "评论发表成功！");
                        } else {
                            IToast.show(getActivity(), message);
                        }
                    }

                } catch (Exception e) {
                }
            }
        });
    }
    /**
     * 隐藏软键盘
     */
    public static void hideKeyboard(EditText v)
    {
        // isActive guards the hide call, and flag 0 hides the keyboard with no extra conditions,
        // using the view's application window token.
        InputMethodManager  imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive())
        {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
    }
}
