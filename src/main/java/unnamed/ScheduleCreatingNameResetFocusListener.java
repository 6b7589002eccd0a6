/*
 * Returns the schedule name field to its resting look when its focus changes. It empties the error
 * text, hides the length hint, and sets the title, hint and editor back to the unselected colors
 * and the normal shadow background.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.runtime.internal.Conversions;
import android.view.View;

import com.telvetor.multy.oneconnect.R;

// on focus change, display name field with normal color
	class ScheduleCreatingNameResetFocusListener implements View.OnFocusChangeListener {

		private static JoinPoint.StaticPart joinPoint = null;
		final ScheduleCreatingFragment fragment;

		static {
			initJoinPoints();
		}
		
		ScheduleCreatingNameResetFocusListener(ScheduleCreatingFragment fragment) {
			this.fragment = fragment;
		}

		private static void initJoinPoints() {
			Factory localJoinPointFactory = new Factory("ScheduleCreatingFragment.java", ScheduleCreatingNameResetFocusListener.class);
			joinPoint = localJoinPointFactory.makeSJP("method-execution", localJoinPointFactory.makeMethodSig("1", "onFocusChange", "com.telvetor.fragment.ScheduleCreatingFragment$16", "android.view.View:boolean", "v:hasFocus", "", "void"), 501);
		}
		
		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			JoinPoint localJoinPoint = Factory.makeJP(joinPoint, this, this, v, Conversions.booleanObject(hasFocus));
			AspectHelper.getAspect().logMethodCall(localJoinPoint);
			
			// hasFocus is not checked, so this reset runs both when the field gains focus and when
			// it loses it. An error message stays cleared until something sets nameErrorText
			// again.
			fragment.nameErrorText.setText("");
			fragment.nameHintText.setVisibility(View.GONE);
			// The title and hint colors are read through the fragment's resources, while the
			// editor color is read through the activity's resources.
			fragment.nameTitle.setTextColor(fragment.getResources().getColor(R.color.label_unselected));
	        fragment.nameHintText.setTextColor(fragment.getResources().getColor(R.color.label_unselected));
	        fragment.nameEditor.setTextColor(fragment.activity.getResources().getColor(R.color.edit_unselected));	
	        fragment.nameEditor.setBackgroundResource(R.drawable.shadow_normal);
		}

		
	}
