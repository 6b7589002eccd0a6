package com.telvetor.android.jni.model;

/**
 * A new device the user has seen, so the gateway can clear its new-device flag.
 */
public class NewDeviceCheckedProfile {
	public String Mac;

	public String getMac() {
		return Mac;
	}

	public void setMac(String mac) {
		Mac = mac;
	}

}
