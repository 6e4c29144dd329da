/*
 * A text shape that holds a string, its top-left position and a font size, draws itself scaled by
 * scaleRatio, and converts to and from a pipe-separated command string. decode reads the fields,
 * rescales size and position from the comma list, then applies color, visibility, id and size;
 * encode writes the same field layout back, dividing by the command ratios and adding the
 * configured page offsets. The public constructor takes a copy of the given Paint, so later
 * changes to the caller's paint do not reach this shape.
 */
package com.zalrerex.sdk.whiteboard.shape;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.zalrerex.media.player.stats.PlayerUtils;
import com.zalrerex.sdk.whiteboard.config.WhiteboardConfig;

/**
 * <p>
 * 文本形状类
 * </p>
 *
 */
public final class TextShape extends BaseShape {
    private Context context;
    private String text;

    /**
     * 文本框距离左侧距离
     */
    private int x = 0;
    /**
     * 文本框距离顶部距离
     */
    private int y = 0;

    /**
     * 默认字体大小
     */
    private int textSize = 15;

    /**
     * 文本形状构造函数
     *
     * @param context 上下文
     * @param text    文本
     * @param x       文本框距离左侧距离
     * @param y       文本框距离顶部距离
     * @param paint   Paint对象
     */
    public TextShape(Context context, String text, int x, int y, Paint paint) {
        // Chains through the private constructor to the no-argument one, which sets draw type 5,
        // before the paint copy and context are stored.
        this(text, x, y);
        this.paint = new Paint(paint);
        this.context = context;
    }

    private TextShape(String text, int x, int y) {
        this();
        this.text = text;
        this.y = y;
        this.x = x;
    }

    public TextShape() {
        super();
        this.setDrawType(5);
    }

    /**
     * <p>
     * 设置字体大小
     * </p>
     *
     * @param textSize 字体大小
     */
    public final void setTextSize(int textSize) {
        // Stores the size so draw can rescale it each frame, and pushes it into the paint right
        // away.
        this.textSize = textSize;
        paint.setTextSize(this.textSize);
    }

    @Override
    public final void decode(String entry) throws IllegalArgumentException {
        // split takes a regex, so the pipe is escaped; fewer than 8 fields throws, and a bad
        // number throws NumberFormatException, itself an IllegalArgumentException.
        String[] arr = entry.split("\\|");
        if (arr == null || arr.length < 8) {
            throw new IllegalArgumentException();
        }
        String id = arr[0];//id
        String text = arr[1];//文本
        int color = Integer.parseInt(arr[2]);//画笔颜色
        int mode = Integer.parseInt(arr[4]);//是否显示
        Integer.parseInt(arr[5]);// 仅校验格式，结果未使用
        String draggableInfo = arr[6];//坐标等数据
        String[] draggables = draggableInfo.split(",");
        int isUnicode = Integer.parseInt(arr[7]);
        // A flag value of 0 means the text field is URL-decoded before use.
        if (isUnicode == 0) {
            text = PlayerUtils.urlDecode(text);
        }
        int textSize = Integer.parseInt(arr[3]);//字体大小

        // Only a list of at least 6 values replaces x and y (elements 4 and 5) and scales the size
        // by element 0; for example size 20 with ratio 0.625 becomes 12 after truncation. A
        // shorter list keeps the old position and the unscaled size.
        if (draggables.length >= 6) {
            float ratioPPT = Float.parseFloat(draggables[0]);
            float posxOnPage = Float.parseFloat(draggables[4]);
            float posyOnPage = Float.parseFloat(draggables[5]);

            textSize = (int) (textSize * ratioPPT);
            y = (int) posyOnPage;
            x = (int) posxOnPage;
        }

        this.text = text;
        setColor(PlayerUtils.intToColor(color));
        setIsShow(mode == 1);
        setId(id);
        setTextSize(textSize);
    }

    @Override
    public final void draw(Canvas canvas) {
        paint.setTextSize(textSize * scaleRatio);
        // drawText takes the baseline, so the top y plus one scaled text height is used; for
        // example y 100, size 15 and scaleRatio 2 give a baseline of 230.
        canvas.drawText(text, x * scaleRatio, y * scaleRatio + textSize * scaleRatio, paint);
    }

    @Override
    public final String encode() {
        int color = PlayerUtils.stripAlpha(paint.getColor());
        // The size is converted with scaledDensity and rounded, then divided by both command
        // ratios and truncated: 15 at density 2 gives 30, and 30 / 0.625 / 0.625 = 76.8 becomes
        // 76. The id gets a "t" prefix, field 5 is written as 1 and the final flag as 0.
        return "t" + id + "|" + text + "|" + color + "|" + (int) ((int) (textSize * context.getResources().getDisplayMetrics().scaledDensity + 0.5f) / this.cmdPPTRatio / this.cmdScaleRatio) + "|" + (isShow ? 1 : 0) + "|1|" + this.cmdPPTRatio + ",0,0," + this.cmdPPTRatio + "," + (x / this.cmdScaleRatio + WhiteboardConfig.offsetX) + "," + (y / this.cmdScaleRatio + WhiteboardConfig.offsetY) + "|0";
    }
}
