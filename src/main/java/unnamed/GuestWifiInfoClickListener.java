/*
 * Click handler on the guest Wi-Fi QR code screen that asks the fragment's callback to show the
 * guest Wi-Fi info page.
 */
package unnamed;

import android.view.View;

class GuestWifiInfoClickListener implements View.OnClickListener {
    final GuestWifiQrCodeFragment fragment;

    GuestWifiInfoClickListener(GuestWifiQrCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.profileEditCallback.showFragment(FragmentId.GUESTWIFIINFOFRAGMENT);
    }
}
