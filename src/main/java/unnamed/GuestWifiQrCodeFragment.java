/*
 * Shows the guest Wi-Fi network as a QR code image. onCreateView inflates the layout and starts a
 * GuestWifiQrCodeLoadTask with this fragment. generateQrCode turns the ssid, password and
 * encryption fields into a Wi-Fi QR payload and renders it into bitmap. Back navigation, from the
 * toolbar or onBackPressed, asks the hosting activity through ProfileEditCallback to show the
 * guest Wi-Fi info fragment. The lifecycle methods report to the AspectJ logging aspect.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.app.Activity;
import android.app.Fragment;
import android.content.res.Resources;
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
import android.widget.ProgressBar;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.telvetor.multy.oneconnect.R;
import com.telvetor.oneconnect.PhoneMainActivity;

import java.util.Hashtable;

public class GuestWifiQrCodeFragment extends Fragment {
    private MenuItem menuItem;
    private Toolbar toolbar;
    
    private GuestWifiQrCodeLoadTask qrCodeTask;
    
    PhoneMainActivity mainActivity;
    DrawerLayout drawerLayout;
    DeviceController mainMenuController;
    
    public static final String TAG = GuestWifiQrCodeFragment.class.getSimpleName();
    
    /**
     * Plain text read by generateQrCode; escaping happens there, not when these fields are set.
     */
    String ssid = "";
	String password = "";
	String encryption ="";
    /**
     * Width and height of the QR matrix and of the bitmap, in pixels.
     */
    private  int qrSize = 150;
    Bitmap bitmap;
    
    Activity activity;
    ProgressBar loadingBar;
    
    ImageView qrImageView;
    
    boolean ready;
    ProfileEditCallback profileEditCallback;
    
    final void generateQrCode() {
		String qrContent = "";
		
		// Empty or "none" encryption gives an open network entry with no password; the two WEP
		// names give WEP; every other value is written as WPA2. For ssid "Cafe" and password
		// "pa;ss" with WPA2, the payload is WIFI:T:WPA2;S:Cafe;P:pa\;ss;;.
		if ( (encryption.equals("none")) || (encryption.equals("")) ) {
			qrContent = "WIFI:T:nopass;S:" + escapeQr(ssid) + ";;";
		} else if ( (encryption.equals("WEP128Bits")) || (encryption.equals("WEP64Bits")) ) {
			qrContent = "WIFI:T:WEP;S:" + escapeQr(ssid) + ";P:" + escapeQr(password) + ";;";
		} else {
			qrContent = "WIFI:T:WPA2;S:" + escapeQr(ssid) + ";P:" + escapeQr(password) + ";;";
		}
		
		QRCodeWriter writer = new QRCodeWriter();
		BitMatrix matrix = null;
		Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
		// The UTF-8 hint makes non-ASCII SSIDs and passwords encode as UTF-8 bytes.
		hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
		
		int displayQr = (int) ((int) qrSize / Resources.getSystem().getDisplayMetrics().density);
		try {
			// Asks for a qrSize by qrSize matrix, so the bitmap loop below can index it with the
			// same bounds.
			matrix = writer.encode(qrContent, BarcodeFormat.QR_CODE, qrSize, qrSize, hints);
		} catch (WriterException e) {
			e.printStackTrace();
		}
		
		bitmap = Bitmap.createBitmap(qrSize, qrSize, Bitmap.Config.ARGB_8888);
		
		// Copies each module to a pixel, with i as x and j as y: set modules become black, unset
		// ones white.
		for (int i = 0; i < qrSize; i++) {
			for (int j = 0; j < qrSize; j++) {
				bitmap.setPixel(i, j, (matrix.get(i, j) ? Color.BLACK : Color.WHITE));
			}
		}
	}

    /**
     * Prefixes each backslash, semicolon, comma, colon and double quote with a backslash so the
     * value cannot end a field of the Wi-Fi payload early. "a:b" becomes "a\:b", and null comes
     * back as null.
     */
    static String escapeQr(String value) {
        if (value == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (char c : value.toCharArray()) {
            if (c == '\\' || c == ';' || c == ',' || c == ':' || c == '"') {
                sb.append('\\');
            }
            sb.append(c);
        }
        return sb.toString();
    }
    
    /**
     * Phones get a back icon whose tap asks the callback for the guest Wi-Fi info fragment; other
     * devices get a transparent icon with a listener that does nothing. Acts only when toolbar was
     * set.
     */
    private void updateNavigationIcon() {
        if (toolbar != null) {
            if (AppGlobals.isPhone) {
                toolbar.setNavigationIcon(R.drawable.icon_back);
                toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        profileEditCallback.showFragment(FragmentId.GUESTWIFIINFOFRAGMENT);
                    }
                });
            } else {
                toolbar.setNavigationIcon(R.drawable.transparent);
                toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
        }
    }
    
    
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        this.activity = activity;

        // Toolbar, drawer and device controller come from PhoneMainActivity statics only on
        // phones; elsewhere they keep their current values.
        if (AppGlobals.isPhone) {
            mainActivity = (PhoneMainActivity) activity;
            mainMenuController = PhoneMainActivity.getDeviceController();
            toolbar = PhoneMainActivity.getToolbar();
            drawerLayout = PhoneMainActivity.getDrawerLayout();
        }
        
        // The activity must implement ProfileEditCallback, or this cast throws ClassCastException
        // during attach.
        profileEditCallback = (ProfileEditCallback) activity;
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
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

        menuItem = menu.getItem(0);
        if (menuItem != null) {
            menuItem.setEnabled(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_guest_wifi_qrcode, container, false);
        
        // The listener set here is replaced on the next statement by one calling onBackPressed.
        // onResume later calls updateNavigationIcon again, so the listener left after resume is
        // the one from updateNavigationIcon.
        updateNavigationIcon();

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        
        loadingBar = (ProgressBar) v.findViewById(R.id.guest_wifi_qrcode_loading_progressbar);
        // Clears any touch block left on the window and hides the loading bar before the load task
        // starts.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        loadingBar.setVisibility(View.GONE);
        
        qrImageView = (ImageView) v.findViewById(R.id.guest_wifi_qrcode_image);
        
        // The task receives this fragment and is started with an empty argument array.
        qrCodeTask = new GuestWifiQrCodeLoadTask(this);
        qrCodeTask.execute(new String[0]);
        
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void onBackPressed() {
		// Logs the join point before switching fragments, so the record comes before the
		// replacement.
		JoinPoint jPont = Factory.makeJP(onBackPressedJoinPoint, this, this);
		AspectHelper.getAspect().logJoinPoint(jPont);
    	
    	profileEditCallback.showFragment(FragmentId.GUESTWIFIINFOFRAGMENT);
    }
    
    @Override
    public void onPause() {
		JoinPoint jPont = Factory.makeJP(onPauseJoinPoint, this, this);
		AspectHelper.getAspect().logJoinPoint(jPont);
		
        super.onPause();
    }

    @Override
    public void onResume() {
		JoinPoint jPont = Factory.makeJP(onResumeJoinPoint, this, this);
		AspectHelper.getAspect().logJoinPoint(jPont);
		
        super.onResume();
        
        updateNavigationIcon();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
    
    
    /**
     * Declared before the static block, so their null initializers run first and initJoinPoints
     * fills them once at class initialization.
     */
    private static JoinPoint.StaticPart onResumeJoinPoint = null;
    private static JoinPoint.StaticPart onPauseJoinPoint = null;
    private static JoinPoint.StaticPart onBackPressedJoinPoint = null;

    static
    {
      initJoinPoints();
    }
    
    
    private static  void initJoinPoints()
    {
      Factory localJoinPointFactory = new Factory("GuestWifiQRCodeFragment.java", GuestWifiQrCodeFragment.class);
      onResumeJoinPoint = localJoinPointFactory.makeSJP("method-execution", localJoinPointFactory.makeMethodSig("1", "onResume", "com.telvetor.fragment.GuestWifiQRCodeFragment", "", "", "", "void"), 140);
      onPauseJoinPoint = localJoinPointFactory.makeSJP("method-execution", localJoinPointFactory.makeMethodSig("1", "onPause", "com.telvetor.fragment.GuestWifiQRCodeFragment", "", "", "", "void"), 147);
      onBackPressedJoinPoint = localJoinPointFactory.makeSJP("method-execution", localJoinPointFactory.makeMethodSig("1", "onBackPressed", "com.telvetor.fragment.GuestWifiQRCodeFragment", "", "", "", "void"), 156);
    }

    
}
