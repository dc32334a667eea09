/*
 * Holds fixed settings as compile-time constants; both session limits evaluate to 24 * 3600 =
 * 86400.
 */
package com.mimenix.security.model;

public class Config {

    public static final String said = "1";
    public static final String prefix = "com.mimenix.security@2013@login@";
    public static final boolean is_single_login = false;
    public static final int maxtime_session_live = 24 * 3600;
    public static final int maxtime_session_cache = 24 * 3600;
}
