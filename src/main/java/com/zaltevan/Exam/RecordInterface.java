/*
 * Callback that takes an int group position and a String child position.
 */
package com.zaltevan.Exam;

public interface RecordInterface {
    void myClick(int groupPosition, String childPosition);
}
