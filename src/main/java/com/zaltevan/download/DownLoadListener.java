package com.zaltevan.download;

/**
 *   下载监听事件
 */

public interface DownLoadListener {
	/**
	 * 下载开始回调
	 */
	public void onStart(SQLDownLoadInfo SQLDownLoadInfo);

	/**
	 *
	 * @param SQLDownLoadInfo
	 * @param isSupportBreakpoint
	 * 		是否支持断点
	 */
	public void onProgress(SQLDownLoadInfo SQLDownLoadInfo, boolean isSupportBreakpoint);

	/**
	 * 暂停下载回调
	 *
	 * @param isSupportBreakpoint
	 * 		是否支持断点
	 */
	public void onStop(SQLDownLoadInfo SQLDownLoadInfo, boolean isSupportBreakpoint);

	/**
	 * 下载完成回调
	 */
	public void onSuccess(SQLDownLoadInfo SQLDownLoadInfo);

	/**
	 * 下载出错回调
	 */
	public void onError(SQLDownLoadInfo SQLDownLoadInfo);
}
