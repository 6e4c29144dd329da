/*
 * Lists finished downloads in a ListView backed by DownloadedAdapter, which is also handed to
 * DownloadingAdapter as its download-completed listener. The list reloads through update() on
 * every resume. A long press opens a one-item context menu. Choosing that item deletes every
 * OwnDownloadInfo record with the row's course id, deletes each of those downloads through
 * DownloadManager, and removes the row. Tapping a row opens DownloadingActivity for that course
 * id.
 */
package com.zaltevan.course.download.fragment;

import android.content.Intent;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;

import com.koo96.sdk.DownloadManager;
import com.zaltevan.base.BaseFragment;
import com.zaltevan.course.download.DownloadingActivity;
import com.zaltevan.course.download.adapter.DownloadedAdapter;
import com.zaltevan.course.download.adapter.DownloadingAdapter;
import com.zaltevan.course.download.entity.OwnDownloadInfo;
import com.zaltevan.course.greendao.GreenDaoManager;
import com.zaltevan.course96k.download.greendao.OwnDownloadInfoDao;
import com.zaltevan.eduapp.R;

import java.util.List;

public class DownloadedFragment extends BaseFragment {
    @BindView(R.id.null_layout)
    LinearLayout nullLayout;
    @BindView(R.id.downloaded_list_view)
    ListView downloadedListView;
    private DownloadedAdapter downloadedAdapter;

    @Override
    protected int initContentView() {
        return R.layout.fragment_downloaded;
    }

    @Override
    protected void initComponent() {
        downloadedAdapter = new DownloadedAdapter(getActivity());
        downloadedListView.setAdapter(downloadedAdapter);
        // nullLayout takes the list's place whenever the adapter has no items.
        downloadedListView.setEmptyView(nullLayout);
        // Registered through a static setter on DownloadingAdapter, not on an instance.
        DownloadingAdapter.setOnDownloadCompletedListener(downloadedAdapter);

    }

    @Override
    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The check guards against onResume running before initComponent has created the adapter.
        if (downloadedAdapter != null) {
            downloadedAdapter.update();
        }
    }

    @Override
    protected void addListener() {
        // The fragment itself is the click listener; its onItemClick override below handles taps.
        downloadedListView.setOnItemClickListener(this);
        //上下文菜单
        this.downloadedListView.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
            @Override
            public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                menu.setHeaderTitle("操作");
                // onContextItemSelected below does not check the group or item id, so choosing any
                // context item in this fragment deletes.
                menu.add(100, Menu.NONE, Menu.NONE, "删除");


            }
        });
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The cast holds because the menu was created by a long press on the ListView, which
        // supplies AdapterContextMenuInfo.
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();

        int position = info.position;
        //所选的条目
        OwnDownloadInfo download = downloadedAdapter.getItem(position);
        OwnDownloadInfoDao ownDownloadInfoDao = GreenDaoManager.getInstance().getNewSession().getOwnDownloadInfoDao();
        // A row stands for a whole course, so every record sharing that course id is loaded. The
        // list stays in memory after the database delete, which lets the loop below still read
        // each download id.
        List<OwnDownloadInfo> listDownloadedItems = ownDownloadInfoDao.queryBuilder().where(OwnDownloadInfoDao.Properties.CourseId.eq(download.getCourseId())).list();
        ownDownloadInfoDao.deleteInTx(listDownloadedItems);//删除sql中此项
        for (int i = 0; i < listDownloadedItems.size(); i++) {
            DownloadManager.delete(listDownloadedItems.get(i).getDownloadId());//删除文件
        }
        Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
        //删除数据，更新UI
        downloadedAdapter.deleteData(position);
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        OwnDownloadInfo download = downloadedAdapter.getItem(i);
        Intent intent = new Intent(getActivity(), DownloadingActivity.class);
        // DownloadingActivity receives the course id under the "courseId" extra.
        intent.putExtra("courseId", download.getCourseId());
        getActivity().startActivity(intent);
    }
}
