/*
 * Pairs a status string with a license string through plain getters and setters; both start null
 * and nothing validates them.
 */
package com.telvetor.android.jni.model;

public class SecurityProfile  {
	public String Status;
	public String License;
	
	public String getLicense() {
		return License;
	}
	public String getStatus() {
		return Status;
	}
	
	public void setLicense(String license) {
		this.License = license;
	}
	public void setStatus(String status) {
		this.Status = status;
	}
	
}
