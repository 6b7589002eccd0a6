/*
 * Finds the connected Wi-Fi network and the mesh node this phone is attached to, then fills
 * DiagnosticFragment's band, SSID and model views. queryWifiInfo runs in the background: it checks
 * Wi-Fi connectivity, stores the connection info on the fragment and searches the gateway's
 * end-device list. updateWifiUi then matches the connection BSSID against the fragment's
 * scanResults, which ScanResultReceiver must have stored first. A false result sends the user back
 * to the device list.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.telvetor.android.jni.model.EndDeviceProfile;

import java.util.ArrayList;

class WifiInfoTask extends AsyncTask
{

    /**
     * Set only when the connection info is non-null; updateWifiUi reads it only after a true
     * result.
     */
    String connectedSsid;
    String neighborMac;
    /**
     * Stays empty when no node is found, which makes updateWifiUi fall back to the global model or
     * device name.
     */
    String connectedDeviceName;
    ArrayList connectedDevices;
    final DiagnosticFragment fragment;

    protected Boolean queryWifiInfo(String... as)
    {
        Log.d(DiagnosticFragment.logTag, "[GetConnectedWiFiInfoTask]doInBackground()");
        ConnectivityManager connManager = (ConnectivityManager) fragment.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        // Without a Wi-Fi connection this returns false, which sends the user back to the device
        // list.
        if (mWifi.isConnected())
        {
            WifiManager wifiManager = (WifiManager) fragment.activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // Stored on the fragment because updateWifiUi compares its BSSID with the scan
            // results.
            fragment.wifiInfo = wifiManager.getConnectionInfo();

            if (fragment.wifiInfo != null)
            {
                connectedSsid = fragment.wifiInfo.getSSID();
                // Requires fragment.settings to be non-null.
                connectedDevices = fragment.settings.getEndDeviceApi().getTotalEndDevices();
                Log.d(DiagnosticFragment.logTag, "Connected Info BSSID = " + fragment.wifiInfo.getBSSID());
                if (connectedDevices != null && connectedDevices.size() > 0)
                {
                    // Find this phone in the device list, then the mesh node it is attached to
                    for (int i = 0; i < connectedDevices.size() ; i++)
                    {
                        if((((EndDeviceProfile) connectedDevices.get(i)).getMAC().equals(fragment.getWlanMacAddress())) && (!((EndDeviceProfile) connectedDevices.get(i)).getNeighbor().equals("")))
                        {
                            neighborMac = ((EndDeviceProfile) connectedDevices.get(i)).getNeighbor();
                            for (int j = 0; j < connectedDevices.size(); j++)
                            {
                                if((((EndDeviceProfile) connectedDevices.get(j)).getCapabilityType().equals("L2Device")) && (((EndDeviceProfile) connectedDevices.get(j)).getMAC().equals(neighborMac)))
                                {
                                    Log.d(DiagnosticFragment.logTag, "mobile device connected  to " + ((EndDeviceProfile) connectedDevices.get(j)).getName());
                                    // The loops do not stop at a match, so when several entries
                                    // qualify, the last matching L2Device sets the name.
                                    connectedDeviceName = ((EndDeviceProfile) connectedDevices.get(j)).getName();
                                }
                            }
                        }
                    }
                }
                // True even when the device list is empty or no neighbor is found; in that case
                // only the name lookup is skipped.
                return true;
            }
            else
            {
                return false;
            }
        }
        else
        {
            return false;
        }
    }

    /**
     * Runs on the UI thread. Only a scan entry whose BSSID matches the connection, ignoring case,
     * sets the band. Touch, the ripple and AppGlobals.scanning are restored with or without a match.
     */
    protected void updateWifiUi(Boolean networkIsConnected)
    {
        Log.d(DiagnosticFragment.logTag, "[GetConnectedWiFiInfoTask]onPostExecute()");
        super.onPostExecute(networkIsConnected);

        if (networkIsConnected)
        {
            for (int i = 0; i < fragment.scanResults.size(); i++)
            {
                // If several entries share the BSSID, the last one decides the band.
                if (fragment.scanResults.get(i).BSSID.equalsIgnoreCase(fragment.wifiInfo.getBSSID()))
                {
                    Log.d(DiagnosticFragment.logTag, "connected ssid = "+fragment.scanResults.get(i).SSID);
                    Log.d(DiagnosticFragment.logTag, "connected frequency = "+fragment.scanResults.get(i).frequency);
                    Log.d(DiagnosticFragment.logTag, "connected level = "+fragment.scanResults.get(i).level);
                    Log.d(DiagnosticFragment.logTag, "connected bssid = "+fragment.scanResults.get(i).BSSID);
                    fragment.counter = fragment.scanResults.get(i).level;
                    fragment.scanCount = fragment.scanResults.get(i).frequency;
                    // Above 5000 MHz counts as 5 GHz, so 5180 shows 5GHz and 2437 shows 2.4GHz.
                    if(fragment.scanCount > 5000)
                    {
                        fragment.bandText.setText("5GHz");
                    }
                    else
                    {
                        fragment.bandText.setText("2.4GHz");
                    }
                }
            }
            fragment.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            fragment.loadingBar.setVisibility(View.GONE);
            fragment.startRipple.setVisibility(View.VISIBLE);
            AppGlobals.scanning = false;
            Log.d(DiagnosticFragment.logTag, "connected band = " + fragment.bandText.getText().toString());
            // Drops the quotes getSSID may put around the name; a quoted Home becomes Home.
            // A name without surrounding quotes is shown as it is.
            if (connectedSsid.length() >= 2 && connectedSsid.startsWith("\"") && connectedSsid.endsWith("\""))
            {
                fragment.ssidText.setText(connectedSsid.substring(1, connectedSsid.length() - 1));
            }
            else
            {
                fragment.ssidText.setText(connectedSsid);
            }
            // The name found through the neighbor lookup comes first; otherwise deviceModel is
            // used, or deviceName when the model is empty.
            if(connectedDeviceName.equals(""))
            {
                if(AppGlobals.deviceModel.equals(""))
                {
                    fragment.modelText.setText(AppGlobals.deviceName);
                }
                else
                {
                    fragment.modelText.setText(AppGlobals.deviceModel);
                }
            }
            else
            {
                fragment.modelText.setText(connectedDeviceName);
            }
        }
        else
        {
            Log.d(DiagnosticFragment.logTag, "can not obtain network info !!!!");
            // Also reached when the connection info was null.
            fragment.navigator.showFragment(FragmentId.DEVICELISTFRAGMENT);
        }
    }

    @Override
    protected Object doInBackground(Object aobj[])
    {
        return queryWifiInfo((String[])aobj);
    }

    @Override
    protected void onPostExecute(Object obj)
    {
        updateWifiUi((Boolean)obj);
    }

    @Override
    protected void onPreExecute()
    {
        Log.d(DiagnosticFragment.logTag, "[GetConnectedWiFiInfoTask]onPreExecute()");
        super.onPreExecute();

        // The ripple stays hidden until the scan results have been matched.
        fragment.startRipple.setVisibility(View.GONE);
        AppGlobals.scanning = true;
    }

    /**
     * These initial values are the fallbacks: an empty neighbor and an empty device name mean that
     * no node was found.
     */
    WifiInfoTask(DiagnosticFragment diagnosticFragment)
    {
        super();
        connectedSsid = null;
        neighborMac = "";
        connectedDeviceName = "";
        fragment = diagnosticFragment;
    }
}
