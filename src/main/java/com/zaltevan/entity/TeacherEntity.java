package com.zaltevan.entity;

import java.io.Serializable;

/**
 * A teacher of a course or live course.
 */
public class TeacherEntity implements Serializable {
    private String name;
    private String education;

    public String getName() {
        return name;
    }

    public String getEducation() {
        return education;
    }
}
