/*
 * Straight two-point line. decode keeps the four coordinates as strings in drawList, and draw
 * parses and scales them into a fresh path each time; without four entries, draw shows whatever
 * path was built through moveTo and lineTo. encode writes an l record from the first two points of
 * pointList.
 */
package com.zalrerex.sdk.whiteboard.shape;

import android.graphics.Canvas;
import android.graphics.Path;

import com.zalrerex.media.player.stats.PlayerUtils;
import com.zalrerex.sdk.presenter.CShape;
import com.zalrerex.sdk.whiteboard.config.WhiteboardParams;

import java.util.ArrayList;
import java.util.List;

public class PolylineShape extends CShape {
	private Path path = new Path();

	public PolylineShape() {
		setDrawType(1);
	}

	public final void resetPath()
	{
		path.reset();
	}
	public final void lineTo(float x, float y) {
		path.lineTo(x, y);
	}

	public final void moveTo(float x, float y) {
		path.moveTo(x, y);
	}

	@Override
	public void decode(String[] content) throws IllegalArgumentException {
		super.decode(content);
		// The strings are parsed only in draw, so a bad number throws there rather than in decode.
		List<String> drawList = new ArrayList<String>();
		drawList.add(content[2]);
		drawList.add(content[3]);
		drawList.add(content[4]);
		drawList.add(content[5]);
		setDrawList(drawList);
	}

	@Override
	public void draw(Canvas canvas) {
		if (drawList != null && drawList.size() >= 4) {
			path.reset();
			// 第一个点
			moveTo(Float.parseFloat(drawList.get(0)) * scaleRatio,
					Float.parseFloat(drawList.get(1)) * scaleRatio);
			// 第二个点
			lineTo(Float.parseFloat(drawList.get(2)) * scaleRatio,
					Float.parseFloat(drawList.get(3)) * scaleRatio);
		}
		canvas.drawPath(path, paint);
	}

	@Override
	public String encode() {
		int color = PlayerUtils.stripAlpha(paint.getColor());
		// Unlike CurveShape's l record, visibility follows the id and the coordinates come before
		// width, color and alpha; the width is rounded.
		return "l" + id + "|" + (isShow ? 1 : 0) + "|"
				+ (int) (pointList.get(0).x / cmdScaleRatio + WhiteboardParams.offsetX) + "|"
				+ (int) (pointList.get(0).y / cmdScaleRatio + WhiteboardParams.offsetY) + "|"
				+ (int) (pointList.get(1).x / cmdScaleRatio + WhiteboardParams.offsetX) + "|"
				+ (int) (pointList.get(1).y / cmdScaleRatio + WhiteboardParams.offsetY) + "|"
				+ Math.round(paint.getStrokeWidth() / cmdScaleRatio) + "|"
				+ color + "|" + paint.getAlpha();
	}
}
