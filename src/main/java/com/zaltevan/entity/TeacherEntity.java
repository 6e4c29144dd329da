/*
 * Gson target for a teacher, read-only once parsed. CourseIntroduceFragment shows name as the
 * first line of each teacher row and education as the second.
 */
package com.zaltevan.entity;

import java.io.Serializable;

/**
 * A teacher of a course or a live, and a row of the teacher list.
 */
public class TeacherEntity implements Serializable {
    private int id;
    private String name;
    private String picPath;
    /** The teacher's title and background. */
    private String education;
    /** The teacher's introduction. */
    private String career;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPicPath() {
        return picPath;
    }

    public String getEducation() {
        return education;
    }

    public String getCareer() {
        return career;
    }
}
