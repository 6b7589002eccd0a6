/*
 * Opens the gateway's Wi-Fi QR code screen from gateway information and decodes the shown image
 * with ZXing, the way a phone camera would read it. The decoded text is compared with a Wi-Fi join
 * code built from the gateway's SSID and password for each band. The tests also check the band
 * tabs, the code types for open and WEP networks, and how toolbar back and the back key return.
 * Setup and teardown match the other gateway tests: reset the process, then clear any seeded data.
 */
package unnamed;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.telvetor.multy.oneconnect.R;
import com.telvetor.oneconnect.AppProcess;
import com.telvetor.oneconnect.PhoneMainActivity;
import com.telvetor.stubs.gateway.Gateway;
import com.telvetor.stubs.host.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GatewayQrCodeTest {

    @Before
    public void freshProcess() throws Exception {
        AppProcess.reset();
    }

    @After
    public void defaultSeed() {
        // Clearing the seed property keeps one test's edited gateway data out of the next test.
        System.clearProperty(Gateway.DATA_PROPERTY);
    }

    /** From the launcher through home and gateway information to its "Wi-Fi QR code" row. */
    static PhoneMainActivity openQrCodes() {
        PhoneMainActivity main = GatewayInfoTest.openGatewayInfo();
        // The tap targets the whole QR code row layout, not a text inside it.
        AppHost.tap(main.findViewById(R.id.gateway_information_wifi_qrcode_linearlayout));
        awaitCode();
        return main;
    }

    /** Waits until the QR code screen shows the code of the selected band. */
    static GatewayWifiQrCodeFragment awaitCode() {
        // A non-null drawable on the QR image means a code has been drawn for the selected band,
        // so the test can decode it; 10000 ms allows for loading.
        assertTrue(AppHost.runUntil(() -> PhoneMainActivity.currentFragment instanceof GatewayWifiQrCodeFragment
                && PhoneMainActivity.currentFragment.isResumed() && !AppGlobals.scanning
                && ((GatewayWifiQrCodeFragment) PhoneMainActivity.currentFragment).qrImageView.getDrawable() != null, 10000));
        return (GatewayWifiQrCodeFragment) PhoneMainActivity.currentFragment;
    }

    /** What a phone camera reads from the shown QR image. */
    static String scan(PhoneMainActivity main) throws Exception {
        ImageView image = main.findViewById(R.id.gateway_wifi_qrcode_image);
        // The image must be shown before decoding, so a code hidden on screen does not pass.
        assertTrue(AppHost.shown(image));
        // Assumes the image holds a BitmapDrawable. getPixels copies ARGB pixels row by row with
        // the bitmap width as the stride, which is the layout RGBLuminanceSource expects.
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // HybridBinarizer turns luminance into black and white; decode throws if it finds no
        // readable QR code.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    static String joinCode(int band) {
        // Builds a WPA2 code from the gateway's current values without escaping, so it only fits
        // WPA2 bands whose SSID and password contain no separator signs. Band 1 with the default
        // data gives "WIFI:T:WPA2;S:HomeNet;P:sunflower2024;;".
        return "WIFI:T:WPA2;S:" + Gateway.getWiFiSSIDByBand(band) + ";P:" + Gateway.getWiFiPasswordByBand(band) + ";;";
    }

    @Test
    public void qrCodeRowShowsThe24GHzJoinCode() throws Exception {
        PhoneMainActivity main = openQrCodes();
        // Pins the default data, so a change to the seed shows up here and not as a confusing scan
        // mismatch.
        assertEquals("WIFI:T:WPA2;S:HomeNet;P:sunflower2024;;", joinCode(1));
        assertEquals(joinCode(1), scan(main));
        assertEquals(View.VISIBLE, main.findViewById(R.id.gateway_wifi_qrcode_tab_linearlayout).getVisibility());
    }

    @Test
    public void theTabsSwitchBetweenThe5GHzAnd24GHzJoinCodes() throws Exception {
        PhoneMainActivity main = openQrCodes();
        AppHost.tap(main.findViewById(R.id.gateway_wifi_qrcode_5g_tab));
        awaitCode();
        assertEquals("WIFI:T:WPA2;S:HomeNet-5G;P:sunflower2024;;", joinCode(2));
        assertEquals(joinCode(2), scan(main));
        // Only the selected tab's underline is visible: the 5G line shows and the 2.4G line is
        // gone.
        assertEquals(View.VISIBLE, main.findViewById(R.id.gateway_wifi_qrcode_5g_tab_line).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.gateway_wifi_qrcode_24g_tab_line).getVisibility());

        AppHost.tap(main.findViewById(R.id.gateway_wifi_qrcode_24g_tab));
        awaitCode();
        assertEquals(joinCode(1), scan(main));
    }

    @Test
    public void openAndWepNetworksGetTheirOwnCodeTypes() throws Exception {
        // Band 1 becomes open, with "N/A" as its password, and band 2 becomes WEP with a
        // 13-character key.
        GatewayInfoTest.seed("home.band.1=SSID=HomeNet;Password=sunflower2024;Security=WPA2PSK",
                "home.band.1=SSID=HomeNet;Password=N/A;Security=none",
                "home.band.2=SSID=HomeNet-5G;Password=sunflower2024;Security=WPA2PSK",
                "home.band.2=SSID=HomeNet-5G;Password=0123456789abc;Security=WEP128Bits");
        PhoneMainActivity main = openQrCodes();
        // An open network's code has type "nopass" and no password field at all.
        assertEquals("WIFI:T:nopass;S:HomeNet;;", scan(main));
        AppHost.tap(main.findViewById(R.id.gateway_wifi_qrcode_5g_tab));
        awaitCode();
        assertEquals("WIFI:T:WEP;S:HomeNet-5G;P:0123456789abc;;", scan(main));
    }

    @Test
    public void toolbarBackAndTheBackKeyReturnToTheGatewayInformation() {
        PhoneMainActivity main = openQrCodes();
        AppHost.tapNavigation(PhoneMainActivity.getToolbar());
        GatewayInfoTest.awaitInfo();
        AppHost.tap(main.findViewById(R.id.gateway_information_wifi_qrcode_linearlayout));
        awaitCode();
        main.onBackPressed();
        GatewayInfoTest.awaitInfo();
    }
}
