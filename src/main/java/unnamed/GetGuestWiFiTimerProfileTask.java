/*
 * Reads the guest Wi-Fi timer on a background thread into the fragment's shared timerProfile, then
 * on the UI thread shows either the off state or the remaining time. Nothing is passed through the
 * AsyncTask result: doInBackground returns null and onPostExecute reads timerProfile instead.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.telvetor.multy.oneconnect.R;

class GetGuestWiFiTimerProfileTask extends AsyncTask<String, Integer, Boolean> {
	private String hours;
	private String minutes;
	final GuestWifiInfoFragment fragment;
	
	public GetGuestWiFiTimerProfileTask(GuestWifiInfoFragment gwif) {
		super();
		
		fragment = gwif;
	}
	
    @Override
    protected void onPreExecute() {
    	Log.d(fragment.TAG, "[GetGuestWiFiTimerProfileTask]onPreExecute()");
    	
        super.onPreExecute();
        
        hours = "";
        minutes = "";
    }

    @Override
    protected Boolean doInBackground(String... paras) {
    	Log.d(fragment.TAG, "[GetGuestWiFiTimerProfileTask]doInBackground()");
    	
    	// Runs off the UI thread and writes the fragment field that onPostExecute reads.
    	fragment.timerProfile = fragment.mainMenu.getGuestWiFiApi().getGuestTimer();
    	
       return null;
    }
    
 @Override
 protected void onPostExecute(Boolean result) {
    Log.d(fragment.TAG, "[GetGuestWiFiTimerProfileTask]onPostExecute()");
    
    // Only the exact text "0" for both parts counts as off; "00" and "00" fall to the else branch
    // and show 00:00.
    if ( ( fragment.timerProfile.getHours().equalsIgnoreCase("0") ) && ( fragment.timerProfile.getMinutes().equalsIgnoreCase("0") ) ) {
    	fragment.wifiIcon.setImageResource(R.drawable.guest_wifi_off);
        fragment.onOffText.setText(fragment.activity.getResources().getString(R.string.guest_wifi_off));
        fragment.wifiIcon.setVisibility(View.VISIBLE);
        fragment.onOffText.setVisibility(View.VISIBLE);
        fragment.timerLayout.setVisibility(View.GONE);

        fragment.startButton.setVisibility(View.VISIBLE);
        fragment.stopButton.setVisibility(View.GONE);
        fragment.resetButton.setVisibility(View.GONE);
    } else {
    	// Each part is padded to two digits, so hours "3" and minutes "5" show as 03:05. An empty
    	// part keeps the empty value from onPreExecute, giving for example ":05".
    	if (fragment.timerProfile.getHours().length() == 1) {
    		hours = "0" + fragment.timerProfile.getHours();
    	} else if (fragment.timerProfile.getHours().length() > 1) {
    		hours = fragment.timerProfile.getHours();
    	}
    	if (fragment.timerProfile.getMinutes().length() == 1) {
    		minutes = "0" + fragment.timerProfile.getMinutes();
    	} else if (fragment.timerProfile.getMinutes().length() > 1) {
    		minutes = fragment.timerProfile.getMinutes();
    	}
    	fragment.timerLeftText.setText(hours + ":" + minutes);
    } 
  }
}
