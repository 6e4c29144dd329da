/*
 * Every field keeps its Java default of null, 0 or false unless the reply filled it, so a reader
 * must know which reply an instance came from. The profile screen reads userExpandDto, and the
 * teacher page reads teacher and courseList. Nested lists hold the same type, and only allDownload
 * has a setter, as the one field the client sets itself.
 */
package com.zaltevan.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One item of the server's replies. A single class serves every kind of item (course, chapter,
 * section, live course, news, user, image, comment), each using its own subset of the fields.
 */
public class EntityPublic implements Serializable {
    private int id;
    private String name;
    private String title;
    private String logo;
    private String mobileLogo;
    private String picture;
    private String imageUrl;
    private String courseName;
    private int courseId;
    private int sort;
    /** HTML text. */
    private String context;
    private String description;
    private String typeName;
    private String updateTime;
    /**
     * The price is text as received; parse it before any arithmetic.
     */
    private String currentprice;
    private int pageBuycount;
    private int pageViewcount;
    private List<TeacherEntity> teacherList;
    /** The teacher of a teacher's page. */
    private TeacherEntity teacher;
    /** Lessons done (y) of all (s). */
    private SpeedMap speedMap;
    /** "yyyy-MM-dd HH:mm:ss". */
    private String liveBeginTime;
    /** "yyyy-MM-dd HH:mm:ss". */
    private String liveEndTime;
    private int roomId;
    private int roomPassword;
    private String avatar;
    private String showname;
    private String email;
    private String mobile;
    private String userInfo;
    private int msgNum;
    /**
     * The signed-in user's profile, nested as another EntityPublic whose avatar, showname,
     * userInfo, mobile and email fields carry the values.
     */
    private EntityPublic userExpandDto;
    private List<EntityPublic> websiteImagesList;
    private List<EntityPublic> listCourseWeekLiveSum;
    private PageEntity page;
    private List<EntityPublic> buyMyLive;
    /** The user's lives of one status (my live's pages). */
    private List<EntityCourse> myLiveList;
    private List<EntityPublic> assessList;
    private EntityCourse course;
    /**
     * Reads false both when the reply says so and when it carried no such flag.
     */
    private boolean fav;
    private String verifyTranspond;
    private String verifyCourseDiscuss;
    private List<EntityPublic> courseKpoints;
    private List<EntityPublic> childKpoints;
    private List<EntityPublic> coursePackageList;
    /**
     * The teacher page's courses for the requested page; TeacherDeatailsActivity's rows() returns
     * this list.
     */
    private List<EntityPublic> courseList;
    private List<EntityPublic> articleList;
    /** "VIDEO" or "AUDIO". */
    private String fileType;
    /** Source id of a section in a course's list. */
    private String videourl;
    /** Source id of a section in the play-verification reply. */
    private String videoUrl;
    private String audioPlayurl;
    /** Seconds already played. */
    private int duration;
    /** Client-side flag: the section is checked for download. */
    private boolean allDownload;
    /** Sign-in reply: the user's id and whether the user is a saler. */
    private int userId;
    private boolean isSaler;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getLogo() {
        return logo;
    }

    public String getMobileLogo() {
        return mobileLogo;
    }

    public String getPicture() {
        return picture;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getCourseName() {
        return courseName;
    }

    public int getCourseId() {
        return courseId;
    }

    public int getSort() {
        return sort;
    }

    public String getContext() {
        return context;
    }

    public String getDescription() {
        return description;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getCurrentprice() {
        return currentprice;
    }

    public int getPageBuycount() {
        return pageBuycount;
    }

    public int getPageViewcount() {
        return pageViewcount;
    }

    public List<TeacherEntity> getTeacherList() {
        return teacherList;
    }

    public TeacherEntity getTeacher() {
        return teacher;
    }

    /**
     * SpeedMap is Serializable too, because serializing this object writes the nested value, and a
     * field type that is not serializable would throw NotSerializableException.
     */
    public SpeedMap getSpeedMap() {
        return speedMap;
    }

    public String getLiveBeginTime() {
        return liveBeginTime;
    }

    public String getLiveEndTime() {
        return liveEndTime;
    }

    public int getRoomId() {
        return roomId;
    }

    public int getRoomPassword() {
        return roomPassword;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getShowname() {
        return showname;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUserInfo() {
        return userInfo;
    }

    public int getMsgNum() {
        return msgNum;
    }

    public EntityPublic getUserExpandDto() {
        return userExpandDto;
    }

    public List<EntityPublic> getWebsiteImagesList() {
        return websiteImagesList;
    }

    public List<EntityPublic> getListCourseWeekLiveSum() {
        return listCourseWeekLiveSum;
    }

    public PageEntity getPage() {
        return page;
    }

    public List<EntityPublic> getBuyMyLive() {
        return buyMyLive;
    }

    /**
     * Unlike the other lists, this one holds EntityCourse items, so its elements have
     * EntityCourse's getters.
     */
    public List<EntityCourse> getMyLiveList() {
        return myLiveList;
    }

    public List<EntityPublic> getAssessList() {
        return assessList;
    }

    public EntityCourse getCourse() {
        return course;
    }

    public boolean isFav() {
        return fav;
    }

    public String getVerifyTranspond() {
        return verifyTranspond;
    }

    public String getVerifyCourseDiscuss() {
        return verifyCourseDiscuss;
    }

    public List<EntityPublic> getCourseKpoints() {
        return courseKpoints;
    }

    public List<EntityPublic> getChildKpoints() {
        return childKpoints;
    }

    public List<EntityPublic> getCoursePackageList() {
        return coursePackageList;
    }

    public List<EntityPublic> getCourseList() {
        return courseList;
    }

    public List<EntityPublic> getArticleList() {
        return articleList;
    }

    public String getFileType() {
        return fileType;
    }

    /**
     * This getter and getVideoUrl differ only in the case of one letter and read different fields.
     * Calling the wrong one returns null when that field was not in the reply.
     */
    public String getVideourl() {
        return videourl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getAudioPlayurl() {
        return audioPlayurl;
    }

    public int getDuration() {
        return duration;
    }

    /**
     * Starts false unless set. setAllDownload is the only mutator in the class, so this is the one
     * field screens change after parsing.
     */
    public boolean isAllDownload() {
        return allDownload;
    }

    public void setAllDownload(boolean allDownload) {
        this.allDownload = allDownload;
    }

    /**
     * Returns 0 when the reply held no id, whereas screens reading the saved id use -1 as their
     * none value, so the two defaults differ.
     */
    public int getUserId() {
        return userId;
    }

    /**
     * Reads false when the sign-in reply left it out, so a missing flag looks the same as a user
     * who is not a saler.
     */
    public boolean isSaler() {
        return isSaler;
    }

    /**
     * Progress of a live course.
     */
    public static class SpeedMap implements Serializable {
        /**
         * For a percentage in int arithmetic, multiply before dividing: y 3 and s 10 give 3 * 100
         * / 10 = 30, whereas 3 / 10 * 100 gives 0. Check that s is above 0 first, because dividing
         * by an s of 0 throws ArithmeticException.
         */
        private int y;
        private int s;

        public int getY() {
            return y;
        }

        public int getS() {
            return s;
        }
    }
}
