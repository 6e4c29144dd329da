/*
 * An image on the whiteboard, built by load, which parses a record and fetches the bitmap
 * asynchronously. ImageLoadListener then fills in the bitmap, size and matrix before the callback
 * gets the shape. draw applies that affine matrix, scaled by scaleRatio, to the bitmap; decode
 * does nothing and encode returns null.
 */
package com.zalrerex.sdk.whiteboard.shape;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.zalrerex.sdk.whiteboard.config.WhiteboardParams;
import com.zalrerex.sdk.whiteboard.presenter.watch.ImageLoader;

public final class ImageShape extends BaseShape
{
	private Bitmap bitmap;
	private int width;
	private int height;
	private Matrix matrix;
	private float[] matrixValues;

	public ImageShape()
	{
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setColor(Color.RED);
		setDrawType(7);
	}

	public final void setHeight(int height)
	{
		this.height = height;
	}

	public final void setBitmap(Bitmap bitmap)
	{
		this.bitmap = bitmap;
	}

	public final void setMatrixValues(float[] matrixValues)
	{
		this.matrixValues = matrixValues;
	}

	public final void setWidth(int width)
	{
		this.width = width;
	}

	public static void load(Context context, String content,
			final LoadCallback callback)
	{
		// Field 0 is the id, 1 the url, 3 the visibility and 4 six comma-separated matrix values;
		// a record with fewer than five fields returns without calling the callback.
		String dataStr[] = content.split("\\|");
		if (dataStr == null || dataStr.length < 5)
			return;
		final ImageShape imageShape = new ImageShape();
		String id = dataStr[0];
		String url = dataStr[1];
		int isShow = Integer.parseInt(dataStr[3]);
		imageShape.setId(id);
		imageShape.setIsShow(isShow == 1);
		// A hidden image completes at once with no bitmap or matrix values, so draw must not be
		// called on it.
		if (isShow == 0)
		{
			callback.complete(imageShape);
		}
		else
		{
			String valueList[] = dataStr[4].split(",");
			float sx = Float.parseFloat(valueList[0]);
			float ky = Float.parseFloat(valueList[3]);
			float kx = Float.parseFloat(valueList[1]);
			float sy = Float.parseFloat(valueList[2]);
			// Translations are truncated toward zero, so 12.7 becomes 12 and -1.4 becomes -1,
			// which the listener treats as no position.
			float tx = (int) Float.parseFloat(valueList[4]);
			float ty = (int) Float.parseFloat(valueList[5]);
			// Laid out in android Matrix order, so incoming values v0 to v5 form the rows v0 v2 v4
			// and v1 v3 v5.
			final float[] matrixValues = new float[] { sx, sy, tx, kx, ky, ty };
			ImageLoadListener imageLoadListener = new ImageLoadListener(tx, ty, matrixValues, imageShape, callback);
			ImageLoader.loadImage(context, url,
					WhiteboardParams.imageLoadParam, imageLoadListener);
		}
	}

	@Override
	public final void draw(Canvas canvas) {
		if (matrix == null)
		{
			matrix = new Matrix();
		}
		// All six values are scaled, so scaleRatio 2 doubles both size and position; the last row
		// stays 0 0 1.
		float[] values = new float[9];
		values[0] = matrixValues[0] * scaleRatio;
		values[1] = matrixValues[1] * scaleRatio;
		values[2] = matrixValues[2] * scaleRatio;
		values[3] = matrixValues[3] * scaleRatio;
		values[4] = matrixValues[4] * scaleRatio;
		values[5] = matrixValues[5] * scaleRatio;
		values[6] = 0;
		values[7] = 0;
		values[8] = 1;
		matrix.setValues(values);
		Bitmap realBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
		canvas.drawBitmap(realBitmap, matrix, paint);
	}

	@Override
	public final void decode(String content) throws IllegalArgumentException
	{
	}

	@Override
	public final String encode()
	{
		return null;
	}

	public interface LoadCallback
	{
		void complete(ImageShape imageShape);

		void failure(String url, String cause);
	}
}
