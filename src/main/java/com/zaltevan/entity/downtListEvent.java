/*
 * Event object for EventBus. The package id travels as text, so a receiver that needs a number
 * must parse msg.
 */
package com.zaltevan.entity;

/**
 * EventBus event carrying the id of the chosen course package, as text.
 */
public class downtListEvent {
    private String msg;

    public downtListEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
