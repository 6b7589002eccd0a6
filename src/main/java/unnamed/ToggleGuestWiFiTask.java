/*
 * Switches guest Wi-Fi on or off as given to the constructor. onPreExecute updates the icon and
 * buttons at once, before the request is sent. It also resets AppGlobals.pendingRefresh so the
 * next GetWifiInfoTask uses its non-pending branches. doInBackground then queues the flag and
 * sends it, and onPostExecute only logs.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.telvetor.multy.oneconnect.R;

class ToggleGuestWiFiTask extends AsyncTask<String, Integer, Boolean> {
	final GuestWifiInfoFragment fragment;
	
	boolean enabled = false;
	
	public ToggleGuestWiFiTask(GuestWifiInfoFragment gwif, boolean en) {
		super();
		
		fragment = gwif;
		enabled = en;
	}
	
    @Override
    protected void onPreExecute() {
    	Log.d(fragment.TAG, "[GuestWiFiTriggerTask]onPreExecute()");
    	
        super.onPreExecute();

        AppGlobals.scanning = true;
        AppGlobals.pendingRefresh = false;
        // wifiEnabled becomes true in both directions, not only when enabling.
        AppGlobals.wifiEnabled = true;
        
        // Only the icon image and visibilities change; onOffText keeps its current text. Enabling
        // offers stop, and disabling offers start.
        if (enabled) {
	        fragment.wifiIcon.setImageResource(R.drawable.guest_wifi_on);
	        fragment.wifiIcon.setVisibility(View.VISIBLE);
	        fragment.onOffText.setVisibility(View.VISIBLE);
	        
	        fragment.timerLayout.setVisibility(View.GONE);
	        
	        fragment.startButton.setVisibility(View.GONE);
	        fragment.stopButton.setVisibility(View.VISIBLE);
	        fragment.resetButton.setVisibility(View.GONE);
        } else {
        	fragment.wifiIcon.setImageResource(R.drawable.guest_wifi_off);
	        fragment.wifiIcon.setVisibility(View.VISIBLE);
	        fragment.onOffText.setVisibility(View.VISIBLE);
	        
	        fragment.timerLayout.setVisibility(View.GONE);
	        
	        fragment.startButton.setVisibility(View.VISIBLE);
	        fragment.stopButton.setVisibility(View.GONE);
	        fragment.resetButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected Boolean doInBackground(String... paras) {
    	Log.d(fragment.TAG, "[GuestWiFiTriggerTask]doInBackground()");
	
    	// The value is set before sendBuffer2, the same order SaveGuestWifiTimerTask uses.
    	fragment.mainMenu.getGuestWiFiApi().queueGuestEnable(enabled);
    	fragment.mainMenu.sendBuffer2();
       // Returns null; onPostExecute does not read the result.
       return null;
    }
    
 @Override
 protected void onPostExecute(Boolean result) {
    Log.d(fragment.TAG, "[GuestWiFiTriggerTask]onPostExecute()");
 	}
  }
