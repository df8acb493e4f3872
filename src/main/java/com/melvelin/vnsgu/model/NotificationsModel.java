/*
 * Holds one announcement's strings, filled through setters; each field stays null until set. Being
 * Serializable, the whole object, including fields that have no getter, is copied into and out of
 * extras.
 */
package com.melvelin.vnsgu.model;

import java.io.Serializable;

/**
 * One announcement. Serializable, so it travels in the "item" extra.
 */
public class NotificationsModel implements Serializable {
    private String id;
    private String title;
    private String description;
    private String messageBy;
    private String date;
    private String location;
    private String status;

    /**
     * id, location and status have setters only, so nothing here reads them back, though their
     * values still travel when the object is serialized.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getMessageBy() {
        return messageBy;
    }

    public void setMessageBy(String messageBy) {
        this.messageBy = messageBy;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
