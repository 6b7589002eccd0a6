/*
 * Gives the schedule name field its active look on a focus change. It shows the length hint,
 * switches the title and hint to the selected label color and the editor text to the edit color,
 * and sets the pass shadow background.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.runtime.internal.Conversions;
import android.view.View;

import com.telvetor.multy.oneconnect.R;

// when name editText is selected, enable it
	class ScheduleNameHighlightFocusListener implements View.OnFocusChangeListener {
		private static JoinPoint.StaticPart joinPoint = null;
		final ScheduleCreatingFragment fragment;

		static {
			initJoinPoints();
		}
		
		ScheduleNameHighlightFocusListener(ScheduleCreatingFragment fragment) {
			this.fragment = fragment;
		}

		private static void initJoinPoints() {
			Factory localJoinPointFactory = new Factory("ScheduleCreatingFragment.java", ScheduleNameHighlightFocusListener.class);
			joinPoint = localJoinPointFactory.makeSJP("method-execution", localJoinPointFactory.makeMethodSig("1", "onFocusChange", "com.telvetor.fragment.ScheduleCreatingFragment$2", "android.view.View:boolean", "v:hasFocus", "", "void"), 248);
		}
		
		@Override
		public void onFocusChange(View v, boolean hasFocus) {    		
			// hasFocus is not checked, so the same highlight is applied when focus is lost as when
			// it is gained.
			JoinPoint localJoinPoint = Factory.makeJP(joinPoint, this, this, v, Conversions.booleanObject(hasFocus));
			AspectHelper.getAspect().logMethodCall(localJoinPoint);
			fragment.nameHintText.setVisibility(View.VISIBLE);
    		// All three colors are read through the activity's resources, unlike the reset
    		// listener, which reads the title and hint colors through the fragment.
    		fragment.nameTitle.setTextColor(fragment.activity.getResources().getColor(R.color.label_selected));
    		fragment.nameHintText.setTextColor(fragment.activity.getResources().getColor(R.color.label_selected));
    		fragment.nameEditor.setTextColor(fragment.activity.getResources().getColor(R.color.edit_text));
    		fragment.nameEditor.setBackgroundResource(R.drawable.shadow_pass);			
		}
	}
