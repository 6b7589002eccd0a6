/*
 * Fetches gateway, Wi-Fi and radio settings through phoneMainController on a background thread,
 * stores them in fields of the fragment, and then shows them on the UI thread. onPreExecute blocks
 * input and shows the loading bar. doInBackground waits briefly for AppGlobals.scanning to clear
 * before taking the flag. onPostExecute fills the views only when the fetch happened, and at its
 * end restores input, hides the bar and releases the flag. The fragment's fields are the only
 * channel between the two threads: doInBackground writes them and onPostExecute reads them.
 */
package unnamed;

import android.os.AsyncTask;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;

import com.telvetor.android.jni.model.GatewayProfile;
import com.telvetor.multy.oneconnect.R;

import java.util.concurrent.TimeUnit;
import android.view.View;
import android.view.WindowManager;

/**
 * Loads gateway, Wi-Fi and radio details into GatewayInfoFragment fields off the UI thread, then
 * fills the views. Holds AppGlobals.scanning from doInBackground until onPostExecute.
 */
class GatewayInfoLoadTask extends AsyncTask<String, Integer, Boolean> {
    /**
     * Owning fragment; every fetched value is written into its fields, and every view this task
     * touches belongs to it.
     */
    final GatewayInfoFragment fragment;

    GatewayInfoLoadTask(GatewayInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.os.AsyncTask
    protected Boolean doInBackground(String... params) {
        // Stays false when phoneMainController is null, which makes onPostExecute skip all view
        // updates.
        Boolean boolean_GetGatewayInfo = false;
        Log.d(GatewayInfoFragment.TAG, "[GetGatewayInfo]doInBackground()");
        // Times are truncated to whole seconds, so the 5 second limit is measured at one-second
        // resolution.
        Long initTime = Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()));
        Long nowTime = initTime;
        // Wait up to 5 seconds for another running task to finish
        while (AppGlobals.scanning && nowTime.longValue() - initTime.longValue() < 5) {
            // nowTime is read before the sleep, so the test lags by a second. Starting at 100 s,
            // it reads 100 through 105 and exits only on the test after reading 105, which is
            // roughly six seconds of sleeping.
            nowTime = Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()));
            try {
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
                // An interrupt is printed and ignored; the loop keeps waiting until the flag
                // clears or the time runs out.
                e.printStackTrace();
            }
        }
        // The flag is taken whether the wait ended because it cleared or because the time ran out.
        AppGlobals.scanning = true;
        if (this.fragment.phoneMainController != null) {
            this.fragment.signalLevel = this.fragment.phoneMainController.getGatewayApi().getMeshStatus2();
            this.fragment.wanInfo = this.fragment.phoneMainController.getGatewayApi().getWanInfo2();
            this.fragment.ipAddress = this.fragment.phoneMainController.getGatewayApi().getGatewayLanIp();
            // Band 1 values go into the 24g fields and band 2 values into the 5g fields, which
            // onPostExecute shows in the matching views.
            this.fragment.ssid24g = this.fragment.phoneMainController.getWiFiApi().getSsidByBand(1);
            this.fragment.password24g = this.fragment.phoneMainController.getWiFiApi().getPasswordByBand(1);
            // pendingState holds the band 1 security mode, and onPostExecute compares it with
            // "none".
            this.fragment.pendingState = this.fragment.phoneMainController.getWiFiApi().getSecurityByBand(1);
            this.fragment.ssid5g = this.fragment.phoneMainController.getWiFiApi().getSsidByBand(2);
            this.fragment.password5g = this.fragment.phoneMainController.getWiFiApi().getPasswordByBand(2);
            // lastState holds the band 2 security mode and is checked the same way.
            this.fragment.lastState = this.fragment.phoneMainController.getWiFiApi().getSecurityByBand(2);
            // Serial and protocol come from the cached profile at index AppGlobals.retryCount.
            this.fragment.gatewayName = this.fragment.profileStore.lookupPassword(((GatewayProfile) AppGlobals.cachedItems.get(AppGlobals.retryCount)).getSerial());
            // routerReachable is set from isAutoConfigApprove; onPostExecute logs it as the auto
            // configuration setting.
            this.fragment.routerReachable = this.fragment.phoneMainController.getGatewayApi().isAutoConfigApprove();
            this.fragment.radioProfile = this.fragment.phoneMainController.getSettingsApi().getRadioProfile();
            // wanStatus decides whether the LAN address link uses https or http.
            this.fragment.wanStatus = ((GatewayProfile) AppGlobals.cachedItems.get(AppGlobals.retryCount)).getInternetProtocol();
            boolean_GetGatewayInfo = true;
        }
        // Passed to onPostExecute on the UI thread as aBoolean.
        return boolean_GetGatewayInfo;
    }

    @Override // android.os.AsyncTask
    protected void onPreExecute() {
        Log.d(GatewayInfoFragment.TAG, "[GetGatewayInfo]onPreExecute()");
        super.onPreExecute();
        // Touches stay blocked until onPostExecute clears the flag.
        this.fragment.qrCodeLayout.setEnabled(false);
        this.fragment.activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        this.fragment.loadingBar.setVisibility(View.VISIBLE);
    }

    @Override // android.os.AsyncTask
    protected void onPostExecute(Boolean aBoolean) {
        String ipLink;
        Log.d(GatewayInfoFragment.TAG, "[GetGatewayInfo]onPostExecute()");
        // Only the view updates depend on success; the restore steps after this block run either
        // way.
        if (aBoolean.booleanValue()) {
            // The match ignores case, so "HTTPS" or "https" gives an https link and any other
            // value gives http. wanStatus must be non-null here.
            if (this.fragment.wanStatus.equalsIgnoreCase("https")) {
                ipLink = "<a href='https://" + this.fragment.ipAddress + "'>" + this.fragment.ipAddress + "</a>";
            } else {
                ipLink = "<a href='http://" + this.fragment.ipAddress + "'>" + this.fragment.ipAddress + "</a>";
            }
            this.fragment.ipAddressText.setClickable(true);
            // LinkMovementMethod is what lets the anchor produced by Html.fromHtml respond to
            // taps; setText alone would only style the link.
            this.fragment.ipAddressText.setMovementMethod(LinkMovementMethod.getInstance());
            this.fragment.ipAddressText.setText(Html.fromHtml(ipLink));
            this.fragment.ssid24gText.setText(this.fragment.ssid24g);
            this.fragment.password24gText.setText(this.fragment.password24g);
            this.fragment.ssid5gText.setText(this.fragment.ssid5g);
            this.fragment.password5gText.setText(this.fragment.password5g);
            // A fixed mask is shown for the admin password; none of the fetched values is
            // displayed here.
            this.fragment.adminPasswordText.setText("****");
            // radioProfile must be non-null here; each channel is turned into text with
            // String.valueOf.
            this.fragment.channel24gText.setText(String.valueOf(this.fragment.radioProfile.get_24gChannel()));
            this.fragment.channel5gText.setText(String.valueOf(this.fragment.radioProfile.get_5gChannel()));
            Log.i(GatewayInfoFragment.TAG, "Gateway Auto Configuration Enable = " + this.fragment.routerReachable);
            if (this.fragment.routerReachable) {
            }
            Log.d(GatewayInfoFragment.TAG, "2.4g security mode = " + this.fragment.pendingState);
            // A band whose security is "none" gets an explanatory hint in its password field. Any
            // other mode sets an empty hint, so a hint left by an earlier load does not linger.
            if (this.fragment.pendingState.equalsIgnoreCase("none")) {
                this.fragment.password24gText.setHint(this.fragment.activity.getResources().getString(R.string.gateway_information_wifi_none_security_description));
            } else {
                this.fragment.password24gText.setHint("");
            }
            Log.d(GatewayInfoFragment.TAG, "5g security mode = " + this.fragment.lastState);
            if (this.fragment.lastState.equalsIgnoreCase("none")) {
                this.fragment.password5gText.setHint(this.fragment.activity.getResources().getString(R.string.gateway_information_wifi_none_security_description));
            } else {
                this.fragment.password5gText.setHint("");
            }
            // When both conditions hold, only one network is shown: the 2.4g rows get generic SSID
            // and password titles and the 5g rows are hidden. Otherwise band-specific titles are
            // set and the 5g rows are made visible again.
            if (AppGlobals.featureInfo.getAddExtender() == 2401 && this.fragment.signalLevel == 1) {
                this.fragment.ssid24gTitle.setText(R.string.gateway_setting_wifi_ssid);
                this.fragment.password24gTitle.setText(R.string.gateway_setting_wifi_password);
                this.fragment.ssid5gLayout.setVisibility(View.GONE);
                this.fragment.password5gLayout.setVisibility(View.GONE);
            } else {
                this.fragment.ssid24gTitle.setText(R.string.gateway_information_24g_wifi_ssid);
                this.fragment.password24gTitle.setText(R.string.gateway_information_24g_wifi_password);
                this.fragment.ssid5gLayout.setVisibility(View.VISIBLE);
                this.fragment.password5gLayout.setVisibility(View.VISIBLE);
            }
        }
        // These steps undo onPreExecute and run even when the fetch was skipped.
        this.fragment.qrCodeLayout.setEnabled(true);
        this.fragment.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        this.fragment.loadingBar.setVisibility(View.GONE);
        // Cleared last, after the window accepts touches again; from then on the menu and home
        // listeners act on clicks.
        AppGlobals.scanning = false;
    }
}
