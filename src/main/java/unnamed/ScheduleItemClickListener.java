/*
 * Handles taps on a schedule row's enable icon by starting SetScheduleTask. The clicked view's tag
 * is passed as the task's single string argument, and clicks are ignored while scanning is set.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.view.View;

class ScheduleItemClickListener implements View.OnClickListener {

    static {
        initJoinPoints();
    }

    private static JoinPoint.StaticPart staticPart;
    /**
     * Held only to reach the list task's fragment.
     */
    final GetDeviceScheduleListTask task;

    ScheduleItemClickListener(GetDeviceScheduleListTask getdeviceschedulelisttask) {

        task = getdeviceschedulelisttask;

    }

    @Override
    public void onClick(View view) {

        JoinPoint jp = Factory.makeJP(staticPart, this, this, view);
        AspectHelper.getAspect().logMethodCall(jp);

        if (!AppGlobals.scanning) {

            // String.valueOf turns the tag into text, so a tag of 2 gives "2" and an untagged view
            // gives "null".
            new SetScheduleTask(task.fragment).execute(new String[]{String.valueOf(view.getTag())});

        }

    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ClientDeviceInfoFragment.java", ScheduleItemClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.telvetor.fragment.ClientDeviceInfoFragment$GetDeviceScheduleListTask$1", "android.view.View", "v", "", "void"), 1109);
    }

}
