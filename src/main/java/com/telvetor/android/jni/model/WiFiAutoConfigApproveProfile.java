package com.telvetor.android.jni.model;

/**
 * Approval of one device's Wi-Fi auto-configuration: Action "1" approves, "0" rejects.
 */
public class WiFiAutoConfigApproveProfile {
	public String Mac;
	public String Action;

	public String getMac() {
		return Mac;
	}

	public String getAction() {
		return Action;
	}

	public void setMac(String mac) {
		Mac = mac;
	}

	public void setAction(String action) {
		Action = action;
	}

}
