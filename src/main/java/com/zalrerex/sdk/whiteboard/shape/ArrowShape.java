/*
 * Keeps an arrow's end points in record coordinates; on each draw it scales them by scaleRatio and
 * builds the head from the paint's stroke width. rotateVector gives the offsets of the two back
 * corners, and draw subtracts them from the tip. encode builds its record from pointList rather
 * than from the start and end fields, so pointList needs at least two points.
 */
package com.zalrerex.sdk.whiteboard.shape;

import android.graphics.Canvas;
import android.graphics.Path;

import com.zalrerex.media.player.stats.PlayerUtils;
import com.zalrerex.sdk.presenter.CShape;
import com.zalrerex.sdk.whiteboard.config.WhiteboardParams;

/**
 * Straight arrow with draw type 1, erased like a line. The shaft runs from start to end, and a
 * closed triangular head sits at the end point.
 */
public final class ArrowShape extends CShape {
	private float startX;
	private float startY;
	private float endX;
	private float endY;
	private Path arrowPath;

    public ArrowShape() {
		setDrawType(1);
	}

	/**
	 * 
	 * @param a 原始坐标X
	 * @param b 原始坐标Y
	 * @param alpha
	 *            旋转的角度
	 * @param isLift
	 *            未使用
	 * @param H
	 *            旋转后箭头头点与箭杆直尖之间的距离
	 */
	private static double[] rotateVector(int a, int b, double alpha,
			boolean isLift, double H) {
		// Rotates (a, b) by alpha and rescales it to length H; if a and b are both zero, the
		// length is zero and both results are NaN.
		double[] result = new double[2];
		double x2 = a * Math.cos(alpha) - b * Math.sin(alpha);
		double y2 = a * Math.sin(alpha) + b * Math.cos(alpha);
		double length = Math.sqrt(x2 * x2 + y2 * y2);
		result[0] = x2 / length * H;
		result[1] = y2 / length * H;

		return result;
	}

	public final void setEnd(float endX, float endY) {
		this.endX = endX;
		this.endY = endY;
	}

	public final void setStart(float startX, float startY) {
		this.startX = startX;
		this.startY = startY;
	}

	@Override
	public final void decode(String[] content)
			throws IllegalArgumentException {
		super.decode(content);
		// Integer.parseInt rejects decimals such as 12.5 with NumberFormatException, which is an
		// IllegalArgumentException.
		setStart(Integer.parseInt(content[2]), Integer.parseInt(content[3]));
		setEnd(Integer.parseInt(content[4]), Integer.parseInt(content[5]));
	}

	@Override
	public final void draw(Canvas canvas) {
		int startX = (int) (this.startX * scaleRatio);
		int startY = (int) (this.startY * scaleRatio);
		int endX = (int) (this.endX * scaleRatio);
		int endY = (int) (this.endY * scaleRatio);
		float max = paint.getStrokeWidth() >= 7.2f ? paint.getStrokeWidth()
				: 5f;
		// The legs are max and max times root 3, so the angle is 30 degrees and H is twice max,
		// which makes an equilateral head; stroke width 4 uses max 5, so H is 10.
		double arrowBackLength_height = Math.sqrt(3D) * max;
		double arrowBackLength_off = max;
		// 1.箭头两侧后尖角向内侧点相对与箭头后方中心点偏移角度
		double rotat_angle = Math.atan(arrowBackLength_off
				/ arrowBackLength_height);
		// 2.箭头两侧后尖角向内侧点到箭头的后方中心点距离
		double H = Math.sqrt(arrowBackLength_off * arrowBackLength_off +
		// 勾股
				arrowBackLength_height * arrowBackLength_height);
		// 3.根据箭头所在直线和角度，计算箭头两侧向内的两个后点坐标
		double[] vectorLeft = rotateVector(endX - startX, endY - startY,
				+rotat_angle, true, H);// 逆时针旋转30°度
		double[] vectorRight = rotateVector(endX - startX, endY - startY,
				-rotat_angle, true, H);// 顺势针旋转30°度
		// A shaft from (0,0) to (100,0) with H 10 puts the back corners near (91, -5) and (91, 5).
		double leftEndX = endX - vectorLeft[0];
		double leftEndY = endY - vectorLeft[1];
		double rightEndX = endX - vectorRight[0];
		double rightEndY = endY - vectorRight[1];
		// 4.double转int，截断小数部分
		int leftEndX_int = (int) leftEndX;
		int leftEndY_int = (int) leftEndY;
		int rightEndX_int = (int) rightEndX;
		int rightEndY_int = (int) rightEndY;
		// 封闭的箭头，必须首尾相接
		arrowPath = new Path();
		arrowPath.moveTo(endX, endY);
		arrowPath.lineTo(leftEndX_int, leftEndY_int);
		arrowPath.lineTo(rightEndX_int, rightEndY_int);
		arrowPath.close();
		canvas.drawLine(startX, startY, endX, endY, paint);
		canvas.drawPath(arrowPath, paint);
	}

	@Override
	public final String encode() {
		// Coordinates are divided by cmdScaleRatio, shifted by the whiteboard offset and
		// truncated, so with ratio 0.625 and offset 0 an x of 100 becomes 160, and stroke width 3
		// becomes 5.
		int color = PlayerUtils.stripAlpha(paint.getColor());
		return "a" + id + "|" + (isShow ? 1 : 0) + "|"
				+ (int) (pointList.get(0).x
						/ cmdScaleRatio + WhiteboardParams.offsetX) + "|" +
				(int) (pointList.get(0).y
						/ cmdScaleRatio + WhiteboardParams.offsetY) + "|"
				+ (int) (pointList.get(1).x
						/ cmdScaleRatio + WhiteboardParams.offsetX) + "|"
				+ (int) (pointList.get(1).y
						/ cmdScaleRatio + WhiteboardParams.offsetY) + "|" + Math
				.round(paint.getStrokeWidth() / cmdScaleRatio) + "|" + color
				+ "|" + paint.getAlpha();
	}

}
