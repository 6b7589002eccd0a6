package com.telvetor.android.jni.model;

/**
 * Guest Wi-Fi timer as hour and minute strings. Read back, "0"/"0" means no timer runs; sent,
 * "00"/"00" means always on.
 */
public class GuestWiFiTimerProfile {
	public String Hours;
	public String Minutes;

	public String getHours() {
		return Hours;
	}

	public String getMinutes() {
		return Minutes;
	}

	public void setHours(String hours) {
		Hours = hours;
	}

	public void setMinutes(String minutes) {
		Minutes = minutes;
	}

}
