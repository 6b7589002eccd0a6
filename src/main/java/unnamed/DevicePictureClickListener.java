/*
 * Handles a click on one device picture. It logs the click through the shared aspect and then,
 * unless the global AppGlobals.scanning flag is set, passes the clicked EndDeviceProfile to the
 * owning adapter's action handler. Each instance is bound to one list and one position when it is
 * built.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.view.View;

import com.telvetor.android.jni.model.EndDeviceProfile;

import java.util.List;

class DevicePictureClickListener
    implements android.view.View.OnClickListener
{

    @Override
    public void onClick(View view)
    {
        JoinPoint joinpoint = Factory.makeJP(tracePoint, this, this, view);
        AspectHelper.getAspect().logMethodCall(joinpoint);
        // While scanning is true (the walkthrough adapters and SonIqStatusTask set it) the click
        // is logged but otherwise ignored; the item comes from the list given at construction,
        // while the list passed on is the adapter's deviceList.
        if(!AppGlobals.scanning)
            owner.actionHandler.onDeviceListChanged((EndDeviceProfile)devices.get(position), position, owner.deviceList);
    }

    final List devices;
    final DeviceItemsAdapter owner;
    final int position;
    /**
     * Declared before the static block, and static initializers run in textual order, so this null
     * default is applied first and initTrace's value is kept.
     */
    private static JoinPoint.StaticPart tracePoint = null;


    static 
    {
        initTrace();
    }

    DevicePictureClickListener(DeviceItemsAdapter deviceitemsadapter1, List list1, int i)
    {
        owner = deviceitemsadapter1;
        devices = list1;
        position = i;
    }

    // describes the traced onClick execution for the click aspect
    private static void initTrace()
    {
        Factory joinpointfactory = new Factory("DeviceItemsAdapter.java", DevicePictureClickListener.class);
        tracePoint = joinpointfactory.makeSJP("method-execution", joinpointfactory.makeMethodSig("1", "onClick", "com.telvetor.adapter.DeviceItemsAdapter$2", "android.view.View", "v", "", "void"), 401);
    }
}
