/*
 * Holds one permission name as a string constant, so code can refer to it without repeating the
 * literal.
 */
package com.zaltevan.eduapp;

public final class Manifest {
  public static final class permission {
    public static final String eduapp = "baidu.push.permission.WRITE_PUSHINFOPROVIDER.com.zaltevan.eduapp";
  }
}
