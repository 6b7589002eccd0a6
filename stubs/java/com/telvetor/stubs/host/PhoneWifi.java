/*
 * Host glue, not a test: the phone's Wi-Fi for the start command. Android's WifiManager and
 * ConnectivityManager, as Robolectric serves them, get the networks a scan finds and the one the
 * phone is connected to, from the keys phone.scan and phone.connection of the gateway data (the
 * resource gateway.properties, or the file named by -Dgateway.data; see its header).
 */
package com.telvetor.stubs.host;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.telvetor.stubs.gateway.Gateway;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

public final class PhoneWifi {
    private PhoneWifi() {}

    /** Fills the context's WifiManager and ConnectivityManager from the gateway data. */
    public static void fill(Context context) throws IOException, ReflectiveOperationException {
        Properties p = new Properties();
        String path = System.getProperty(Gateway.DATA_PROPERTY);
        try (InputStream in = path != null ? new FileInputStream(path) : Gateway.class.getResourceAsStream("/gateway.properties")) {
            p.load(in);
        }
        String connection = p.getProperty("phone.connection", "").trim();
        List<ScanResult> scan = new ArrayList<>();
        ScanResult connected = null;
        for (String id : p.getProperty("phone.scan", "").trim().split("[\\s,]+")) {
            if (id.isEmpty()) {
                continue;
            }
            ScanResult network = new ScanResult();
            for (String pair : p.getProperty("phone.scan." + id, "").split(";")) {
                if (pair.contains("=")) {
                    Field f = ScanResult.class.getField(pair.substring(0, pair.indexOf('=')).trim());
                    String value = pair.substring(pair.indexOf('=') + 1).trim();
                    f.set(network, f.getType() == int.class ? (Object) Integer.valueOf(value) : value);
                }
            }
            scan.add(network);
            if (id.equals(connection)) {
                connected = network;
            }
        }
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setScanResults(scan);
        if (connected == null) {
            return;
        }
        WifiInfo info = ShadowWifiInfo.newInstance();
        ShadowWifiInfo shadow = shadowOf(info);
        shadow.setSSID(connected.SSID);
        shadow.setBSSID(connected.BSSID);
        shadow.setFrequency(connected.frequency);
        shadow.setRssi(connected.level);
        shadow.setSupplicantState(SupplicantState.COMPLETED);
        shadow.setNetworkId(1);
        shadowOf(wifi).setConnectionInfo(info);
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, network);
        shadowOf(connectivity).setActiveNetworkInfo(network);
    }
}
