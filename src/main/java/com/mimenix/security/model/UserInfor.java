/*
 * Carries a user's profile (id, full name, email, mobile and cpid) as strings. The getters and
 * setters store and return the values unchanged, with no validation.
 */
package com.mimenix.security.model;

public class UserInfor {

    /**
     * The id is text, so compare two ids with equals rather than ==.
     */
    private String userId;
    private String fullName;
    private String email;
    private String mobile;
    private String cpid;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCpid() {
        return cpid;
    }

    public void setCpid(String cpid) {
        this.cpid = cpid;
    }
}
