/*
 * Static log tags and screen size shared app-wide; the sizes stay 0 until some code assigns them.
 */
package com.zaltevan.community.utils;

public class GlobalParams {
     public static String LOG_TAG_URL = "log-url";
     public static String LOG_TAG_CONTENT = "log-content";
     /**
      * 屏幕宽度
      */
     public static int screenWidth;

     /**
      * 屏幕高度
      */
     public static int screenHeight;
}
