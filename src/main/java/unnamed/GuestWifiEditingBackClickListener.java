/*
 * Handles the toolbar back arrow. Unless a scan is running, it hides the soft keyboard and returns
 * to the guest Wi-Fi info screen.
 */
package unnamed;

import android.view.View;

/**
 * Provide navigation clicking listener
 * 
 */
class GuestWifiEditingBackClickListener implements View.OnClickListener
{

   final GuestWifiEditingFragment fragment;
   
   GuestWifiEditingBackClickListener(GuestWifiEditingFragment fragment)
   {
      this.fragment = fragment;
   }
   
   @Override
   public void onClick(View v)
   {
      // Navigation is ignored while AppGlobals.scanning is true; CountdownTimer.onFinish clears it.
      if (!AppGlobals.scanning)
      {
         // The keyboard is hidden using the toolbar's window token, so this needs the toolbar that
         // onAttach fetched on phones.
         fragment.inputMethodManager.hideSoftInputFromWindow(fragment.toolbar.getApplicationWindowToken(), 0);
         AppGlobals.applyImmersiveMode();
         // Each getGuestWiFi() branch shows the same fragment.
         if(AppGlobals.featureInfo.getGuestWiFi() == 902)
         {
            fragment.navigator.showFragment(FragmentId.GUESTWIFIINFOFRAGMENT);
         }
         else if(AppGlobals.featureInfo.getGuestWiFi() == 901)
         {
            fragment.navigator.showFragment(FragmentId.GUESTWIFIINFOFRAGMENT);
         }
         else
         {
            fragment.navigator.showFragment(FragmentId.GUESTWIFIINFOFRAGMENT);
         }
      }
   }
   
}
