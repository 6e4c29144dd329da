/*
 * Lists the download tasks from DownLoadManager, with each task's folder, video name, byte
 * progress and state. A check box on each row starts or stops the task. The adapter registers
 * itself as the manager's listener for all tasks. Progress and error events update the matching
 * TaskInfo in place. A success removes the task and updates the manager's per-folder list
 * fileBaseBitmap: it adds an entry when the folder holds exactly two files, otherwise it raises
 * the matching entry's count. Thumbnails are read once, when the adapter is built.
 */
package com.zaltevan.download;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zaltevan.eduapp.R;
import com.zaltevan.utils.Address;
import com.zaltevan.utils.GlideUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ListAdapter extends BaseAdapter {
	private Context mcontext;
	private ArrayList<TaskInfo> listdata = new ArrayList<TaskInfo>();
	private DownLoadManager downLoadManager;

	public ListAdapter(Context context, DownLoadManager downLoadManager) {
		mcontext = context;
		this.downLoadManager = downLoadManager;
		listdata = downLoadManager.getAllTask();
		for (int i = 0; i < listdata.size(); i++) {
			// Thumbnail path is temp dir + "/(" + name + ")" + name, e.g. a.mp4 gives
			// <temp>/(a.mp4)a.mp4. An unreadable file yields the default drawable.
			listdata.get(i).setBitmap(getVideoThumbnail(FileHelper.getTempDirPath() + "/(" + listdata.get(i).getFileName() + ")" + listdata.get(i).getFileName()));
		}
		// From here on, download events for every task reach DownloadManagerListener below.
		downLoadManager.setAllTaskListener(new DownloadManagerListener());
	}

	@Override
	public int getCount() {
		return listdata.size();
	}

	@Override
	public TaskInfo getItem(int position) {
		return listdata.get(position);
	}

	@Override
	public long getItemId(int id) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Holder holder;
		// A new row inflates its views once and keeps them in a Holder tag; recycled rows reuse
		// that tag.
		if (convertView == null) {
			holder = new Holder();
			convertView = LayoutInflater.from(mcontext).inflate(R.layout.list_item_download_layout,
					null);
			holder.fileName = convertView.findViewById(R.id.file_name);
			holder.textProgress = convertView.findViewById(R.id.file_size);
			holder.fileProgress = convertView.findViewById(R.id.progressbar);
			// This check box id is taken from com.just.library's R, not the app's R.
			holder.downloadIcon = convertView.findViewById(com.just.library.R.id.checkbox);
			holder.tvState = convertView.findViewById(R.id.tv_state);
			holder.videoName = convertView.findViewById(R.id.video_name);
			holder.iv = convertView.findViewById(R.id.course_image);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		GlideUtil.loadImage(mcontext, Address.IMAGE_NET + listdata.get(position).getImageUrl(), holder.iv);
		holder.fileName.setText(listdata.get(position).getFilebase());
		// Drops the last four characters, e.g. lesson1.mp4 becomes lesson1; a name shorter than
		// four characters throws StringIndexOutOfBoundsException.
		holder.videoName.setText(listdata.get(position).getFileName().substring(0, listdata.get(position).getFileName().length() - 4));
		holder.fileProgress.setProgress(listdata.get(position).getProgress());
		// A task not downloading shows 暂停; otherwise its progress as a percentage, e.g. 42%.
		if (!listdata.get(position).isOnDownloading()) {
			holder.tvState.setText("暂停");
		} else {
			holder.tvState.setText(listdata.get(position).getProgress() + "%");
		}

		String downfilesize = formatBytes(listdata.get(position).getDownFileSize());
		String filesize = formatBytes(listdata.get(position).getFileSize());
		holder.textProgress.setText(downfilesize + "/" + filesize);
		// The listener is attached after setChecked, so binding a row issues no startTask or
		// stopTask; only a tap on the check box does.
		holder.downloadIcon.setOnCheckedChangeListener(null);
		holder.downloadIcon.setOnCreateContextMenuListener(new CreateMenuListener());
		if (listdata.get(position).isOnDownloading()) {
			holder.downloadIcon.setChecked(true);
		} else {
			holder.downloadIcon.setChecked(false);
		}
		holder.downloadIcon.setOnCheckedChangeListener(new CheckedChangeListener(position));
		return convertView;
	}

	/**
	 * Picks the largest 1024-based unit that fits; MB and KB values above 100 drop the decimal.
	 * E.g. 5767168 gives 5.5 MB and 157286400 gives 150 MB. 512 gives 512.0B, because the double
	 * is concatenated. Formatting uses the default locale, so the decimal separator may differ.
	 */
	public String formatBytes(double downFileSize) {
		String size = null;
		long kb = 1024;
		long mb = (kb * 1024);
		long gb = (mb * 1024);
		if (downFileSize >= gb) {
			size = String.format("%.1f GB", (float) downFileSize / gb);
		} else if (downFileSize >= mb) {
			float f = (float) downFileSize / mb;
			size = String.format(f > 100 ? "%.0f MB" : "%.1f MB", f);
		} else if (downFileSize >= kb) {
			float f = (float) downFileSize / kb;
			size = String.format(f > 100 ? "%.0f KB" : "%.1f KB", f);
		} else
			size = downFileSize + "B";
		return size;
	}

	static class Holder {
		TextView fileName = null;
		TextView tvState = null;
		TextView videoName = null;
		TextView textProgress = null;
		ProgressBar fileProgress = null;
		CheckBox downloadIcon = null;
		ImageView iv = null;
	}

	public void addItem(TaskInfo taskinfo)
	{
		listdata.add(taskinfo);
		// Invalidation, not change, is signalled, so the list view rebuilds its rows.
		this.notifyDataSetInvalidated();
	}
	
	public void setListdata(ArrayList<TaskInfo> list)
	{
		// Replaces the list reference; later events and taps read the new list.
		this.listdata = list;
		this.notifyDataSetInvalidated();
	}
	
	/**
	 * Holds the row position current when getView bound it; each bind attaches a fresh instance.
	 */
	class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener
	{
		int position = 0;
		public CheckedChangeListener(int pos)
		{
			this.position = pos;
		}
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
		{
			// The flag is set before the manager call, and notifyDataSetChanged redraws the state
			// text and box.
			if(isChecked)
	        {
				listdata.get(position).setOnDownloading(true);
				downLoadManager.startTask(listdata.get(position).getTaskID());
	        }
	        else
	        {
	        	listdata.get(position).setOnDownloading(false);
	        	downLoadManager.stopTask(listdata.get(position).getTaskID());
	        }
			notifyDataSetChanged();
		}
	}
	
	class CreateMenuListener implements View.OnCreateContextMenuListener
	{

		@Override
		public void onCreateContextMenu(ContextMenu contextMenu, View view,
				ContextMenu.ContextMenuInfo contextMenuInfo)
		{
		}
		
	}

	private class DownloadManagerListener implements DownLoadListener {
		@Override
		public void onStart(SQLDownLoadInfo SQLDownLoadInfo) {
		}

		@Override
		public void onProgress(SQLDownLoadInfo sqlDownLoadInfo, boolean isSupportBreakpoint) {
			// Copies sizes into the first TaskInfo with an equal task ID; events for unknown IDs
			// are ignored.
			for (TaskInfo ti : listdata) {
				if (ti.getTaskID().equals(sqlDownLoadInfo.getTaskID())) {
					ti.setDownFileSize(sqlDownLoadInfo.getDownloadSize());
					ti.setFileSize(sqlDownLoadInfo.getFileSize());
					notifyDataSetChanged();
					break;
				}
			}
		}

		@Override
		public void onStop(SQLDownLoadInfo SQLDownLoadInfo, boolean isSupportBreakpoint) {
		}

		@Override
		public void onSuccess(SQLDownLoadInfo sqlDownLoadInfo) {
			for (TaskInfo ti : listdata) {
				if (ti.getTaskID().equals(sqlDownLoadInfo.getTaskID())) {
					// The method returns right after this removal, so the for-each loop never
					// advances over the changed list.
					listdata.remove(ti);
					ListAdapter.this.notifyDataSetChanged();
					File file = new File(FileHelper.getFileDefaultPath() + "/" + ti.getFilebase());
					File[] files = file.listFiles();
					// Exactly two entries in the folder adds a new summary entry with count
					// files.length - 1, i.e. 1.
					if (files.length == 2) {
						SQLDownLoadInfo info = new SQLDownLoadInfo();
						info.setFilebase(ti.getFilebase());
						info.setFilePath(FileHelper.getFileDefaultPath() + "/" + ti.getFilebase());
						FileInputStream fis = null;
						try {
							// Cover image is folder/filebase.jpg inside the folder. If it is
							// missing, fis stays null and BitmapFactory.decodeStream returns null,
							// so the entry gets a null bitmap.
							fis = new FileInputStream(FileHelper.getFileDefaultPath() + "/" + ti.getFilebase() + "/" + ti.getFilebase() + ".jpg");
						} catch (FileNotFoundException e) {
							e.printStackTrace();
						}
						Bitmap bitmap = BitmapFactory.decodeStream(fis);
						if (fis != null) {
							try {
								fis.close();
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
						info.setBitmap(bitmap);
						info.setFileNum(files.length - 1);
						downLoadManager.fileBaseBitmap.add(info);
					} else {
						// Any other file count raises the count of the first entry with the same
						// filebase by one.
						List<SQLDownLoadInfo> lists = downLoadManager.fileBaseBitmap;
						for (int i = 0; i < lists.size(); i++) {
							SQLDownLoadInfo vd = lists.get(i);
							if (vd.getFilebase().equals(ti.getFilebase())) {
								downLoadManager.fileBaseBitmap.get(i).setFileNum(vd.getFileNum() + 1);
								break;
							}
						}
					}
					return;
				}
			}
		}

		@Override
		public void onError(SQLDownLoadInfo sqlDownLoadInfo) {
			for (TaskInfo ti : listdata) {
				if (ti.getTaskID().equals(sqlDownLoadInfo.getTaskID())) {
					// Marking it not downloading makes the row show 暂停 and unchecks its box on
					// redraw.
					ti.setOnDownloading(false);
					notifyDataSetChanged();
					break;
				}
			}
		}
	}

	public void removeTask(int position) {
		// The manager deletes the task by ID before the row at that position is dropped locally.
		downLoadManager.deleteTask(listdata.get(position).getTaskID());
		listdata.remove(position);
		notifyDataSetChanged();
	}

	/**
	 * First frame of the video; any failure gives the default drawable. release runs in finally
	 * and its own exception (an IOException from API 29 on) is only logged.
	 */
	public Bitmap getVideoThumbnail(String filePath) {
		Bitmap b = null;
		MediaMetadataRetriever retriever = new MediaMetadataRetriever();
		try {
			retriever.setDataSource(filePath);
			b = retriever.getFrameAtTime();
		} catch (Exception e) {
			e.printStackTrace();
			b = BitmapFactory.decodeResource(mcontext.getResources(), R.drawable.defined_image);
		} finally
		{
			try {
				retriever.release();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return b;
	}
}
