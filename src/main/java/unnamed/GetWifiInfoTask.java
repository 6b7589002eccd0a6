/*
 * Refreshes the guest Wi-Fi screen from the device. onPreExecute locks input and shows the loading
 * bar; doInBackground reads the enable state, SSID, password, security and timer into fragment
 * fields; onPostExecute writes them to the views. It then picks which of the icon, on/off text,
 * timer and start, stop and reset buttons to show. The choice depends on
 * AppGlobals.pendingRefresh, whether the timer is exactly "0" and "0", the enable state and
 * featureInfo.getGuestWiFi(). Fragment fields carry all data between the threads, and
 * AppGlobals.scanning is true from onPreExecute until onPostExecute.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.telvetor.multy.oneconnect.R;

class GetWifiInfoTask extends AsyncTask<String, Integer, Boolean> {
	final GuestWifiInfoFragment fragment;
	
	/**
	 * Start empty and are only overwritten by a part of length one or more, so an empty timer part
	 * shows as nothing beside the colon.
	 */
	String hours = "", minutes = "";
	
	GetWifiInfoTask(GuestWifiInfoFragment gwif) {
		super();
		
		fragment = gwif;
	}
	
    @Override
    protected void onPreExecute() {
    	Log.d(fragment.TAG, "[GetWifiInfo]onPreExecute()");
    	
        super.onPreExecute();

        // Stays true until onPostExecute clears it.
        AppGlobals.scanning = true;

        // Buttons and the QR code layout stay inert until the end of onPostExecute, which
        // re-enables them whatever the result.
        fragment.startButton.setClickable(false);
        fragment.stopButton.setClickable(false);
        fragment.resetButton.setClickable(false);
        
        fragment.qrCodeLayout.setEnabled(false);
        
        // FLAG_NOT_TOUCHABLE makes the whole window ignore touches while the request runs;
        // onPostExecute clears it first.
        fragment.activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        fragment.loadingBar.setVisibility(View.VISIBLE);
        
        // Shows the values left in the fragment fields by the previous load until the new ones
        // arrive.
        fragment.ssidText.setText(fragment.statusText);
        fragment.passwordText.setText(fragment.pendingText);
    }

    @Override
    protected Boolean doInBackground(String... paras) {
    	Log.d(fragment.TAG, "[GetWifiInfo]doInBackground()");
    	// The fields are reused by name: timerPending takes the enable flag, statusText the SSID,
    	// pendingText the password and lastSsid the security type.
    	fragment.timerPending = fragment.mainMenu.getGuestWiFiApi().isGuestEnabled();
    	fragment.statusText = fragment.mainMenu.getGuestWiFiApi().getGuestSsid();
    	fragment.pendingText = fragment.mainMenu.getGuestWiFiApi().getGuestPassword();
    	fragment.lastSsid = fragment.mainMenu.getGuestWiFiApi().getGuestSecurity();
    	fragment.timerProfile = fragment.mainMenu.getGuestWiFiApi().getGuestTimer();
    	
       // Always true, so the view update in onPostExecute always runs.
       return true;
    }

 @Override
 protected void onPostExecute(Boolean result) {
    Log.d(fragment.TAG, "[GetWifiInfo]onPostExecute()");
    
    // Input is unlocked and scanning cleared before any view is updated.
    fragment.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    fragment.loadingBar.setVisibility(View.GONE);

    AppGlobals.scanning = false;
    
    if (result) {
      	// Written again with the newly read values, replacing those shown in onPreExecute.
      	fragment.ssidText.setText(fragment.statusText);
      	fragment.passwordText.setText(fragment.pendingText);
      
        // Open network: show the no-security description instead of a password
        if (fragment.lastSsid.equalsIgnoreCase("none")) {
    	// equalsIgnoreCase means "NONE" matches too; the password view then holds the description
    	// instead of the read password.
    	fragment.passwordText.setText(fragment.activity.getResources()
                .getString(R.string.gateway_information_wifi_none_security_description));
        }
    	
    	// Four branches follow, one for each pair of pendingRefresh and timer-is-zero. Zero means
    	// both parts equal "0" exactly, so "00" counts as running. Exactly one branch runs, and
    	// within each only getGuestWiFi() values 901 and 902 change visibility; any other value
    	// leaves visibility unchanged.
    	if ( (AppGlobals.pendingRefresh) && (fragment.timerProfile.getHours().equals("0")) && (fragment.timerProfile.getMinutes().equals("0")) ) {
    		// Enabled with no timer: 901 shows the on text with only the stop button, and 902
    		// shows the always-on text with stop and reset.
    		if (fragment.timerPending) {
    			fragment.wifiIcon.setImageResource(R.drawable.guest_wifi_on);
    			if (AppGlobals.featureInfo.getGuestWiFi() == 901) {
	        		fragment.onOffText.setText(fragment.activity.getResources().getString(R.string.guest_wifi_on));
	        		fragment.wifiIcon.setVisibility(View.VISIBLE);
	                fragment.onOffText.setVisibility(View.VISIBLE);
	                fragment.timerLayout.setVisibility(View.GONE);
	
	                fragment.startButton.setVisibility(View.GONE);
	                fragment.stopButton.setVisibility(View.VISIBLE);
	                fragment.resetButton.setVisibility(View.GONE);
    			} else if (AppGlobals.featureInfo.getGuestWiFi() == 902) {
    				fragment.onOffText.setText(fragment.activity.getResources().getString(R.string.guest_wifi_always_on));
	        		fragment.wifiIcon.setVisibility(View.VISIBLE);
	                fragment.onOffText.setVisibility(View.VISIBLE);
	                fragment.timerLayout.setVisibility(View.GONE);
	
	                fragment.startButton.setVisibility(View.GONE);
	                fragment.stopButton.setVisibility(View.VISIBLE);
	                fragment.resetButton.setVisibility(View.VISIBLE);
    			}
    		} else if (!fragment.timerPending) {
    			fragment.wifiIcon.setImageResource(R.drawable.guest_wifi_off);
    			if (AppGlobals.featureInfo.getGuestWiFi() == 901) {
    				fragment.onOffText.setText(fragment.activity.getResources().getString(R.string.guest_wifi_off));
    				fragment.wifiIcon.setVisibility(View.VISIBLE);
    				fragment.onOffText.setVisibility(View.VISIBLE);
    				fragment.timerLayout.setVisibility(View.GONE);
	
    				fragment.startButton.setVisibility(View.GONE);
    				fragment.stopButton.setVisibility(View.VISIBLE);
    				fragment.resetButton.setVisibility(View.GONE);
    			} else if (AppGlobals.featureInfo.getGuestWiFi() == 902) {
    				fragment.onOffText.setText(fragment.activity.getResources().getString(R.string.guest_wifi_off));
    				fragment.wifiIcon.setVisibility(View.VISIBLE);
    				fragment.onOffText.setVisibility(View.VISIBLE);
    				fragment.timerLayout.setVisibility(View.GONE);
	
    				fragment.startButton.setVisibility(View.VISIBLE);
    				fragment.stopButton.setVisibility(View.GONE);
    				fragment.resetButton.setVisibility(View.GONE);
    			}
    		}	
    	} else if ( (AppGlobals.pendingRefresh) && ( (!fragment.timerProfile.getHours().equals("0")) || (!fragment.timerProfile.getMinutes().equals("0")) ) ) {
    		if (fragment.timerPending) {
    			fragment.wifiIcon.setImageResource(R.drawable.guest_wifi_on);
    			if (AppGlobals.featureInfo.getGuestWiFi() == 901) {
	        		fragment.onOffText.setText(fragment.activity.getResources().getString(R.string.guest_wifi_on));
	        		fragment.wifiIcon.setVisibility(View.VISIBLE);
	                fragment.onOffText.setVisibility(View.VISIBLE);
	                fragment.timerLayout.setVisibility(View.GONE);
	
	                fragment.startButton.setVisibility(View.GONE);
	                fragment.stopButton.setVisibility(View.VISIBLE);
	                fragment.resetButton.setVisibility(View.GONE);
    			} else if (AppGlobals.featureInfo.getGuestWiFi() == 902) {
    				// Only 902 hides the icon and on/off text here and shows the timer layout
    				// instead, with stop and reset.
    				fragment.onOffText.setText(fragment.activity.getResources().getString(R.string.guest_wifi_on));
	        		fragment.wifiIcon.setVisibility(View.GONE);
	                fragment.onOffText.setVisibility(View.GONE);
	                fragment.timerLayout.setVisibility(View.VISIBLE);
	
	                fragment.startButton.setVisibility(View.GONE);
	                fragment.stopButton.setVisibility(View.VISIBLE);
	                fragment.resetButton.setVisibility(View.VISIBLE);
    			}
    		} else if (!fragment.timerPending) {
    			fragment.wifiIcon.setImageResource(R.drawable.guest_wifi_off);
    			if (AppGlobals.featureInfo.getGuestWiFi() == 901) {
    				fragment.onOffText.setText(fragment.activity.getResources().getString(R.string.guest_wifi_off));
    				fragment.wifiIcon.setVisibility(View.VISIBLE);
    				fragment.onOffText.setVisibility(View.VISIBLE);
    				fragment.timerLayout.setVisibility(View.GONE);
	
    				fragment.startButton.setVisibility(View.GONE);
    				fragment.stopButton.setVisibility(View.VISIBLE);
    				fragment.resetButton.setVisibility(View.GONE);
    			} else if (AppGlobals.featureInfo.getGuestWiFi() == 902) {
    				fragment.onOffText.setText(fragment.activity.getResources().getString(R.string.guest_wifi_off));
    				fragment.wifiIcon.setVisibility(View.VISIBLE);
    				fragment.onOffText.setVisibility(View.VISIBLE);
    				fragment.timerLayout.setVisibility(View.GONE);
	
    				fragment.startButton.setVisibility(View.VISIBLE);
    				fragment.stopButton.setVisibility(View.GONE);
    				fragment.resetButton.setVisibility(View.GONE);
    			}
    		}
    		
    		// Pads each part to two digits: hours "6" and minutes "0" become 06:00, while "12"
    		// stays 12.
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
    		
    		// Called after timerLeftText has the padded time, in every case of this branch.
    		fragment.startRefreshTimer();
    	} else if ( (!AppGlobals.pendingRefresh) && (fragment.timerProfile.getHours().equals("0")) && (fragment.timerProfile.getMinutes().equals("0")) ) {
    		if (fragment.timerPending) {
    			fragment.wifiIcon.setImageResource(R.drawable.guest_wifi_on);
    			if (AppGlobals.featureInfo.getGuestWiFi() == 901) {
	        		fragment.onOffText.setText(fragment.activity.getResources().getString(R.string.guest_wifi_on));
	        		fragment.wifiIcon.setVisibility(View.VISIBLE);
	                fragment.onOffText.setVisibility(View.VISIBLE);
	                fragment.timerLayout.setVisibility(View.GONE);
	
	                fragment.startButton.setVisibility(View.GONE);
	                fragment.stopButton.setVisibility(View.VISIBLE);
	                fragment.resetButton.setVisibility(View.GONE);
    			} else if (AppGlobals.featureInfo.getGuestWiFi() == 902) {
    				fragment.onOffText.setText(fragment.activity.getResources().getString(R.string.guest_wifi_always_on));
	        		fragment.wifiIcon.setVisibility(View.VISIBLE);
	                fragment.onOffText.setVisibility(View.VISIBLE);
	                fragment.timerLayout.setVisibility(View.GONE);
	
	                fragment.startButton.setVisibility(View.GONE);
	                fragment.stopButton.setVisibility(View.VISIBLE);
	                fragment.resetButton.setVisibility(View.VISIBLE);
    			}
    		} else if (!fragment.timerPending) {
    			fragment.wifiIcon.setImageResource(R.drawable.guest_wifi_off);
    			if (AppGlobals.featureInfo.getGuestWiFi() == 901) {
    				fragment.onOffText.setText(fragment.activity.getResources().getString(R.string.guest_wifi_off));
    				fragment.wifiIcon.setVisibility(View.VISIBLE);
    				fragment.onOffText.setVisibility(View.VISIBLE);
    				fragment.timerLayout.setVisibility(View.GONE);
	
    				// This is the one case across the four branches where 901 offers the start
    				// button.
    				fragment.startButton.setVisibility(View.VISIBLE);
    				fragment.stopButton.setVisibility(View.GONE);
    				fragment.resetButton.setVisibility(View.GONE);
    			} else if (AppGlobals.featureInfo.getGuestWiFi() == 902) {
    				fragment.onOffText.setText(fragment.activity.getResources().getString(R.string.guest_wifi_off));
    				fragment.wifiIcon.setVisibility(View.VISIBLE);
    				fragment.onOffText.setVisibility(View.VISIBLE);
    				fragment.timerLayout.setVisibility(View.GONE);
	
    				fragment.startButton.setVisibility(View.VISIBLE);
    				fragment.stopButton.setVisibility(View.GONE);
    				fragment.resetButton.setVisibility(View.GONE);
    			}
    		}
    	} else if ( (!AppGlobals.pendingRefresh) && ( (!fragment.timerProfile.getHours().equals("0")) || (!fragment.timerProfile.getMinutes().equals("0")) ) ) {
    		if (fragment.timerPending) {
    			fragment.wifiIcon.setImageResource(R.drawable.guest_wifi_on);
    			if (AppGlobals.featureInfo.getGuestWiFi() == 901) {
	        		fragment.onOffText.setText(fragment.activity.getResources().getString(R.string.guest_wifi_on));
	        		fragment.wifiIcon.setVisibility(View.VISIBLE);
	                fragment.onOffText.setVisibility(View.VISIBLE);
	                fragment.timerLayout.setVisibility(View.GONE);
	
	                fragment.startButton.setVisibility(View.GONE);
	                fragment.stopButton.setVisibility(View.VISIBLE);
	                fragment.resetButton.setVisibility(View.GONE);
    			} else if (AppGlobals.featureInfo.getGuestWiFi() == 902) {
    				// Sets the on text but hides it, so only timerLayout and timerLeftText show
    				// the state.
    				fragment.onOffText.setText(fragment.activity.getResources().getString(R.string.guest_wifi_on));
	        		fragment.wifiIcon.setVisibility(View.GONE);
	                fragment.onOffText.setVisibility(View.GONE);
	                fragment.timerLayout.setVisibility(View.VISIBLE);
	
	                fragment.startButton.setVisibility(View.GONE);
	                fragment.stopButton.setVisibility(View.VISIBLE);
	                fragment.resetButton.setVisibility(View.VISIBLE);
	                
	                // Same two-digit padding as the pendingRefresh branch: "24" and "00" give
	                // 24:00.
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
	        		
	        		// Starts the fragment's refresh timer only after timerLeftText is set.
	        		fragment.startRefreshTimer();
    			}
    		} else if (!fragment.timerPending) {
    			// Disabled: 901 shows stop and 902 shows start, the same choice the pendingRefresh
    			// branches make.
    			fragment.wifiIcon.setImageResource(R.drawable.guest_wifi_off);
    			if (AppGlobals.featureInfo.getGuestWiFi() == 901) {
    				fragment.onOffText.setText(fragment.activity.getResources().getString(R.string.guest_wifi_off));
    				fragment.wifiIcon.setVisibility(View.VISIBLE);
    				fragment.onOffText.setVisibility(View.VISIBLE);
    				fragment.timerLayout.setVisibility(View.GONE);
	
    				fragment.startButton.setVisibility(View.GONE);
    				fragment.stopButton.setVisibility(View.VISIBLE);
    				fragment.resetButton.setVisibility(View.GONE);
    			} else if (AppGlobals.featureInfo.getGuestWiFi() == 902) {
    				fragment.onOffText.setText(fragment.activity.getResources().getString(R.string.guest_wifi_off));
    				fragment.wifiIcon.setVisibility(View.VISIBLE);
    				fragment.onOffText.setVisibility(View.VISIBLE);
    				fragment.timerLayout.setVisibility(View.GONE);
	
    				fragment.startButton.setVisibility(View.VISIBLE);
    				fragment.stopButton.setVisibility(View.GONE);
    				fragment.resetButton.setVisibility(View.GONE);
    			}
    		}
    	}
    }
    
    // Runs whether or not result is true, undoing the clickable and enabled changes from
    // onPreExecute.
    fragment.startButton.setClickable(true);
    fragment.stopButton.setClickable(true);
    fragment.resetButton.setClickable(true);
    
    fragment.qrCodeLayout.setEnabled(true);
  }
}
