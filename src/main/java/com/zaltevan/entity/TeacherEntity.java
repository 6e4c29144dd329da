package com.zaltevan.entity;

import java.io.Serializable;

/**
 * A teacher of a live course.
 */
public class TeacherEntity implements Serializable {
    private String name;

    public String getName() {
        return name;
    }
}
