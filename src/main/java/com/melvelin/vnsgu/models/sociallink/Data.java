/*
 * Gson fills the six link fields, one per network, from keys of the same names; each field is read
 * through its getter only.
 */
package com.melvelin.vnsgu.models.sociallink;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the six social links.
 */
public class Data {

    /**
     * Any field whose key is missing from the reply stays null, so its getter can return null and
     * callers must allow for that.
     */
    @SerializedName("facebook")
    private String facebook;

    @SerializedName("instagram")
    private String instagram;

    @SerializedName("youtube")
    private String youtube;

    @SerializedName("linkedin")
    private String linkedin;

    @SerializedName("twitter")
    private String twitter;

    @SerializedName("telegram")
    private String telegram;

    public String getFacebook() {
        return facebook;
    }

    public String getInstagram() {
        return instagram;
    }

    public String getYoutube() {
        return youtube;
    }

    public String getLinkedin() {
        return linkedin;
    }

    public String getTwitter() {
        return twitter;
    }

    public String getTelegram() {
        return telegram;
    }
}
