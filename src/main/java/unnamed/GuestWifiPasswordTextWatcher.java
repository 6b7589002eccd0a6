/*
 * Validates the password on each edit and keeps the "n/63" counter in passwordHint. TextWatcher
 * calls beforeTextChanged, onTextChanged and afterTextChanged in that order. The first full round
 * only clears passwordInitializing. Later rounds validate in onTextChanged through
 * updatePasswordState, then reconcile the done item in afterTextChanged.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.telvetor.multy.oneconnect.R;

class GuestWifiPasswordTextWatcher implements TextWatcher
{
	   
   final GuestWifiEditingFragment fragment;
   private boolean unsupportedChars;
   private boolean forbiddenSequence;
   
   GuestWifiPasswordTextWatcher(GuestWifiEditingFragment fragment)
   {
      this.fragment = fragment;
   }
   
   @Override
   public void afterTextChanged(Editable s)
   {
       if(fragment.passwordInitializing)
          fragment.passwordInitializing = false;
       else
       {
          // For example, 12 characters gives "12/63".
          fragment.passwordHint.setText(String.valueOf(fragment.passwordEditor.getText().length()) + "/63");
          fragment.updateDoneButton();
       }
       
   }

   @Override
   public void beforeTextChanged(CharSequence s, int start, int count, int after)
   {
       // on text changed before
       if(!fragment.passwordInitializing)
       {
          // afterTextChanged in the same round overwrites this with the current length.
          fragment.passwordHint.setText(fragment.originalPassword.length() +"/63");
       }
       
   }

   @Override
   public void onTextChanged(CharSequence s, int start, int before, int count)
   {
	   // The state follows the first rule that matches: empty and never focused, non-ASCII,
	   // pattern character, under 8 characters, otherwise valid.
	   if(!fragment.passwordInitializing)
	   {
	       // current input string
	       String ssidString = fragment.passwordEditor.getText().toString();
	       
	       // not all characters are supported only for the specific models
	       if(AppGlobals.chartStyle.isSupportedModel(AppGlobals.deviceName))
         {
             // On other models unsupportedChars is always false, so only the pattern
             // check applies.
             unsupportedChars = fragment.passwordValidator.hasNonAsciiChar(ssidString);
         }
         else
         {
            unsupportedChars = false;             
         }
         // The pattern check runs on every model.
         forbiddenSequence = fragment.passwordValidator.hasInvalidChar(ssidString);         
         
       // validate text input contains unsupported characters or empty string
		   if (fragment.passwordEditor.getText().toString().length() == 0 && !fragment.passwordFocused)
		   {
	          fragment.updatePasswordState(false, "");
		   }
           else if (unsupportedChars)
           {
              // Both character checks report the same message.
              fragment.updatePasswordState(false, fragment.getResources().getString(R.string.edittext_no_support_character));
           }
           else if (forbiddenSequence)
           {
              fragment.updatePasswordState(false, fragment.getResources().getString(R.string.edittext_no_support_character));
           }
		   else if(fragment.passwordEditor.getText().toString().length() < 8)
		   {
	          // For example, "abc1234" (7 characters) fails here; an empty password after the
	          // field has been focused also lands here.
	          fragment.updatePasswordState(false, fragment.activity.getResources().getString(R.string.edittext_length_required_8));
	        }
	       else
	       {
	          // For example, "abcd1234" passes if it holds no pattern characters, and on supported
	          // models no non-ASCII characters.
	          fragment.updatePasswordState(true, "");
	       }
       }
   }
}
