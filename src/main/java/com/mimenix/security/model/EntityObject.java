/*
 * Holds one entity grant: the entity's id and type plus its allow flag, all as strings that the
 * setters store without any check or conversion.
 */
package com.mimenix.security.model;

public class EntityObject {

    private String entityId;
    private String entityType;
    private String allow;

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public String getAllow() {
        return allow;
    }

    public void setAllow(String allow) {
        this.allow = allow;
    }
}
