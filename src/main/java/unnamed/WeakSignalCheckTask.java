/*
 * Checks the current Wi-Fi signal off the UI thread and warns once when it is weak. doInBackground
 * reads the connection info only if Wi-Fi is connected, stores it on the activity and keeps its
 * SSID and RSSI in fields. onPostExecute then runs on the UI thread and shows the weak-signal
 * dialog when RSSI is below -80 and the shared flag says it has not been shown yet.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;

import com.telvetor.oneconnect.PhoneMainActivity;
import android.content.Context;

public class WeakSignalCheckTask extends AsyncTask {
    final PhoneMainActivity activity;
    String ssid = null;
    /**
     * Stays 0 when Wi-Fi is not connected or no info is available; 0 is never below -80, so no
     * dialog appears.
     */
    int rssi = 0;

    WeakSignalCheckTask(PhoneMainActivity activity) {
        this.activity = activity;
    }

    protected Boolean queryWifi(String... params) {
        WifiManager wifiManager = null;
        ConnectivityManager connectivityManager = (ConnectivityManager)activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // 1 = ConnectivityManager.TYPE_WIFI
        if(connectivityManager.getNetworkInfo(1).isConnected()) {
            wifiManager = (WifiManager)this.activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            PhoneMainActivity.setWifiInfo(this.activity, wifiManager.getConnectionInfo());
            if(PhoneMainActivity.getWifiInfo(this.activity) != null) {
                this.ssid = PhoneMainActivity.getWifiInfo(this.activity).getSSID();
                this.rssi = PhoneMainActivity.getWifiInfo(this.activity).getRssi();
            }
        }

        // Always true; handleResult does nothing with the value except pass it to super.
        return Boolean.valueOf(true);
    }

    protected void handleResult(Boolean result) {
        super.onPostExecute(result);
        // Example: rssi -85 with the flag false shows the dialog and sets the flag, so a later -90
        // reading shows nothing until DismissDialogListener clears the flag.
        if(this.rssi < -80 && !AppGlobals.weakSignalShown) {
            AppGlobals.weakSignalShown = true;
            this.activity.showWeakSignalDialog();
        }

    }

    @Override
    protected Object doInBackground(Object[] params) {
        return this.queryWifi((String[])params);
    }

    @Override
    protected void onPostExecute(Object result) {
        this.handleResult((Boolean)result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
