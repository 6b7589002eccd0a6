/*
 * Responds to clicks on the Wednesday circle by switching its selection through the tag (1 on, 0
 * off), the circle background and the label colour, while keeping the fragment's selectedDayCount
 * in step. It ends by rebuilding the repeat summary. A join point is reported to the aspect at the
 * start of each click.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.view.View;

import com.telvetor.multy.oneconnect.R;

class WednesdayClickListener implements View.OnClickListener
{
  
  
  final ScheduleEditingFragment fragment;
  
  WednesdayClickListener(ScheduleEditingFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public void onClick(View paramView)
  {
    JoinPoint localJoinPoint = Factory.makeJP(onClickJoinPoint, this, this, paramView);
    AspectHelper.getAspect().logMethodCall(localJoinPoint);
    // Clearing is refused while Wednesday is the only selected day. Example: with a count of 1,
    // neither branch runs, the tag stays 1 and the count stays 1.
    if ((fragment.wedSelection.getTag().equals(1)) && (fragment.selectedDayCount > 1))
    {
      fragment.wedSelection.setBackgroundResource(R.drawable.circle_unselected);
      fragment.wedSelection.setTag(0);
      fragment.wedSelectionText.setTextColor(fragment.activity.getResources().getColor(R.color.schedule_text));
      fragment.selectedDayCount = ( fragment.selectedDayCount - 1);
    }
    else if (fragment.wedSelection.getTag().equals(0))
    {
      fragment.wedSelection.setBackgroundResource(R.drawable.circle_selected);
      fragment.wedSelection.setTag(1);
      fragment.wedSelectionText.setTextColor(fragment.activity.getResources().getColor(R.color.schedule_text_selected));
      // Selecting raises the count by one, so with all seven days on it reaches 7 again.
      fragment.selectedDayCount = ( fragment.selectedDayCount + 1);
    }
    fragment.updateRepeatText();
  }
  
 /**
  * Set by initJoinPoint when the class loads.
  */
 private static JoinPoint.StaticPart onClickJoinPoint = null;

  
  static {
    initJoinPoint();
  }
  
  private static void initJoinPoint()
  {
    // The Factory is tied to this listener class, while the file name it is given is the
    // fragment's.
    Factory factory = new Factory("ScheduleEditingFragment.java", WednesdayClickListener.class);
    onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.telvetor.fragment.ScheduleEditingFragment$11", "android.view.View", "v", "", "void"), 459);
  }
  
}
