/*
 * Handles clicks on the Tuesday circle by flipping its tag between 1 and 0, recolouring its label
 * and adjusting the fragment's selectedDayCount. It then refreshes the repeat text. Each click is
 * logged to the aspect as a join point before any state changes.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.view.View;

import com.telvetor.multy.oneconnect.R;

class TuesdayClickListener implements View.OnClickListener
{
  
  final ScheduleEditingFragment fragment;
  
  TuesdayClickListener(ScheduleEditingFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public void onClick(View paramView)
  {
    JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, paramView);
    AspectHelper.getAspect().logMethodCall(joinPoint);
    // Deselecting needs a count above 1, so the last selected day cannot be turned off. Example:
    // with a count of 3 and Tuesday selected, the count becomes 2 and the tag 0.
    if ((fragment.tueSelection.getTag().equals(1)) && (fragment.selectedDayCount > 1))
    {
      fragment.tueSelection.setBackgroundResource(R.drawable.circle_unselected);
      fragment.tueSelection.setTag(0);
      fragment.tueSelectionText.setTextColor(fragment.activity.getResources().getColor(R.color.schedule_text));
      fragment.selectedDayCount = ( fragment.selectedDayCount - 1);
    }
    else if (fragment.tueSelection.getTag().equals(0))
    {
      fragment.tueSelection.setBackgroundResource(R.drawable.circle_selected);
      fragment.tueSelection.setTag(1);
      fragment.tueSelectionText.setTextColor(fragment.activity.getResources().getColor(R.color.schedule_text_selected));
      fragment.selectedDayCount = ( fragment.selectedDayCount + 1);
    }
    // Called after either branch, or after neither, so the summary always follows the current
    // tags.
    fragment.updateRepeatText();
  }
  
// variable declaration
private static JoinPoint.StaticPart onClickJoinPoint = null;
  
// static initializer
  static {
    initJoinPoint();
  }
  
/**
 * Runs once, from the static block, when the class loads, and fills onClickJoinPoint for use by
 * every onClick.
 */
private static void initJoinPoint() {
  Factory factory = new Factory("ScheduleEditingFragment.java", TuesdayClickListener.class);
  onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.telvetor.fragment.ScheduleEditingFragment$10", "android.view.View", "v", "", "void"), 441);
}

}
