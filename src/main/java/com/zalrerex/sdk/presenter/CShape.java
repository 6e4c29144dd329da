/*
 * Base for shapes rebuilt from pipe-delimited messages. decode(String) splits the message on '|'
 * and passes the fields to decode(String[]), which sets the id, visibility, stroke width, color
 * and alpha that all such shapes share.
 */
package com.zalrerex.sdk.presenter;

import android.graphics.Paint;

import com.zalrerex.media.player.stats.PlayerUtils;
import com.zalrerex.sdk.whiteboard.shape.BaseShape;

/**
 * 实体类基类
 *
 */
public abstract class CShape extends BaseShape {
    public CShape(){}

    public CShape(Paint paint){
        super(paint);
    }

    //解码字符串应该转换得到的图形的公共参数
    @Override
    public void decode(String message) throws IllegalArgumentException{
        decode(message.split("\\|"));
    }
    public void decode(String []body) throws IllegalArgumentException{
        // At least nine fields are needed because index 8 (alpha) is read, while fields 2 to 5 are
        // ignored here. A non-numeric field makes parseInt or parseFloat throw
        // NumberFormatException, which is also an IllegalArgumentException.
        if(body == null || body.length < 9){
            throw new IllegalArgumentException();
        }
        //0:id|1:是否显示|6:线宽|7:颜色|8:透明度
        String id = body[0];
        int showType = Integer.parseInt(body[1]);
        float strokeWidth = Float.parseFloat(body[6]);
        int color = Integer.parseInt(body[7]);
        int alpha = convertAlpha(body[8]);

        // Only a value of exactly 1 shows the shape; any other number hides it.
        setIsShow(showType == 1);
        setId(id);
        setStrokeWidth(strokeWidth);
        setColor(PlayerUtils.intToColor(color));

        setAlpha(alpha);

    }
}
