/*
 * Lists in-progress downloads through a DownloadingAdapter that is rebuilt on every resume and
 * registered as DownloadManager's status-changed listener. A long press offers one delete item. It
 * removes the matching OwnDownloadInfo record, posts a COMPLETED DownloadEvent on EventBus, and
 * deletes the download. Tapping a row stops it when its status is 3; otherwise it starts the
 * download, posts START events, and starts MyDownLoadService with the download id.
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

import butterknife.BindView;

import com.koo96.sdk.DownloadInfo;
import com.koo96.sdk.DownloadManager;
import com.zaltevan.base.BaseFragment;
import com.zaltevan.course.download.adapter.DownloadingAdapter;
import com.zaltevan.course.download.entity.OwnDownloadInfo;
import com.zaltevan.course.greendao.GreenDaoManager;
import com.zaltevan.course.service.DownloadEvent;
import com.zaltevan.course.service.MyDownLoadService;
import com.zaltevan.course96k.download.greendao.OwnDownloadInfoDao;
import com.zaltevan.eduapp.R;
import com.zaltevan.utils.IToast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.Query;

public class DownloadingFragment extends BaseFragment {
    @BindView(R.id.null_layout)
    LinearLayout nullLayout;
    @BindView(R.id.downloading_list_view)
    ListView downloadingListView;
    private DownloadingAdapter downloadingAdapter;

    @Override
    protected int initContentView() {
        return R.layout.fragment_downloading;
    }

    @Override
    protected void initComponent() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh adapter is created and registered on each resume, so the list is rebuilt
        // whenever the fragment returns to the foreground.
        downloadingAdapter = new DownloadingAdapter(getActivity());
        downloadingListView.setAdapter(downloadingAdapter);
        downloadingListView.setEmptyView(nullLayout);
        DownloadManager.setOnDownloadStatusChangedListener(downloadingAdapter);

    }

    @Override
    protected void addListener() {
        //上下文菜单
        this.downloadingListView.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
            @Override
            public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                menu.setHeaderTitle("操作");
                // onContextItemSelected does not check the group or item id, so any context item
                // chosen here deletes.
                menu.add(100, Menu.NONE, Menu.NONE, "删除");


            }
        });
        downloadingListView.setOnItemClickListener(this);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();

        int position = info.position;
        //所选的条目
        DownloadInfo download = downloadingAdapter.getItem(position);
        OwnDownloadInfoDao ownDownloadInfoDao = GreenDaoManager.getInstance().getNewSession().getOwnDownloadInfoDao();

        // The lookup is by download id and expects at most one record; greenDAO's unique() returns
        // null when none match and throws when several do.
        Query<OwnDownloadInfo> query = ownDownloadInfoDao.queryBuilder().where(OwnDownloadInfoDao.Properties.DownloadId.eq(download.getId())).build();
        OwnDownloadInfo ownDownloadInfo = query.unique();
        ownDownloadInfoDao.delete(ownDownloadInfo);
        //更新UI
        DownloadEvent downloadEvent = new DownloadEvent(download, DownloadEvent.COMPLETED);
        EventBus.getDefault().post(downloadEvent);

        //删除文件
        DownloadManager.delete(download.getId());

        IToast.show("删除成功");
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        DownloadInfo downLoadInfo = downloadingAdapter.getItem(i);
        if (downLoadInfo.getStatus() == 3) {
            DownloadManager.stop(downLoadInfo.getId());
            DownloadEvent downloadEvent = new DownloadEvent(downLoadInfo, DownloadEvent.STOP);
            EventBus.getDefault().post(downloadEvent);
        } else {
            // For status 5 the download is stopped first, then it falls through to the start below
            // like every other status except 3.
            if ( downLoadInfo.getStatus() == 5) {
                DownloadManager.stop(downLoadInfo.getId());
                DownloadEvent downloadEvent = new DownloadEvent(downLoadInfo, DownloadEvent.START);
                EventBus.getDefault().post(downloadEvent);
            }
            DownloadManager.start(downLoadInfo.getId());
            DownloadEvent downloadEvent = new DownloadEvent(downLoadInfo, DownloadEvent.START);
            EventBus.getDefault().post(downloadEvent);
            // The service gets the download id under the "downId" extra.
            Intent intent = new Intent(getActivity().getApplication(), MyDownLoadService.class);
            intent.putExtra("downId", downLoadInfo.getId());
            getActivity().startService(intent);
        }
    }
}
