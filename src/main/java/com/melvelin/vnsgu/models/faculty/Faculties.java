/*
 * Gson holder for a single string read from the JSON key "d".
 */
package com.melvelin.vnsgu.models.faculty;

import com.google.gson.annotations.SerializedName;

public class Faculties {
	
	@SerializedName("d")
	private String D;

	public void setD(String d){
		this.D = d;
	}

	public String getD(){
		return D;
	}
}
