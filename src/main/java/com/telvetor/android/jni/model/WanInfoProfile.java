package com.telvetor.android.jni.model;

/**
 * WAN link state and throughput. WanRX and WanTX are in bytes per second.
 */
public class WanInfoProfile {
	public String WanStatus;
	public long WanRX;
	public long WanTX;

	public String getWanStatus() {
		return WanStatus;
	}

	public long getWanRX() {
		return WanRX;
	}

	public long getWanTX() {
		return WanTX;
	}

}
