/*
 * Ellipse inscribed in a rectangle held in record coordinates and normalized so left is at most
 * right and top at most bottom. draw scales the rectangle by scaleRatio, and encode writes a c
 * record.
 */
package com.zalrerex.sdk.whiteboard.shape;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.zalrerex.media.player.stats.PlayerUtils;
import com.zalrerex.sdk.presenter.CShape;
import com.zalrerex.sdk.whiteboard.config.WhiteboardParams;

public final class OvalShape extends CShape {
	private RectF bounds; // 实际显示画笔的区域
	private float left;
	private float top;
	private float right;
	private float bottom;

	public OvalShape() {
		setDrawType(3);
	}

	public final void setBounds(float left, float top, float right, float bottom) {
		// Corners may come in any order: (50, 80, 10, 20) is stored as left 10, top 20, right 50,
		// bottom 80.
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
		if (top > bottom) {
			this.top = bottom;
			this.bottom = top;
		}
		if (left > right) {
			this.left = right;
			this.right = left;
		}
	}

	@Override
	public final void decode(String[] content) throws IllegalArgumentException {
		super.decode(content);
		// Floats are parsed here, so decimal coordinates are accepted.
		setBounds(Float.parseFloat(content[2]), Float.parseFloat(content[3]),
				Float.parseFloat(content[4]), Float.parseFloat(content[5]));
	}

	@Override
	public final void draw(Canvas canvas) {
		bounds = new RectF(left * scaleRatio, top * scaleRatio, right
				* scaleRatio, bottom * scaleRatio);
		canvas.drawOval(bounds, paint);
	}

	@Override
	public final String encode() {
		int color = PlayerUtils.stripAlpha(paint.getColor());
		// Coordinates are truncated, but the stroke width is written unrounded, so 3 at
		// cmdScaleRatio 0.625 appears as 4.8.
		return "c" + id + "|" + (isShow ? 1 : 0) + "|"
				+ (int) (left / cmdScaleRatio + WhiteboardParams.offsetX) + "|"
				+ (int) (top / cmdScaleRatio + WhiteboardParams.offsetY) + "|"
				+ (int) (right / cmdScaleRatio + WhiteboardParams.offsetX) + "|"
				+ (int) (bottom / cmdScaleRatio + WhiteboardParams.offsetY) + "|"
				+ (paint.getStrokeWidth() / cmdScaleRatio) + "|" + color + "|"
				+ paint.getAlpha();
	}

}
