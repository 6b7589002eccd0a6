/*
 * Reads the guest Wi-Fi settings off the UI thread and builds a QR code from them for the guest
 * Wi-Fi fragment. onPreExecute sets AppGlobals.scanning, blocks touches and shows a spinner.
 * doInBackground stores the enabled state, SSID, password and security in the fragment, then calls
 * generateQrCode. onPostExecute shows the bitmap on phones and undoes the blocking.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

class GuestWifiQrCodeLoadTask extends AsyncTask<String, Void, Boolean> {
    final GuestWifiQrCodeFragment fragment;

    GuestWifiQrCodeLoadTask(GuestWifiQrCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onPreExecute() {
        Log.d(GuestWifiQrCodeFragment.TAG, "[GetWifiInfo]onPreExecute()");
        super.onPreExecute();
        AppGlobals.scanning = true;
        fragment.activity.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        fragment.loadingBar.setVisibility(View.VISIBLE);
        // Clears any earlier QR image so an old code is not shown while loading.
        fragment.qrImageView.setImageBitmap(null);
    }

    @Override
    protected Boolean doInBackground(String... args) {
        Log.d(GuestWifiQrCodeFragment.TAG, "[GetWifiInfo]doInBackground()");
        boolean isDone;

        fragment.ready = fragment.mainMenuController.getGuestWiFiApi().isGuestEnabled();
        fragment.ssid = fragment.mainMenuController.getGuestWiFiApi().getGuestSsid();
        fragment.password = fragment.mainMenuController.getGuestWiFiApi().getGuestPassword();
        fragment.encryption = fragment.mainMenuController.getGuestWiFiApi().getGuestSecurity();
        // Called only after all four fields are stored, so the code is built from the values just
        // read.
        fragment.generateQrCode();

        // The result is always true, and onPostExecute does not read it.
        isDone = true;

        return isDone;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        Log.d(GuestWifiQrCodeFragment.TAG, "[GetWifiInfo]onPostExecute()");

        if (AppGlobals.isPhone) {
            // Only phones get the bitmap; on other devices the image stays cleared from
            // onPreExecute.
            fragment.mainActivity.runOnUiThread(new GetWifiInfoUiUpdater(this));
        }

        // Touch blocking and the scanning flag are released on every completion, whatever the
        // device type.
        fragment.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        fragment.loadingBar.setVisibility(View.GONE);
        AppGlobals.scanning = false;
    }
}
