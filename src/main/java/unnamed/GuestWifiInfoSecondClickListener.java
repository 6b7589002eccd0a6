/*
 * Second click handler on the guest Wi-Fi QR code screen; it opens the same guest Wi-Fi info page
 * as GuestWifiInfoClickListener.
 */
package unnamed;

import android.view.View;

class GuestWifiInfoSecondClickListener implements View.OnClickListener {
    final GuestWifiQrCodeFragment fragment;

    GuestWifiInfoSecondClickListener(GuestWifiQrCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.profileEditCallback.showFragment(FragmentId.GUESTWIFIINFOFRAGMENT);
    }
}
