package com.zalrerex.sdk.whiteboard.geometry;

import android.graphics.Point;

/**
 * <p>
 * 几何类，用于判断平面几何关系
 * </p>
 *
 */
public class Geometry {

    /**
     * <p>
     * 判断两个矩形是否有交点
     * </p>
     *
     * @param x1 第一个矩形左上角X坐标
     * @param y1 第一个矩形左上角Y坐标
     * @param w1 第一个矩形宽度
     * @param h1 第一个矩形高度
     * @param x2 第二个矩形左上角X坐标
     * @param y2 第二个矩形左上角Y坐标
     * @param w2 第二个矩形宽度
     * @param h2 第二个矩形高度
     * @return 是否有交点
     */
    public static boolean isRectOverlap(int x1, int y1, int w1, int h1, int x2, int y2, int w2, int h2) {
        // Comparisons are strict, so rectangles that only share an edge do not overlap. The last
        // clause returns false when the first rectangle strictly encloses the second on all four
        // sides.
        return (x1 < x2 || x1 < x2 + w2) && (x1 > x2 || x1 + w1 > x2) && (y1 < y2 || y1 < y2 + h2)
                && (y1 > y2 || y1 + h1 > y2) && (x1 >= x2 || y1 >= y2 || x1 + w1 <= x2 + w2 || y1 + h1 <= y2 + h2);
    }

    /**
     * <p>
     * 判断一个点是否在矩形内
     * </p>
     *
     * @param point 点对象
     * @param x1    矩形左上角X坐标
     * @param y1    矩形左上角Y坐标
     * @param x2    矩形右下角X坐标
     * @param y2    矩形右下角Y坐标
     * @return 是否在矩形内
     */
    public static boolean isPointInRect(Point point, float x1, float y1, float x2, float y2) {
        // Edges count as inside. The corners must be ordered (x1 <= x2, y1 <= y2), otherwise
        // nothing matches.
        return (point.x >= x1 && point.x <= x2 && point.y >= y1 && point.y <= y2);
    }

    /**
     * @param p1 p1
     * @param p2 p2
     * @param p  叉乘的顶点
     * @return p点构成的p1p和p2p两个向量的叉乘结果
     */
    private static double crossProduct(Point p1, Point p2, Point p) {
        // The sign tells which side of line p-p1 the point p2 lies on. Zero means the three points
        // are collinear.
        return (p1.x - p.x) * (p2.y - p.y) - (p2.x - p.x) * (p1.y - p.y);
    }

    /**
     * @param AP1 线段AB的一个端点
     * @param BP1 线段AB的另一个端点
     * @param CP1 线段CD的一个端点
     * @param DP1 线段CD的另一个端点
     * @return 线段AB与线段CD是否相交
     */
    public static boolean segmentsIntersect(Point AP1, Point BP1, Point CP1, Point DP1) {
        // This is a quick bounding-box rejection. Boxes that merely touch still go on to the side
        // tests.
        if (Math.max(AP1.x, BP1.x) < Math.min(CP1.x, DP1.x)
                || Math.max(AP1.y, BP1.y) < Math.min(CP1.y, DP1.y)
                || Math.max(CP1.x, DP1.x) < Math.min(AP1.x, BP1.x)
                || Math.max(CP1.y, DP1.y) < Math.min(AP1.y, BP1.y)) {
            return false;
        }

        // A negative product means C and D lie on the same side of AB. A zero, with an endpoint on
        // the line, still counts as an intersection.
        if (crossProduct(CP1, BP1, AP1) * crossProduct(BP1, DP1, AP1) < 0) {
            return false;
        }

        // This is the same side test with CD as the base line, so touching segments intersect.
        return !(crossProduct(AP1, DP1, CP1) * crossProduct(DP1, BP1, CP1) < 0);
    }
}
