/*
 * Background loader that fetches the gateway's connection mode and the selected band's Wi-Fi
 * settings, then builds the QR bitmap off the UI thread. onPreExecute blocks touches, shows the
 * progress bar and clears the old image. doInBackground writes its results straight into the
 * fragment's fields and calls generateQrCode. onPostExecute sets tab visibility, shows the new
 * bitmap, lifts the touch block and resets the scanning flag.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

class GatewayWifiQrCodeLoadTask extends AsyncTask<String, Void, Boolean> {
    final GatewayWifiQrCodeFragment fragment;

    GatewayWifiQrCodeLoadTask(GatewayWifiQrCodeFragment fragment1) {
        fragment = fragment1;
    }

    @Override
    protected Boolean doInBackground(String... param) {
        Log.d(GatewayWifiQrCodeFragment.TAG, "[GetGatewayInfo]doInBackground()");
        fragment.connectionMode = fragment.gatewayInfoProvider.getGatewayApi().getMeshStatus2();
        // selectedBand 0 reads band 1 into the 24g fields, and 1 reads band 2 into the 5g fields.
        // The other band's fields keep whatever an earlier run stored.
        switch (fragment.selectedBand){
            case 0:
                fragment.ssid24g = fragment.gatewayInfoProvider.getWiFiApi().getSsidByBand(1);
                fragment.password24g = fragment.gatewayInfoProvider.getWiFiApi().getPasswordByBand(1);
                fragment.security24g = fragment.gatewayInfoProvider.getWiFiApi().getSecurityByBand(1);
                break;

            case 1:
                fragment.ssid5g = fragment.gatewayInfoProvider.getWiFiApi().getSsidByBand(2);
                fragment.password5g = fragment.gatewayInfoProvider.getWiFiApi().getPasswordByBand(2);
                fragment.security5g = fragment.gatewayInfoProvider.getWiFiApi().getSecurityByBand(2);
                break;

            default:
                break;
        }
        fragment.generateQrCode();
        return Boolean.valueOf(true);
    }

    @Override
    protected void onPostExecute(Boolean result){
        Log.d(GatewayWifiQrCodeFragment.TAG, "[GetGatewayInfo]onPostExecute()");
        // INVISIBLE rather than GONE hides the tabs but keeps their layout space.
        if(AppGlobals.featureInfo.getAddExtender() == 2401 && fragment.connectionMode == 1)
            fragment.tabLayout.setVisibility(View.INVISIBLE);
        else
            fragment.tabLayout.setVisibility(View.VISIBLE);

        // onPostExecute already runs on the UI thread, so runOnUiThread runs the update at once
        // rather than posting it.
        fragment.activity.runOnUiThread(new UpdateQrImageRunnable(this));
        fragment.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        fragment.loadingProgressBar.setVisibility(View.GONE);
        AppGlobals.scanning = false;
    }

    @Override
    protected void onPreExecute(){
        Log.d(GatewayWifiQrCodeFragment.TAG, "[GetGatewayInfo]onPreExecute()");
        super.onPreExecute();
        AppGlobals.scanning = true;
        fragment.activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        fragment.loadingProgressBar.setVisibility(View.VISIBLE);
        fragment.qrImageView.setImageBitmap(null);
    }

}
