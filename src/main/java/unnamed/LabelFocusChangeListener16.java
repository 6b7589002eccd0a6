package unnamed;

import android.view.View;

import com.telvetor.multy.oneconnect.R;

// on focus change, display name field with normal color
	class LabelFocusChangeListener16 implements View.OnFocusChangeListener {

		private static JoinPointStaticPart joinPoint = null;
		final ScheduleCreatingFragment fragment;

		static {
			initJoinPoints();
		}
		
		LabelFocusChangeListener16(ScheduleCreatingFragment fragment) {
			this.fragment = fragment;
		}

		private static void initJoinPoints() {
			JoinPointFactory localJoinPointFactory = new JoinPointFactory("ScheduleCreatingFragment.java", LabelFocusChangeListener16.class);
			joinPoint = localJoinPointFactory.makeStaticPart("method-execution", localJoinPointFactory.makeMethodSignature("1", "onFocusChange", "com.telvetor.fragment.ScheduleCreatingFragment$16", "android.view.View:boolean", "v:hasFocus", "", "void"), 501);
		}
		
		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			// The boolean is boxed so it can travel with the view as a join point argument.
			JoinPoint localJoinPoint = JoinPointFactory.makeJoinPointTwoArgs(joinPoint, this, this, v, ArgumentBoxer.boxBoolean(hasFocus));
			AspectFactory.getAspect().beforeMethodExecution(localJoinPoint);
			
			// hasFocus is not checked. Any focus change, gained or lost, clears the error text,
			// hides the hint and puts the name field back to its unselected colors and normal
			// shadow.
			fragment.nameErrorText.setText("");
			fragment.nameHintText.setVisibility(View.GONE);
			fragment.nameTitle.setTextColor(fragment.getResources().getColor(R.color.label_unselected));
	        fragment.nameHintText.setTextColor(fragment.getResources().getColor(R.color.label_unselected));
	        fragment.nameEditor.setTextColor(fragment.activity.getResources().getColor(R.color.edit_unselected));	
	        fragment.nameEditor.setBackgroundResource(R.drawable.shadow_normal);
		}

		
	}
