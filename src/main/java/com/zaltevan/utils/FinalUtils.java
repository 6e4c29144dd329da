/*
 * Holds shared constants: a download folder name, and the key and value used to tell request types
 * apart.
 */
package com.zaltevan.utils;

public class FinalUtils {

    public static final String DOWNLOAD_PATH = "shanglvzhinanzhen96K";
    public static final String TYPE_STRING = "type";//判断请求接口类型的key
    public static final String EXAM_STRING = "exam";//判断请求接口类型的value

}
