/*
 * Carries one audit entry as nine string fields, filled through setters and read through getters.
 * SecurityProxyTest fills one, passes it to SecurityProxy.writeLog and finds each field again in
 * the matching log_user column.
 */
package com.mimenix.security.model;

public class UserLog {

    private String action;
    /**
     * Event, object type and result hold numeric codes as text. The writeLog forms that take ints
     * store the same values, as the test's rows all read back "2", "3" and "1".
     */
    private String event;
    private String userID;
    private String objectID;
    private String objectType;
    private String result;
    private String information;
    private String IP;
    private String description;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getObjectID() {
        return objectID;
    }

    public void setObjectID(String objectID) {
        this.objectID = objectID;
    }

    public String getObjectType() {
        return objectType;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getInformation() {
        return information;
    }

    public void setInformation(String information) {
        this.information = information;
    }

    public String getIP() {
        return IP;
    }

    public void setIP(String IP) {
        this.IP = IP;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
