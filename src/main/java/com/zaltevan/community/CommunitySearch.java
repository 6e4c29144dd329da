/*
 * Takes a keyword from edSearch and posts it to Address.SEARCH while a loading dialog shows.
 * PublicEntityCallback parses the reply into a course list and an article list, and their names
 * fill two sections, each hidden when it is empty. The screen then hides layoutSearch and shows
 * layoutSearchIng. Cancel closes the screen.
 */
package com.zaltevan.community;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltevan.base.BaseActivity;
import com.zaltevan.eduapp.R;
import com.zaltevan.entity.EntityPublic;
import com.zaltevan.entity.PublicEntity;
import com.zaltevan.entity.PublicEntityCallback;
import com.zaltevan.utils.Address;
import com.zaltevan.utils.IToast;
import com.zaltevan.widget.NoScrollListView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Searches the server's courses (by name) and articles (by title) for a keyword. Each kind of
 * result shows in its own list, hidden when it has none. The home screen's search bar opens it.
 */
public class CommunitySearch extends BaseActivity {
    EditText edSearch;
    NoScrollListView lvKecheng;
    LinearLayout showCourseLinear;
    NoScrollListView lvWenzhang;
    LinearLayout showArticleLinear;
    LinearLayout layoutSearchIng;
    RecyclerView lvSearch;
    LinearLayout layoutSearch;
    TextView tvCancel;
    TextView tvSure;

    @Override
    protected int initContentView() {
        return R.layout.activity_community_search;
    }

    @Override
    protected void initComponent() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void addListener() {
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_sure:
                // The text is trimmed first, so input of only spaces counts as empty.
                search(edSearch.getText().toString().trim());
                break;
        }
    }

    private void search(String keyword) {
        // An empty keyword shows a toast and sends no request, so no dialog is opened.
        if (keyword.isEmpty()) {
            IToast.show(this, "请输入搜索内容");
            return;
        }
        // Passing this ties the dialog to this screen; each callback below dismisses it first, on
        // failure as well as on success.
        showLoading(this);
        OkHttpUtils.post().addParams("keyword", keyword).url(Address.SEARCH).build().execute(new PublicEntityCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                cancelLoading();
                IToast.show(CommunitySearch.this, "加载失败");
            }

            @Override
            public void onResponse(PublicEntity response, int id) {
                cancelLoading();
                // Course rows show the name field and article rows the title field, in the order
                // the server sent them.
                List<String> courses = new ArrayList<>();
                for (EntityPublic course : response.getEntity().getCourseList()) {
                    courses.add(course.getName());
                }
                List<String> articles = new ArrayList<>();
                for (EntityPublic article : response.getEntity().getArticleList()) {
                    articles.add(article.getTitle());
                }
                show(lvKecheng, showCourseLinear, courses);
                show(lvWenzhang, showArticleLinear, articles);
                // layoutSearch is hidden and layoutSearchIng shown only after a reply arrives; an
                // error leaves both as they were.
                layoutSearch.setVisibility(View.GONE);
                layoutSearchIng.setVisibility(View.VISIBLE);
                // Example: two courses and no articles show the course section alone and no toast,
                // while zero of each hides both sections and shows the toast.
                if (courses.isEmpty() && articles.isEmpty()) {
                    IToast.show(CommunitySearch.this, "没有找到相关内容");
                }
            }
        });
    }

    /** Lists the names in their section, which is hidden when there are none. */
    private void show(NoScrollListView list, LinearLayout section, List<String> names) {
        section.setVisibility(names.isEmpty() ? View.GONE : View.VISIBLE);
        // The adapter is replaced even for an empty list, so rows from an earlier search never
        // remain.
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }
}
