/*
 * Holds a device MAC with its internet-access and block values, all as strings set through the
 * setters.
 */
package com.telvetor.android.jni.model;

public class ParentalControlBlockProfile {

	private String deviceMAC;
	private String internetAccess;
	private String block;

	public String getDeviceMAC() {
		return this.deviceMAC;
	}

	public String getInternetAccess() {
		return this.internetAccess;
	}

	/**
	 * Despite the is prefix, this returns the String rather than a boolean, and it is null until
	 * setBlock is called.
	 */
	public String isBlock() {
		return this.block;
	}

	public void setBlock(String deviceBlock) {
		this.block = deviceBlock;
	}

	public void setDeviceMAC(String MAC) {
		this.deviceMAC = MAC;
	}

	public void setInternetAccess(String deviceInternetAccess) {
		this.internetAccess = deviceInternetAccess;
	}

}
