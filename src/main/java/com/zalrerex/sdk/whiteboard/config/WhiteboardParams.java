package com.zalrerex.sdk.whiteboard.config;

import java.util.List;

/**
 * Whiteboard parameters. The encoders read the board offsets, WhiteboardConfig.offsetX and
 * offsetY, through this class.
 */
public class WhiteboardParams extends WhiteboardConfig {
    /**
     * Backup host groups of the image shapes.
     */
    public static List<List<String>> imageLoadParam;
}
