/*
 * Listens for connectivity broadcasts, works out whether the device is connected and whether the
 * Wi-Fi access point changed, and tells a NetworkStateListener. register and unregister attach and
 * detach it through the context given at construction. Each broadcast reads the active network and
 * the current Wi-Fi info, updates the stored BSSID and the change flag, then calls
 * onNetworkChanged when connected, and onRefresh when disconnected or after an access point
 * change.
 */
package com.telvetor.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import unnamed.NetworkStateListener;

public class ConnectivityMonitor extends BroadcastReceiver {
	private static final IntentFilter connectivityFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
	private static final String TAG = ConnectivityMonitor.class.getSimpleName();
	/**
	 * Holds the last seen BSSID, not an SSID; it starts as "" so the first non-null BSSID is taken
	 * as the baseline.
	 */
	private String lastSsid = "";
	private String currentBssid = "";
	private boolean ssidChanged;
	
	private int rssi = 0;

	private NetworkStateListener connectionListener;
	private final Context context;

	private boolean connected;

	public ConnectivityMonitor(Context context, NetworkStateListener networkStateListener) {
		this.context = context;
		setConnectionListener(networkStateListener);
		this.connected = false;
	}

	public void register() {
		context.registerReceiver(this, connectivityFilter);
	}

	public void setConnectionListener(NetworkStateListener networkStateListener) {
		this.connectionListener = networkStateListener;
	}

	public void unregister() {
		context.unregisterReceiver(this);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
			ConnectivityManager manager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			WifiManager wifiManager = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);
			NetworkInfo networkInfo = manager.getActiveNetworkInfo();

			// A null active network counts as not connected.
			connected = networkInfo != null && networkInfo.isConnected();

			WifiInfo info = wifiManager.getConnectionInfo();
			if (info != null) {
				currentBssid = info.getBSSID();
				
				rssi = info.getRssi();
				Log.d(TAG, "current connected rssi = " + rssi);

				// Example: stored "" then BSSID A stores A without flagging a change; A again
				// leaves ssidChanged false; B sets it true and stores B. A null BSSID also clears
				// the flag. On the first-connect path the flag keeps whatever value it had before.
				if (currentBssid == null) {
					ssidChanged = false;
				} else if (lastSsid != null) {
					if (lastSsid.equalsIgnoreCase("")) {
						lastSsid = currentBssid;
						Log.d(TAG, "first connect to ssid = " + lastSsid);
					} else if (lastSsid.equalsIgnoreCase(currentBssid)) {
						ssidChanged = false;
						Log.d(TAG, "wifi connect not change");
					} else {
						ssidChanged = true;
						lastSsid = currentBssid;
						Log.d(TAG, "wifi connect change");
					}
				}
				
				// Weak signal below -75 dBm is only logged, not reported to the listener.
				if (rssi < -75) {
					Log.d(TAG, "WiFi Siganl less than -75 dbm");
				}
				
			}
			
			if (connectionListener != null) {
				if (connected) {
					connectionListener.onNetworkChanged(networkInfo);
				} else if (!connected) {
					Log.d(TAG, "wifi connect change notification");
					connectionListener.onRefresh();
				}

				if (ssidChanged) {
					Log.d(TAG, "wifi connect change notification");
					connectionListener.onRefresh();
				}
			}
		}
	}
}
