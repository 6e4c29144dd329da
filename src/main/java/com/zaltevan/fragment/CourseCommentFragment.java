/*
 * Comments page of the course details. initComponent reads the course id from the arguments and
 * binds CommentAdapter to the comments list. initData, onRefresh and onLoadMore all lead to
 * getCommentList, which posts the course id and the current page. A successful post from
 * sendMessage calls onRefresh, so the list reloads from page 1 and includes the new comment. page
 * is one shared field, and each reply is judged by its value when the reply arrives.
 */
package com.zaltevan.fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zaltevan.adapter.viewholder.CommentViewHolder;
import com.zaltevan.base.BaseAdapter;
import com.zaltevan.base.BaseFragment;
import com.zaltevan.course.CourseDetails96kActivity;
import com.zaltevan.eduapp.LoginActivity;
import com.zaltevan.eduapp.R;
import com.zaltevan.entity.EntityPublic;
import com.zaltevan.entity.PublicEntity;
import com.zaltevan.entity.PublicEntityCallback;
import com.zaltevan.utils.Address;
import com.zaltevan.utils.GlideUtil;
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
 * The comments page of the course details: the comments of the Bundle "entity"'s course, newest
 * first, a page at a time (pull down reloads, pull up adds the next page), and the box that posts
 * one on the playing section.
 */
public class CourseCommentFragment extends BaseFragment {
    SwipeToLoadLayout swipeToLoadLayout;
    EditText discussEditText;
    TextView sendMessage;
    LinearLayout noDiscussLayout;
    NoScrollListView discussListView;
    /**
     * The adapter wraps this same list object, so rows change by clearing or adding here and then
     * calling notifyDataSetChanged. The field must never be pointed at another list.
     */
    private final List<EntityPublic> comments = new ArrayList<>();
    private CommentAdapter adapter;
    /**
     * page starts at 1. onRefresh resets it and onLoadMore raises it before each request.
     */
    private int courseId, page = 1;

    @Override
    protected int initContentView() {
        return R.layout.fragment_course_comment;
    }

    @Override
    protected void initComponent() {
        // The argument must hold an EntityPublic with a course; otherwise this line throws before
        // the adapter is made.
        courseId = ((EntityPublic) getArguments().getSerializable("entity")).getCourse().getId();
        adapter = new CommentAdapter();
        discussListView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        getCommentList();
    }

    @Override
    protected void addListener() {
        // The fragment itself is passed as both listeners, so BaseFragment's type must serve as
        // refresh and load-more listener; this class supplies onRefresh and onLoadMore.
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void onRefresh() {
        page = 1;
        getCommentList();
    }

    @Override
    public void onLoadMore() {
        // Load-more is enabled only while more pages remain, so this runs for page 2 up to the
        // last page.
        page++;
        getCommentList();
    }

    /** Loads the current page: page 1 replaces the list, a later page is added to it. */
    private void getCommentList() {
        Map<String, String> params = new HashMap<>();
        params.put("courseId", String.valueOf(courseId));
        // The server reads paging from the page.currentPage form field, counted from 1.
        params.put("page.currentPage", String.valueOf(page));
        OkHttpUtils.post().params(params).url(Address.COURSE_COMMENT_LIST).build().execute(new PublicEntityCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                stopLoading();
                // A failure only ends the pull and shows a toast; the comments already shown stay
                // as they were.
                IToast.show(getActivity(), "加载失败");
            }

            @Override
            public void onResponse(PublicEntity response, int id) {
                stopLoading();
                if (!response.isSuccess()) {
                    IToast.show(getActivity(), response.getMessage());
                    return;
                }
                // page is read when the reply arrives, so a page-1 reply clears the old comments
                // before the new ones are added.
                if (page == 1) {
                    comments.clear();
                }
                comments.addAll(response.getEntity().getAssessList());
                // For example, with 4 pages in total, page 3 keeps load-more on and page 4 turns
                // it off.
                swipeToLoadLayout.setLoadMoreEnabled(page < response.getEntity().getPage().getTotalPageSize());
                // The empty notice follows the whole list, not this page alone, so it shows only
                // when no comments are loaded at all.
                noDiscussLayout.setVisibility(comments.isEmpty() ? View.VISIBLE : View.GONE);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void stopLoading() {
        // The null check lets a reply end the animations without failing when the layout field is
        // unset.
        if (swipeToLoadLayout != null) {
            swipeToLoadLayout.setRefreshing(false);
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    /** Posts the typed comment; with no user logged in it opens the login instead. */
    void sendMessage() {
        // The stored userId is read with -1 as the default, and -1 stands for no logged-in user.
        int userId = (int) SharedPreferencesUtils.getParam(getActivity(), "userId", -1);
        String content = discussEditText.getText().toString();
        // The empty check runs before the login check, so an empty box never opens the login
        // screen.
        if (TextUtils.isEmpty(content)) {
            IToast.show(getActivity(), "请输入内容");
            return;
        }
        if (userId == -1) {
            openActivity(LoginActivity.class);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("userId", String.valueOf(userId));
        params.put("courseAssess.courseId", String.valueOf(courseId));
        // The comment is tied to the section whose id the details activity holds in kpointId, so
        // that activity's instance must exist when this runs.
        params.put("courseAssess.kpointId", String.valueOf(CourseDetails96kActivity.getInstance().kpointId));
        params.put("courseAssess.content", content);
        // The blocking loading view covers only this post and is closed on both the error and the
        // reply.
        showLoading(getActivity());
        OkHttpUtils.post().params(params).url(Address.ADD_COURSE_COMMENT).build().execute(new PublicEntityCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                cancelLoading();
            }

            @Override
            public void onResponse(PublicEntity response, int id) {
                cancelLoading();
                if (response.isSuccess()) {
                    discussEditText.setText("");
                    // The box is cleared first, then the list reloads from page 1, so the new
                    // comment is fetched with the rest.
                    onRefresh();
                    IToast.show(getActivity(), "评论发表成功！");
                } else {
                    IToast.show(getActivity(), response.getMessage());
                }
            }
        });
    }

    /** Comment rows: the writer's avatar and name, the text and its time. */
    private class CommentAdapter extends BaseAdapter<EntityPublic> {
        CommentAdapter() {
            super(getActivity(), comments);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CommentViewHolder holder;
            // Rows are recycled: a new row is inflated and its views are looked up once, and later
            // binds reuse the holder kept in the row's tag.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_course_comment, parent, false);
                holder = new CommentViewHolder();
                holder.userHead = convertView.findViewById(R.id.user_head);
                holder.userName = convertView.findViewById(R.id.user_name);
                holder.content = convertView.findViewById(R.id.content);
                holder.time = convertView.findViewById(R.id.time);
                convertView.setTag(holder);
            } else {
                holder = (CommentViewHolder) convertView.getTag();
            }
            EntityPublic comment = getItem(position);
            // The avatar field is a path appended to Address.IMAGE_NET, and the image is shown
            // cropped to a circle.
            GlideUtil.loadCircleImage(getContext(), Address.IMAGE_NET + comment.getAvatar(), holder.userHead);
            holder.userName.setText(comment.getShowname());
            // comment.getContext() is the comment entity's text, not an Android Context.
            holder.content.setText(comment.getContext());
            holder.time.setText(comment.getUpdateTime());
            return convertView;
        }
    }
}
