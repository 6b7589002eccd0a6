/*
 * Watches the schedule name editor. Each edit updates a "length/17" counter, stores the text in
 * the fragment's static tag field, and runs that text through the fragment's sanitizer to mark the
 * name valid or invalid. Android calls beforeTextChanged, onTextChanged and afterTextChanged in
 * that order for each edit. So for a field that has just been emptied, the save item is disabled
 * after onTextChanged has already reported the name as valid.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.runtime.internal.Conversions;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.telvetor.multy.oneconnect.R;

// name field watcher: updates the length counter and validates the name
	class ScheduleCreatingNameTextWatcher implements TextWatcher {
		private static JoinPoint.StaticPart joinPoint;
		static {
			// This block runs before the later static block that calls initJoinPoints, because
			// static initializers run in textual order; swapping the two would leave joinPoint
			// null.
			joinPoint = null;
		}
		private boolean nonEmpty;
		/**
		 * Both flags are recomputed on every onTextChanged from the current text; neither carries
		 * over between edits.
		 */
		private boolean invalidChars;
		private boolean hasForbidden;		
		final ScheduleCreatingFragment fragment;
		
		ScheduleCreatingNameTextWatcher(ScheduleCreatingFragment fragment) {
			this.fragment = fragment;
		}
		
		@Override
		public void afterTextChanged(Editable arg0) {

			// Shows the length after the edit; for example, a five-character name gives "5/17".
			fragment.nameHintText.setText(String.valueOf(fragment.nameEditor.getText().length()) + "/17");
			if (fragment.nameEditor.getText().toString().length() == 0) {
				if (fragment.saveMenuItem != null) {
					fragment.saveMenuItem.setEnabled(false);
					fragment.saveMenuItem.setIcon(R.drawable.icon_done_disable);
				}
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			// Runs before the edit is applied, so it briefly shows the old length, which
			// afterTextChanged then replaces.
			fragment.nameHintText.setText(fragment.nameEditor.getText().length() + "/17");
		}		
		
		
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

			// Only onTextChanged is logged through the aspect; beforeTextChanged and
			// afterTextChanged are not.
			JoinPoint localJoinPoint = Factory.makeJP(joinPoint, this, this, new Object[]{s, Conversions.intObject(start), Conversions.intObject(before), Conversions.intObject(count)});
		    AspectHelper.getAspect().logMethodCall(localJoinPoint);        
            		
			fragment.nameHintText.setVisibility(View.VISIBLE);					
			// tag is a static field of ScheduleCreatingFragment, so it is shared by every instance
			// and holds the most recently edited name.
			ScheduleCreatingFragment.tag = fragment.nameEditor.getText().toString();
			// The bitwise OR makes both the non-ASCII check and the emoji check run every time;
			// either one being true marks the name invalid.
			invalidChars = fragment.sanitizer.hasNonAsciiChar(ScheduleCreatingFragment.tag) | fragment.sanitizer.hasEmoji(ScheduleCreatingFragment.tag);
			hasForbidden = fragment.sanitizer.hasInvalidChar(ScheduleCreatingFragment.tag);
        	
        	//Check if it is nonEmpty
        	
	        if (fragment.nameEditor.getText().length() >= 0) {
	        	nonEmpty = true;
	        }
	        else {
	        	nonEmpty = false;
	        }
	        
			    	
	    	// Both failure kinds report the same message. A name with an emoji is caught by the
	    	// first test; one that passes it but is flagged by hasInvalidChar reaches the second.
	    	if (invalidChars) {
	    		
	    		fragment.setNameValidity(false, fragment.getResources().getString(R.string.edittext_no_support_character));
	    	}
	    	else if (hasForbidden){
	    		fragment.setNameValidity(false, fragment.getResources().getString(R.string.edittext_no_support_character));
	    	}	
	    	else {
	    		fragment.setNameValidity(true, "");
	    	}
		}

		static {
			 // Must stay below the static block that sets joinPoint to null; see the note there.
			 initJoinPoints();
		 }
		
		private static void initJoinPoints() {
			Factory localJoinPointFactory = new Factory("ScheduleCreatingFragment.java", ScheduleCreatingNameTextWatcher.class);
	        joinPoint = localJoinPointFactory.makeSJP("method-execution", localJoinPointFactory.makeMethodSig("1", "onTextChanged", "com.telvetor.fragment.ScheduleCreatingFragment$4", "java.lang.CharSequence:int:int:int", "s:start:before:count", "", "void"), 288);

		}

		
	}
