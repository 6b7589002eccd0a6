/*
 * Validates the SSID on each edit and keeps its length counter in ssidHint. The first change only
 * shows the starting length from originalSsid and clears ssidInitializing. Later changes validate
 * in onTextChanged through updateSsidState, and afterTextChanged then calls updateDoneButton.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.telvetor.multy.oneconnect.R;

class SsidTextWatcher implements TextWatcher
{

   final GuestWifiEditingFragment fragment;
   private boolean unsupportedChars;
   private boolean forbiddenSequence;
   
   SsidTextWatcher(GuestWifiEditingFragment fragment)
   {
      this.fragment = fragment;
   }
   
   @Override
   public void afterTextChanged(Editable s)
   {
       if(fragment.ssidInitializing)
          fragment.ssidInitializing = false;
       else
       {
          // Uses the same getAddExtender() test as the editor's length filter; 5 characters gives
          // "5/29" unless it returns 2401.
          if(AppGlobals.featureInfo.getAddExtender() == 2401)
             fragment.ssidHint.setText(String.valueOf(fragment.ssidEditor.getText().length()) + "/32");
          else
             fragment.ssidHint.setText(String.valueOf(fragment.ssidEditor.getText().length()) + "/29");
          fragment.updateDoneButton();
       }
       
       
   }

   @Override
   public void beforeTextChanged(CharSequence s, int start, int count, int after)
   {
       // on text changed before
       if(fragment.ssidInitializing)
       {
          // Unlike the password watcher, this runs only during the first change and shows the
          // starting SSID length.
          if(AppGlobals.featureInfo.getAddExtender() == 2401)
          {
             fragment.ssidHint.setText(fragment.originalSsid.length() +"/32");
          }
          else
          {
             fragment.ssidHint.setText(fragment.originalSsid.length() +"/29");
          }
       }
       
   }

   @Override
   public void onTextChanged(CharSequence s, int start, int before, int count)
   {
	   if(!fragment.ssidInitializing)
	   {
	       // current input string
	       String ssidString = fragment.ssidEditor.getText().toString();
	       
	       // validate text input contains unsupported characters or empty string
		   if(AppGlobals.chartStyle.isSupportedModel(AppGlobals.deviceName))
         {
		       // Supported models check for non-ASCII here; other models repeat the pattern check,
		       // so both flags then hold the same result.
		       unsupportedChars = fragment.ssidValidator.hasNonAsciiChar(ssidString);
         }
		   else
		   {
               unsupportedChars = fragment.ssidValidator.hasInvalidChar(ssidString);		       
		   }
		   
           forbiddenSequence = fragment.ssidValidator.hasInvalidChar(ssidString);
           if (unsupportedChars)
           {
              fragment.updateSsidState(false, fragment.getResources().getString(R.string.edittext_no_support_character));
           }
           else if (forbiddenSequence)
           {
              fragment.updateSsidState(false, fragment.getResources().getString(R.string.edittext_no_support_character));
           }
		   else if(fragment.ssidEditor.getText().toString().length() < 1)
		   {
	          // Only an empty SSID reaches here; the input filter set in onCreateView caps the
	          // upper length.
	          fragment.updateSsidState(false, fragment.activity.getResources().getString(R.string.edittext_length_required_1));
	       }
	       else
	       {
	          // For example, "Guest" is valid if it holds no pattern characters, and on supported
	          // models no non-ASCII characters.
	          fragment.updateSsidState(true, "");
	       }
       }
   }

}
