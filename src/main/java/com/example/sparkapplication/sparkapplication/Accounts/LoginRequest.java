package com.example.sparkapplication.sparkapplication.Accounts;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the Spark login call: the user's e-mail and employee id.
 */
public class LoginRequest {

	@SerializedName("Email")
	private String email;

	@SerializedName("EmployeeId")
	private String employeeId;

	public void setEmail(String email) {
		this.email = email;
	}

	public void setEmployeeId(String employeeId) {
		this.employeeId = employeeId;
	}
}
