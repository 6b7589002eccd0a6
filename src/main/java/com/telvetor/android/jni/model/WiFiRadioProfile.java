package com.telvetor.android.jni.model;

/**
 * The current 2.4 GHz and 5 GHz channels of the gateway.
 */
public class WiFiRadioProfile {
	public int _24gChannel;
	public int _5gChannel;

	public int get_24gChannel() {
		return _24gChannel;
	}

	public int get_5gChannel() {
		return _5gChannel;
	}

}
