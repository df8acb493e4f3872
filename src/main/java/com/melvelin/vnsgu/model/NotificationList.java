/*
 * Parses a JSON announcement reply into a Vector of NotificationsModel, one per element of the
 * announcements array. Each field is read with optString, so a missing key gives an empty string
 * instead of an error.
 */
package com.melvelin.vnsgu.model;

import com.melvelin.vnsgu.utils.Logger;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class NotificationList {
    private Vector<NotificationsModel> notificationList = new Vector<NotificationsModel>();

    /**
     * Appends to the existing list instead of replacing it, so calling parse twice on one instance
     * adds the items twice.
     */
    public void parse(String resp){
        try {
            JSONObject obj = new JSONObject(resp);
            // The array is read as a string and parsed again, so it may be a nested array or a
            // string holding one; a missing key gives an empty string, which fails to parse and
            // leaves the list empty.
            JSONArray array = new JSONArray(obj.optString("announcements"));
            for(int i = 0; i < array.length(); i++){
                NotificationsModel temp = new NotificationsModel();
                temp.setDate(array.getJSONObject(i).optString("date"));
                temp.setDescription(array.getJSONObject(i).optString("content"));
                temp.setId(array.getJSONObject(i).optString("id"));
                temp.setMessageBy(array.getJSONObject(i).optString("submitted_by"));
                temp.setLocation(array.getJSONObject(i).optString("location"));
                temp.setStatus(array.getJSONObject(i).optString("status"));
                temp.setTitle(array.getJSONObject(i).optString("title"));
                notificationList.add(temp);
            }
        } catch (Exception e){
            Logger.debugE("" + e.getMessage());
        }
    }

    public Vector<NotificationsModel> getNotificationList() {
        return notificationList;
    }

    public void setNotificationList(Vector<NotificationsModel> notificationList) {
        this.notificationList = notificationList;
    }
}
