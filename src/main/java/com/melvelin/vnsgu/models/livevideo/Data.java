/*
 * Gson holder for one link record: an integer id and link type, the link string, and an is_active
 * flag kept as a string rather than a boolean.
 */
package com.melvelin.vnsgu.models.livevideo;

import com.google.gson.annotations.SerializedName;

public class Data{

	@SerializedName("link_type")
	private int linkType;

	@SerializedName("id")
	private int id;

	@SerializedName("link")
	private String link;

	@SerializedName("is_active")
	private String isActive;

	public int getLinkType(){
		return linkType;
	}

	public String getIsActive(){
		return isActive;
	}

	public String getLink(){
		return link;
	}

	public int getId(){
		return id;
	}
}
