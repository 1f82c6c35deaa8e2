/*
 * Pairs a login mode's numeric id with its name.
 */
package com.lanlelio.android.sixcity.model;

import java.io.Serializable;

public class LoginMethod implements Serializable {
	private int Id;

	private String LoginModeName;

	public int getId() {
		return Id;
	}

	public void setId(int id) {
		this.Id = id;
	}

	public String getLoginModeName() {
		// Lowercases on every read; the name must be set first, since toLowerCase on a null field
		// throws NullPointerException.
		return LoginModeName.toLowerCase();
	}

	public void setLoginModeName(String loginModeName) {
		this.LoginModeName = loginModeName;
	}

}
