/*
 * Handles taps on the Tuesday day toggle of ScheduleCreatingFragment. Each click is first logged
 * through AspectHelper with a join point prepared when the class loads. The handler then flips
 * Tuesday's tag, circle and text colour, adjusts the fragment's shared selectedDayCount and
 * refreshes the repeat text. It writes the fragment's fields directly, so it shares the day count
 * with every other day toggle.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.view.View;

import com.telvetor.multy.oneconnect.R;

class TueSelectionListener implements View.OnClickListener {

    /**
     * Built once in the static block; onClick pairs it with this listener and the clicked view for
     * each log entry.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    private static void initJoinPoint() {
        Factory factory = new Factory("ScheduleCreatingFragment.java", TueSelectionListener.class);
        onClickJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                        "1",
                        "onClick",
                        "com.telvetor.fragment.ScheduleCreatingFragment$10",
                        "android.view.View",
                        "v",
                        "",
                        "void"
                ),
                404
        );
    }

    static {
        initJoinPoint();
    }

    final ScheduleCreatingFragment fragment;

    TueSelectionListener(ScheduleCreatingFragment fragment1) {
        fragment = fragment1;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        AspectHelper.getAspect().logMethodCall(joinPoint);

        // Tuesday is cleared only while another day remains selected, so the count never drops
        // below 1. With only Tuesday selected, the count is 1 and the tap changes nothing.
        if (fragment.tueSelection.getTag().equals(1) && fragment.selectedDayCount > 1) {
            fragment.tueSelection.setBackgroundResource(R.drawable.circle_unselected);
            fragment.tueSelection.setTag(0);
            fragment.tueSelectionText.setTextColor(fragment.activity.getResources().getColor(R.color.schedule_text));
            fragment.selectedDayCount = fragment.selectedDayCount - 1;
        } else if (fragment.tueSelection.getTag().equals(0)) {
            fragment.tueSelection.setBackgroundResource(R.drawable.circle_selected);
            fragment.tueSelection.setTag(1);
            fragment.tueSelectionText.setTextColor(fragment.activity.getResources().getColor(R.color.schedule_text_selected));
            fragment.selectedDayCount = fragment.selectedDayCount + 1;
        }
        // The label is rebuilt even when the tap changed nothing.
        fragment.updateRepeatText();
    }
}
