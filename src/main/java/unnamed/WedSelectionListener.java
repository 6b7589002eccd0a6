/*
 * Handles taps on the Wednesday day toggle of ScheduleCreatingFragment. It logs each click through
 * AspectHelper using a join point prepared when the class loads. It then toggles Wednesday's tag,
 * circle and text colour, updates the fragment's selectedDayCount and rebuilds the repeat text.
 * Because it writes the fragment's fields directly, it shares that count with the other six day
 * toggles.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.view.View;

import com.telvetor.multy.oneconnect.R;

class WedSelectionListener implements View.OnClickListener {

    /**
     * Created once by the static block and combined per click with this listener and the view in
     * makeJP.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    private static void initJoinPoint() {
        Factory factory = new Factory("ScheduleCreatingFragment.java", WedSelectionListener.class);
        onClickJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                        "1",
                        "onClick",
                        "com.telvetor.fragment.ScheduleCreatingFragment$11",
                        "android.view.View",
                        "v",
                        "",
                        "void"
                ),
                422
        );
    }

    static {
        initJoinPoint();
    }

    final ScheduleCreatingFragment fragment;

    WedSelectionListener(ScheduleCreatingFragment fragment1) {
        fragment = fragment1;
    }

    @Override
    public void onClick(View v) {
        JoinPoint pointcut = Factory.makeJP(onClickJoinPoint, this, this, v);
        AspectHelper.getAspect().logMethodCall(pointcut);

        // Deselecting Wednesday needs at least one other selected day. For example, with Wednesday
        // the only selected day, the count stays 1 and no branch runs.
        if (fragment.wedSelection.getTag().equals(1) && fragment.selectedDayCount > 1) {
            fragment.wedSelection.setBackgroundResource(R.drawable.circle_unselected);
            fragment.wedSelection.setTag(0);
            fragment.wedSelectionText.setTextColor(fragment.activity.getResources().getColor(R.color.schedule_text));
            fragment.selectedDayCount = fragment.selectedDayCount - 1;
        } else if (fragment.wedSelection.getTag().equals(0)) {
            fragment.wedSelection.setBackgroundResource(R.drawable.circle_selected);
            fragment.wedSelection.setTag(1);
            fragment.wedSelectionText.setTextColor(fragment.activity.getResources().getColor(R.color.schedule_text_selected));
            fragment.selectedDayCount = fragment.selectedDayCount + 1;
        }
        // Always refreshes the repeat label, whether or not the selection changed.
        fragment.updateRepeatText();
    }
}
