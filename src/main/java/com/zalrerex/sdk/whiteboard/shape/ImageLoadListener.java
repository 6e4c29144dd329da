/*
 * Completes an ImageShape once the loader returns: it stores the bitmap, its size, the matrix
 * values and a fresh paint, then passes the shape to the callback. A failure only forwards the url
 * and cause.
 */
package com.zalrerex.sdk.whiteboard.shape;

import android.graphics.Bitmap;
import android.graphics.Paint;

import com.zalrerex.sdk.whiteboard.presenter.watch.ImageLoader;

final class ImageLoadListener implements ImageLoader.OnImageLoaderListener
{
	private float tx;
	private float ty;
	private ImageShape imageShape;
	private ImageShape.LoadCallback callback;
	private float[] matrixValues;

	ImageLoadListener(float tx, float ty, float[] matrixValues,
			ImageShape imageShape, ImageShape.LoadCallback callback)
	{
		this.tx = tx;
		this.ty = ty;
		this.matrixValues = matrixValues;
		this.imageShape = imageShape;
		this.callback = callback;
	}

	@Override
	public final void onLoadFail(int statusCode, String cause, String url)
	{
		if (callback != null)
			callback.failure(url, cause);
	}

	@Override
	public final void onLoadSuccess(Bitmap bitmap)
	{
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		if (w < 0 || h < 0)
		{
			return;
		}
		// Both translations equal to -1 mean no position; a 200x100 image then gets translations
		// 300 and 250, and images larger than the canvas are pinned to 0. Indices 2 and 5 hold the
		// translations in ImageShape's matrix layout.
		if (tx == -1f && ty == -1f)
		{
			// 未指定位置时在800x600的画布中居中
			float sw = (float) (800 - w) / 2f;
			float sh = (float) (600 - h) / 2f;
			sw = sw < 0 ? 0 : sw;
			sh = sh < 0 ? 0 : sh;
			matrixValues[2] = sw;
			matrixValues[5] = sh;
		}
		imageShape.setBitmap(bitmap);
		imageShape.setWidth(w);
		imageShape.setHeight(h);
		imageShape.setMatrixValues(matrixValues);
		imageShape.setPaint(new Paint());
		if (callback != null)
			callback.complete(imageShape);
	}
}
