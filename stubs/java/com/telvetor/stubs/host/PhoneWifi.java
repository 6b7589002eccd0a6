/*
 * Host glue, not a test: the phone's Wi-Fi. Android's WifiManager and ConnectivityManager, as
 * Robolectric serves them, get the networks a scan finds and the one the phone is connected to:
 * for the start command from the keys phone.scan and phone.connection of the gateway data (the
 * resource gateway.properties, or the file named by -Dgateway.data; see its header), for a test
 * from what it names.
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

public final class PhoneWifi {
    private PhoneWifi() {}

    /** Fills the context's WifiManager and ConnectivityManager from the gateway data. */
    public static void fill(Context context) {
        Properties p = Gateway.data();
        String connection = p.getProperty("phone.connection", "").trim();
        List<ScanResult> found = new ArrayList<>();
        ScanResult connected = null;
        for (String id : p.getProperty("phone.scan", "").trim().split("[\\s,]+")) {
            if (id.isEmpty()) {
                continue;
            }
            ScanResult network = Gateway.fill(new ScanResult(), p.getProperty("phone.scan." + id, ""));
            found.add(network);
            if (id.equals(connection)) {
                connected = network;
            }
        }
        scan(context, found.toArray(new ScanResult[0]));
        if (connected != null) {
            connect(context, connected);
        }
    }

    /** A network as a Wi-Fi scan reports it: frequency in MHz, level in dBm. */
    public static ScanResult network(String ssid, String bssid, int frequency, int level) {
        ScanResult network = new ScanResult();
        network.SSID = ssid;
        network.BSSID = bssid;
        network.frequency = frequency;
        network.level = level;
        return network;
    }

    /** The networks the phone's Wi-Fi scans find from now on. */
    public static void scan(Context context, ScanResult... networks) {
        shadowOf(wifi(context)).setScanResults(new ArrayList<>(Arrays.asList(networks)));
    }

    /** The phone joins the network: it is its Wi-Fi connection, and Wi-Fi is the active network. */
    public static void connect(Context context, ScanResult network) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        ShadowWifiInfo shadow = shadowOf(info);
        shadow.setSSID(network.SSID);
        shadow.setBSSID(network.BSSID);
        shadow.setFrequency(network.frequency);
        shadow.setRssi(network.level);
        shadow.setSupplicantState(SupplicantState.COMPLETED);
        shadow.setNetworkId(1);
        shadowOf(wifi(context)).setConnectionInfo(info);
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiNetwork = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifiNetwork);
        shadowOf(connectivity).setActiveNetworkInfo(wifiNetwork);
    }

    private static WifiManager wifi(Context context) {
        return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }
}
