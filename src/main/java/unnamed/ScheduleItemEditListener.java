/*
 * Opens the editor for a schedule rule when its row content is tapped. The navigator gets the
 * fragment's host type, device profile, position, device list and the chosen pending profile. That
 * profile is looked up in pendingList by the integer in the clicked view's tag, and clicks are
 * ignored while scanning is set.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.view.View;

class ScheduleItemEditListener implements View.OnClickListener {

    static {
        initJoinPoints();
    }

    private static JoinPoint.StaticPart staticPart;
    final GetDeviceScheduleListTask task;


    ScheduleItemEditListener(GetDeviceScheduleListTask getdeviceschedulelisttask) {

        task = getdeviceschedulelisttask;

    }

    @Override
    public void onClick(View view) {

        JoinPoint jp = Factory.makeJP(staticPart, this, this, view);
        AspectHelper.getAspect().logMethodCall(jp);

        if (!AppGlobals.scanning) {

            // The tag must parse as an integer within pendingList's range; for example tag 1 picks
            // the second pending profile.
            task.fragment.navigator.onParentalProfileChanged(task.fragment.hostTypeIndex, task.fragment.deviceProfile, task.fragment.devicePosition, task.fragment.deviceList, task.fragment.pendingList.get(Integer.parseInt(view.getTag().toString())));

        }

    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ClientDeviceInfoFragment.java", ScheduleItemEditListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.telvetor.fragment.ClientDeviceInfoFragment$GetDeviceScheduleListTask$2", "android.view.View", "v", "", "void"), 1120);
    }

}
