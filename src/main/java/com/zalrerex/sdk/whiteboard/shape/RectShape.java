/*
 * Axis-aligned rectangle held in record coordinates, with corners normalized as in OvalShape; draw
 * scales the corners by scaleRatio, and encode writes an r record.
 */
package com.zalrerex.sdk.whiteboard.shape;

import android.graphics.Canvas;

import com.zalrerex.media.player.stats.PlayerUtils;
import com.zalrerex.sdk.presenter.CShape;
import com.zalrerex.sdk.whiteboard.config.WhiteboardParams;

public final class RectShape extends CShape {
	private float left;
	private float top;
	private float right;
	private float bottom;

	public RectShape() {
		setDrawType(2);
	}

	public final void setBounds(float left, float top, float right, float bottom) {
		// Reversed corners are swapped, so (30, 40, 10, 5) becomes left 10, top 5, right 30,
		// bottom 40.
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
		setBounds(Float.parseFloat(content[2]), Float.parseFloat(content[3]),
				Float.parseFloat(content[4]), Float.parseFloat(content[5]));
	}

	@Override
	public final void draw(Canvas canvas) {
		// Stored edges stay unscaled and are scaled only here, so a scaleRatio change needs no new
		// decode.
		canvas.drawRect(left * scaleRatio, top * scaleRatio, right * scaleRatio,
				bottom * scaleRatio, paint);
	}

	@Override
	public final String encode() {
		int color = PlayerUtils.stripAlpha(paint.getColor());
		// Fields are visibility, the four truncated corners, the stroke width over cmdScaleRatio
		// left unrounded, the color and the paint alpha.
		return "r" + id + "|" + (isShow ? 1 : 0) + "|"
				+ (int) (left / cmdScaleRatio + WhiteboardParams.offsetX) + "|"
				+ (int) (top / cmdScaleRatio + WhiteboardParams.offsetY) + "|"
				+ (int) (right / cmdScaleRatio + WhiteboardParams.offsetX) + "|"
				+ (int) (bottom / cmdScaleRatio + WhiteboardParams.offsetY) + "|"
				+ (paint.getStrokeWidth() / cmdScaleRatio) + "|" + color + "|"
				+ paint.getAlpha();
	}

}
