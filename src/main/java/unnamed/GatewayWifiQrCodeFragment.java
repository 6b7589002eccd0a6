/*
 * Shows a QR code that encodes the gateway's Wi-Fi network for one of two bands, which the user
 * picks with the 24g and 5g tabs. onAttach takes the device controller, toolbar and drawer from
 * the host activity. onCreateView binds the views, selects band 0 and starts a
 * GatewayWifiQrCodeLoadTask. On a worker thread, that task fills the ssid, password, security and
 * connectionMode fields, then calls generateQrCode to build qrBitmap. The tab listeners change
 * selectedBand and start a new task, and the lifecycle and click methods log AspectJ join points
 * before doing their work.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.app.Activity;
import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.telvetor.multy.oneconnect.R;
import com.telvetor.oneconnect.PhoneMainActivity;

public class GatewayWifiQrCodeFragment extends Fragment {
    public static final String TAG = GatewayWifiQrCodeFragment.class.getSimpleName();
    Activity activity;
    private static JoinPoint.StaticPart onResumeJoinPoint = null;
    private PhoneMainActivity phoneMainActivity;
    private Toolbar toolbar;
    DrawerLayout drawerLayout;
    private MenuItem transparentMenuItem;
    ProfileEditCallback navigator;
    DeviceController gatewayInfoProvider;
    ProgressBar loadingProgressBar;
    GatewayWifiQrCodeLoadTask gatewayInfoTask;

    private LinearLayout tab24g;
    private LinearLayout tab5g;
    TextView title24g;
    TextView title5g;
    View line24g;

    /**
     * This is both the width and height in pixels of the encoded matrix and of qrBitmap, so 150
     * means generateQrCode sets 22,500 pixels one by one.
     */
    private int qrSize = 150;
    /**
     * 0 means the 24g band and 1 the 5g band; the tab listeners write it, and the load task and
     * generateQrCode read it.
     */
    int selectedBand;
    String ssid24g, password24g, security24g;
    String ssid5g, password5g, security5g;
    int connectionMode;

    ImageView qrImageView;
    Bitmap qrBitmap;
    View fiveGTabLine;
    LinearLayout tabLayout;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        // On phones the host must be a PhoneMainActivity, and in every case it must implement
        // ProfileEditCallback, or a cast throws ClassCastException. In other cases toolbar,
        // drawerLayout and gatewayInfoProvider are not assigned here.
        if (AppGlobals.isPhone) {
            this.phoneMainActivity = (PhoneMainActivity) activity;
            gatewayInfoProvider = phoneMainActivity.getDeviceController();
            toolbar = phoneMainActivity.getToolbar();
            drawerLayout = phoneMainActivity.getDrawerLayout();
        }
        this.navigator = (ProfileEditCallback) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_transparent, menu);

        // The first item of menu_transparent is disabled so that it cannot be selected.
        transparentMenuItem = menu.getItem(0);
        if (transparentMenuItem != null)
            transparentMenuItem.setEnabled(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_gateway_wifi_qrcode, container, false);

        // updateNavigation installs the back or no-op listener, and the next line replaces it with
        // DrawerOpenListener. onResume calls updateNavigation again, so once the screen is resumed
        // the toolbar goes back to the back or no-op listener.
        updateNavigation();
        toolbar.setNavigationOnClickListener(new DrawerOpenListener(this));

        loadingProgressBar = (ProgressBar) view.findViewById(R.id.gateway_wifi_qrcode_loading_progressbar);
        // Clears any touch block left by an earlier task. GatewayWifiQrCodeLoadTask sets it again in
        // onPreExecute.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        loadingProgressBar.setVisibility(View.GONE);

        tabLayout = (LinearLayout) view.findViewById(R.id.gateway_wifi_qrcode_tab_linearlayout);
        tab24g = (LinearLayout) view.findViewById(R.id.gateway_wifi_qrcode_24g_tab);
        title24g = (TextView) view.findViewById(R.id.gateway_wifi_qrcode_24g_tab_title);
        line24g = view.findViewById(R.id.gateway_wifi_qrcode_24g_tab_line);
        tab5g = (LinearLayout) view.findViewById(R.id.gateway_wifi_qrcode_5g_tab);
        title5g = (TextView) view.findViewById(R.id.gateway_wifi_qrcode_5g_tab_title);
        fiveGTabLine = (View) view.findViewById(R.id.gateway_wifi_qrcode_5g_tab_line);
        qrImageView = (ImageView) view.findViewById(R.id.gateway_wifi_qrcode_image);

        // Each new view starts on band 0, so the first load fetches the 24g settings.
        selectedBand = 0;

        // The task starts before the tab listeners are attached, but its onPreExecute blocks
        // window touches, so the tabs cannot respond until the first QR code is built.
        gatewayInfoTask = new GatewayWifiQrCodeLoadTask(this);
        gatewayInfoTask.execute();

        tab24g.setOnClickListener(new Tab24gClickListener(this));
        tab5g.setOnClickListener(new Tab5gClickListener(this));

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private static void initJoinPoints() {
        final Factory factory =
                new Factory("GatewayWifiQRCodeFragment.java", GatewayWifiQrCodeFragment.class);
        onResumeJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onResume",
                        "com.telvetor.fragment.GatewayWifiQRCodeFragment", "", "", "", "void"), 184);

        onPauseJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onPause",
                        "com.telvetor.fragment.GatewayWifiQRCodeFragment", "", "", "", "void"), 191);

        onBackPressedJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onBackPressed",
                        "com.telvetor.fragment.GatewayWifiQRCodeFragment", "", "", "", "void"), 200);
    }

    static {
        initJoinPoints();
    }

    /**
     * Declared after the static block that assigns it, so it must stay without an initializer.
     * Static initializers run in source order, and an "= null" here would wipe the value
     * initJoinPoints stored; the same holds for onBackPressedJoinPoint.
     */
    private static JoinPoint.StaticPart onPauseJoinPoint;

    @Override
    public void onPause() {
        JoinPoint onPauseJPObject = Factory.makeJP(onPauseJoinPoint, this, this);
        AspectHelper.getAspect().logJoinPoint(onPauseJPObject);

        super.onPause();
    }

    @Override
    public void onResume() {

        JoinPoint onResumeJPObject = Factory.makeJP(onResumeJoinPoint, this, this);
        AspectHelper.getAspect().logJoinPoint(onResumeJPObject);

        super.onResume();

        updateNavigation();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    private static JoinPoint.StaticPart onBackPressedJoinPoint;

    /**
     * This is not a Fragment override, so it runs only when called directly. It logs a join point
     * and shows the gateway information screen, as GatewayWifiQrCodeBackClickListener does.
     */
    public void onBackPressed() {
        JoinPoint onBackPressedJPObject = Factory.makeJP(onBackPressedJoinPoint, this, this);
        AspectHelper.getAspect().logJoinPoint(onBackPressedJPObject);

        navigator.showFragment(FragmentId.GATEWAYINFOFRAGMENT);
    }

    /**
     * Runs on the AsyncTask worker thread and only builds qrBitmap, which UpdateQrImageRunnable
     * shows later. Special characters are escaped. For example, SSID Home with password
     * abc12345 under a non-WEP security type gives "WIFI:T:WPA2;S:Home;P:abc12345;;".
     */
    final void generateQrCode(){

        // Wi-Fi network config string for the selected band
        String wifiString = "";
        // Security "none" or empty gives an open network with no P field, for example
        // "WIFI:T:nopass;S:Home;;". WEP128Bits or WEP64Bits give T:WEP, and any other value is
        // written as T:WPA2.
        switch(selectedBand){
            case 0:
                if(!security24g.equals("none") && !security24g.equals("")){
                    if(security24g.equals("WEP128Bits") || security24g.equals("WEP64Bits"))
                        wifiString = "WIFI:T:WEP;S:" + GuestWifiQrCodeFragment.escapeQr(ssid24g) + ";P:" + GuestWifiQrCodeFragment.escapeQr(password24g) + ";;";
                    else
                        wifiString = "WIFI:T:WPA2;S:" + GuestWifiQrCodeFragment.escapeQr(ssid24g) + ";P:" + GuestWifiQrCodeFragment.escapeQr(password24g) + ";;";
                }else{
                    wifiString = "WIFI:T:nopass;S:" + GuestWifiQrCodeFragment.escapeQr(ssid24g) + ";;";
                }
                break;

            case 1:
                if(!security5g.equals("none") && !security5g.equals("")){
                    if(security5g.equals("WEP128Bits") || security5g.equals("WEP64Bits"))
                        wifiString = "WIFI:T:WEP;S:" + GuestWifiQrCodeFragment.escapeQr(ssid5g) + ";P:" + GuestWifiQrCodeFragment.escapeQr(password5g) + ";;";
                    else
                        wifiString = "WIFI:T:WPA2;S:" + GuestWifiQrCodeFragment.escapeQr(ssid5g) + ";P:" + GuestWifiQrCodeFragment.escapeQr(password5g) + ";;";
                }else{
                    wifiString = "WIFI:T:nopass;S:" + GuestWifiQrCodeFragment.escapeQr(ssid5g) + ";;";
                }
                break;

            default:
                break;
        }


        QRCodeWriter writer = new QRCodeWriter();
        BitMatrix bitMatrix = null;
        try {
            // The matrix is requested at exactly qrSize by qrSize, so in the loop below each
            // bitmap pixel maps one to one onto a matrix cell.
            bitMatrix = writer.encode(wifiString, BarcodeFormat.QR_CODE, qrSize, qrSize);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        // ARGB_8888 stores four bytes per pixel, so 150 by 150 takes 90,000 bytes. A new bitmap is
        // created on each call, and UpdateQrImageRunnable later shows whichever one qrBitmap
        // holds.
        qrBitmap = Bitmap.createBitmap(qrSize, qrSize, Bitmap.Config.ARGB_8888);

        for (int x = 0; x < qrSize; x++) {
            for (int y = 0; y < qrSize; y++){
                // Set cells become black and clear cells white, with x as the column and y as the
                // row in both the matrix and the bitmap.
                qrBitmap.setPixel(x, y, bitMatrix.get(x,y) ?  Color.BLACK : Color.WHITE);
            }
        }
    }

    /**
     * Does nothing while toolbar is null, which it stays unless the phone branch of onAttach ran.
     * On phones the back icon leads to the gateway information screen; otherwise a transparent
     * icon gets a listener that only logs.
     */
    private void updateNavigation() {
        if (toolbar != null) {
            if (AppGlobals.isPhone) {
                toolbar.setNavigationIcon(R.drawable.icon_back);
                toolbar.setNavigationOnClickListener(new GatewayWifiQrCodeBackClickListener(this));
            } else {
                toolbar.setNavigationIcon(R.drawable.transparent);
                toolbar.setNavigationOnClickListener(new NoOpClickListener(this));
            }
        }
    }
}
