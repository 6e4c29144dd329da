/*
 * Builds every endpoint at class load by appending a fixed path to HOST, so all of them follow the
 * one base read from the system property. The property must be set before Address is first used.
 * Later changes do not reach these final constants.
 */
package com.zaltevan.utils;

/**
 * Addresses of the app's server. The base address is the one setting: the system property
 * "eduapp.server", which defaults to the server stand-in on this machine.
 */
public class Address {
    /**
     * With eduapp.server set to a base B, LOGIN becomes B followed by /app/user/login, and every
     * other address follows the same pattern.
     */
    public static final String HOST = System.getProperty("eduapp.server", "http://127.0.0.1:8080");
    /** Prefix of the relative image paths the server sends. */
    public static final String IMAGE_NET = HOST;
    public static final String JUMP_ADVERTISING = HOST + "/app/advertising";
    public static final String MY_MESSAGE = HOST + "/app/user/message";
    public static final String LOGIN = HOST + "/app/user/login";
    /**
     * Takes status and page.currentPage, as HomeFragment posts them.
     */
    public static final String LIVE = HOST + "/app/live/list";
    public static final String LIVE_USER = HOST + "/app/live/user";
    /** The user's lives of one status. */
    public static final String MY_LIVE = HOST + "/app/live/my";
    public static final String LIVE_INFO = HOST + "/app/live/info";
    public static final String COURSE_DETAILS = HOST + "/app/course/details";
    public static final String WEBSITE_VERIFY_LIST = HOST + "/app/website/verify";
    public static final String VERIFICATION_PLAY = HOST + "/app/course/play";
    public static final String ADD_COURSE_COLLECT = HOST + "/app/course/collect/add";
    public static final String CANCEL_COLLECT = HOST + "/app/course/collect/cancel";
    public static final String COURSE_COMMENT_LIST = HOST + "/app/course/comment/list";
    public static final String ADD_COURSE_COMMENT = HOST + "/app/course/comment/add";
    public static final String SEARCH = HOST + "/app/search";
    /** The course, teacher and news lists, paged by page.currentPage. */
    public static final String COURSE_LIST = HOST + "/app/course/list";
    public static final String TEACHER_LIST = HOST + "/app/teacher/list";
    /** One teacher (teacherId) with that teacher's courses, paged by page.currentPage. */
    public static final String TEACHER_DETAILS = HOST + "/app/teacher/details";
    public static final String NEWS_LIST = HOST + "/app/news/list";
}
