/*
 * Click handler that closes the QR screen's navigation drawer from the start edge, which is the
 * left in left-to-right layouts.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;

class GuestWifiQrCodeClickListener implements View.OnClickListener {
    final GuestWifiQrCodeFragment fragment;

    GuestWifiQrCodeClickListener(GuestWifiQrCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.drawerLayout.closeDrawer(Gravity.START);
    }
}
