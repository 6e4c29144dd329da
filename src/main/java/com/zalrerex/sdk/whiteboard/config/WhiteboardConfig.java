package com.zalrerex.sdk.whiteboard.config;

import java.util.List;

/**
 * Settings shared by the whiteboard. DrawPresenter's layout writes the board's size and offsets;
 * the tools keep strokes inside the board and the encoders add the offsets.
 */
public class WhiteboardConfig {
    /**
     * Board offsets in command units, added to every encoded coordinate.
     */
    public static float offsetX, offsetY;
    /**
     * Working offsets of DrawPresenter's layout, and the page origin it derives from them.
     */
    public static float boardOffsetX, boardOffsetY, originX, originY;
    /**
     * Size of the drawing board in pixels.
     */
    public static int canvasWidth, canvasHeight;
    /**
     * Next id of a shape drawn with a tool, and of a text.
     */
    public static int drawIndex, shapeIdCounter;
    /**
     * Backup host groups of the page images.
     */
    public static List<List<String>> backupPaths;
    /**
     * False turns every touch on the board into a click.
     */
    public static boolean drawEnabled = true;
}
