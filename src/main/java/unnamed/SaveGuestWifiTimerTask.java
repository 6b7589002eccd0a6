/*
 * Saves the guest Wi-Fi timer chosen in the fragment. While input is locked, doInBackground queues
 * SSID, password, timer and WPA2PSK security on the guest Wi-Fi API and sends them with one
 * sendBuffer2 call. onPostExecute then shows a non-cancelable dialog and sends message 2 to the
 * fragment's timerHandler. The timer pair comes from lastStatus and lastPassword as set by
 * TimerSelectListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.telvetor.android.jni.model.GuestWiFiTimerProfile;
import com.telvetor.multy.oneconnect.R;

import java.util.ArrayList;

class SaveGuestWifiTimerTask extends AsyncTask<String, Integer, Boolean> {
	final GuestWifiInfoFragment fragment;
	
	/**
	 * Raw list handed to queueGuestTimer; cleared in onPreExecute and given one profile per run.
	 */
	ArrayList profiles = new ArrayList();
	
	SaveGuestWifiTimerTask(GuestWifiInfoFragment gwif) {
		super();
		
		fragment = gwif;
	}	
	
    @Override
    protected void onPreExecute() {
    	Log.d(fragment.TAG, "[SetWifiStatus]onPreExecute()");
    	
        super.onPreExecute();
        
        profiles.clear();
        
        AppGlobals.scanning = true;
        
  	  	fragment.qrCodeLayout.setEnabled(false);
        
        fragment.activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        fragment.loadingBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected Boolean doInBackground(String... paras) {
    	Log.d(fragment.TAG, "[SetWifiStatus]doInBackground()");
    	
    	// The "00"/"00" pair also queues an enable before the other values and sends timer 00:00.
    	// Any other pair, such as "3"/"0" for three hours, is queued as given without an enable.
    	if ( (fragment.lastStatus.equalsIgnoreCase("00")) && (fragment.lastPassword.equalsIgnoreCase("00")) ) {
    		// Both branches set pendingRefresh, so the next GetWifiInfoTask takes its
    		// pendingRefresh branches.
    		AppGlobals.pendingRefresh = true;
    		
    		GuestWiFiTimerProfile gtp = new GuestWiFiTimerProfile();
    		gtp.setHours("00");
    		gtp.setMinutes("00");
    		
    		profiles.add(gtp);
	    	fragment.mainMenu.getGuestWiFiApi().queueGuestEnable(true);
	    	fragment.mainMenu.getGuestWiFiApi().queueGuestSsid(fragment.statusText);
	    	fragment.mainMenu.getGuestWiFiApi().queueGuestPassword(fragment.pendingText);
	    	fragment.mainMenu.getGuestWiFiApi().queueGuestTimer(profiles);
	    	fragment.mainMenu.getGuestWiFiApi().queueGuestSecurity("WPA2PSK");
	    	fragment.mainMenu.sendBuffer2();
    	} else {
    		AppGlobals.pendingRefresh = true;
    		
    		GuestWiFiTimerProfile gtp = new GuestWiFiTimerProfile();
    		gtp.setHours(fragment.lastStatus);
    		gtp.setMinutes(fragment.lastPassword);
    		
    		profiles.add(gtp);
	    	fragment.mainMenu.getGuestWiFiApi().queueGuestSsid(fragment.statusText);
	    	fragment.mainMenu.getGuestWiFiApi().queueGuestPassword(fragment.pendingText);
	    	fragment.mainMenu.getGuestWiFiApi().queueGuestTimer(profiles);
	    	fragment.mainMenu.getGuestWiFiApi().queueGuestSecurity("WPA2PSK");
	    	fragment.mainMenu.sendBuffer2();
    	}
       // Always true, so the dialog is always built after a save.
       return true;
    }
    
 @Override
 protected void onPostExecute(Boolean result) {
    Log.d(fragment.TAG, "[SetWifiStatus]onPostExecute()");
    
    // The touch block and loading bar are undone before the dialog is built.
    fragment.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    fragment.loadingBar.setVisibility(View.GONE);

    if (result) {
    	AppGlobals.wifiEnabled = true;
       try {
   		fragment.timerDialogBuilder = new AlertDialog.Builder(fragment.activity);
           // Non-cancelable, so back and outside taps do not close it; the fragment keeps
           // references in timerDialog and countdownText.
           fragment.timerDialogBuilder.setCancelable(false);
           LayoutInflater inflater = fragment.activity.getLayoutInflater();
           View layout = inflater.inflate(R.layout.alertdialog_guest_wifi_setting, null);
           
           TextView descriptionText = (TextView) layout.findViewById(R.id.description);
           fragment.countdownText = (TextView) layout.findViewById(R.id.countdown_loading_text);
           
           // The reminder string is formatted with one argument,
           // AppGlobals.chartStyle.getEmgThreshold().
           descriptionText.setText(String.format(fragment.activity.getResources()
                   .getString(R.string.guest_wifi_reminder_30s), AppGlobals.chartStyle.getEmgThreshold()));
           fragment.qrCodeLayout.setEnabled(true);

           Message msg = new Message();
           msg.what = 2;
           // Message 2 goes to timerHandler before the dialog is created and shown.
           fragment.timerHandler.sendMessage(msg);
           
           fragment.timerDialogBuilder.setView(layout);
           fragment.timerDialog = fragment.timerDialogBuilder.create();
           fragment.timerDialog.show();
       }catch (Exception e) {
           // Any exception while building or showing the dialog is printed, and the task ends
           // without a dialog.
           e.printStackTrace();
       }
    }
 }
 }
