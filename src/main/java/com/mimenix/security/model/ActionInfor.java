/*
 * Holds one action's name and its allow flag, both kept as strings and changed only through the
 * setters.
 */
package com.mimenix.security.model;

public class ActionInfor {

    private String name;
    private String allow;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAllow() {
        return allow;
    }

    public void setAllow(String allow) {
        this.allow = allow;
    }
}
