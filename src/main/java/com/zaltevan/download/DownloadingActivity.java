/*
 * Shows the videos of one download folder and lets the user play one, tick rows in an edit mode,
 * or delete one through a context menu. The videos come from the download manager for the folder
 * path in the launch intent. A delete first updates the manager's in-memory lists and this screen.
 * A background thread then deletes the file and the entry keyed by its name in
 * SharedPreferencesUtils. When the folder is left empty, it is removed and the screen closes.
 */
package com.zaltevan.download;

import android.content.Intent;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaltevan.base.BaseActivity;
import com.zaltevan.course.LocalPlay96KVideoActivity;
import com.zaltevan.course.download.adapter.DownloadingVideoAdapter;
import com.zaltevan.eduapp.R;
import com.zaltevan.utils.SharedPreferencesUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadingActivity extends BaseActivity {

	@BindView(R.id.downloaded_list_view)
	ListView downloadedListView;
	private DownloadingVideoAdapter downloadedAdapter;
	/**
	 * True while edit mode is on; a row tap then toggles its check mark instead of opening the
	 * player.
	 */
	private boolean isShow = false;
	private List<SQLDownLoadInfo> lists = new ArrayList<>();
	@BindView(R.id.tv_title)
	TextView tvTitle;

	/**
	 * Folder name from the intent, matched against manager.fileBaseBitmap entries when a video is
	 * deleted.
	 */
	private String filebase;
	@BindView(R.id.tv_editor)
	TextView tvEditor;
	/**
	 * This folder's index in manager.fileBaseBitmap as sent by the caller; -1 when the extra is
	 * absent.
	 */
	private int position = -1;

	private DownLoadManager manager;

	@Override
	protected int initContentView() {
		return R.layout.activity_downloading;
	}

	@Override
	protected void initComponent() {
		downloadedAdapter = new DownloadingVideoAdapter(this, lists);
		downloadedListView.setAdapter(downloadedAdapter);
	}


	@Override
	protected void initData() {
		filebase = getIntent().getStringExtra("filebase");
		String filepath = getIntent().getStringExtra("filepath");
		position = getIntent().getIntExtra("position", -1);
		manager = DownLoadService.getDownLoadManager();
		lists.addAll(manager.getFileAllVideo(filepath));
		downloadedAdapter.notifyDataSetChanged();
	}

	@Override
	protected void addListener() {
		downloadedListView.setOnItemClickListener(this);
		downloadedListView.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
			@Override
			public void onCreateContextMenu(ContextMenu contextMenu, View view,
											ContextMenu.ContextMenuInfo contextMenuInfo) {
				contextMenu.setHeaderTitle("操作");
				// onContextItemSelected checks neither group nor id, so any selected item is
				// handled as this delete.
				contextMenu.add(100, 0, 0, "删除");
			}

		});
	}

	@OnClick({R.id.iv_back, R.id.tv_editor})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_back:
				finish();
				break;
			case R.id.tv_editor:
				// Leaving edit mode clears every check mark, so no selection carries over to the
				// next edit session.
				if (isShow) {
					isShow = false;
					downloadedAdapter.setShowChecked(false);
					for (int i = 0; i < lists.size(); i++) {
						lists.get(i).setChecked(false);
					}
					downloadedAdapter.notifyDataSetChanged();
					tvEditor.setText("编辑");
				} else {
					isShow = true;
					downloadedAdapter.setShowChecked(true);
					tvEditor.setText("完成");
				}

				break;
		}

	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		AdapterView.AdapterContextMenuInfo menuInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
		// This local row index shadows the position field, which the background step below still
		// reads.
		int position = menuInfo.position;
		final SQLDownLoadInfo downloadInfo = downloadedAdapter.getItem(position);
		lists.remove(position);
		List<SQLDownLoadInfo> fileBaseBitmap = manager.fileBaseBitmap;
		// Decrements the file count of the first entry whose filebase equals this folder, e.g. 3
		// becomes 2; with no match nothing changes.
		for (int i = 0; i < fileBaseBitmap.size(); i++) {
			SQLDownLoadInfo vd = fileBaseBitmap.get(i);
			if (vd.getFilebase().equals(this.filebase)) {
				manager.fileBaseBitmap.get(i).setFileNum(vd.getFileNum() - 1);
				break;
			}
		}
		// The same row index is removed here as from lists above.
		manager.allVideos.remove(position);
		downloadedAdapter.notifyDataSetChanged();
		// The row is already gone from the screen; only file and preference removal happen off the
		// UI thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				File file = new File(downloadInfo.getFilePath());
				SharedPreferencesUtils.remove(DownloadingActivity.this, file.getName());
				file.delete();
				File folder = new File(FileHelper.getFileDefaultPath() + "/" + downloadInfo.getFilebase());
				// Once the folder is empty it is deleted; then, on the UI thread that reads the list,
				// its entry at the intent index is dropped and the screen closes since nothing is left.
				if (folder.listFiles().length == 0) {
					folder.delete();
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							manager.fileBaseBitmap.remove(DownloadingActivity.this.position);
							finish();
						}
					});
				}
			}
		}).start();

		return true;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
		// Outside edit mode, opens the player with the file path as "url" and the file name as
		// "name".
		SQLDownLoadInfo item = downloadedAdapter.getItem(i);
		if (isShow) {
			if (item.isChecked()) {
				item.setChecked(false);
			} else {
				item.setChecked(true);
			}
			downloadedAdapter.notifyDataSetChanged();
		} else {
			Intent intent = new Intent(this, LocalPlay96KVideoActivity.class);
			intent.putExtra("url", item.getFilePath());
			intent.putExtra("name", item.getFileName());
			startActivity(intent);
		}
	}
}
