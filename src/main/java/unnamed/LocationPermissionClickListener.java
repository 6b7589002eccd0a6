/*
 * Click handler that logs the click, closes the activity's alert dialog and, on API level 23 and
 * later, asks the user for fine location permission. The system sends the answer to the activity's
 * onRequestPermissionsResult with request code 1.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.os.Build;
import android.view.View;

import com.telvetor.oneconnect.PhoneMainActivity;

public class LocationPermissionClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;
    final PhoneMainActivity activity;

    public LocationPermissionClickListener(PhoneMainActivity activity) {
        this.activity = activity;
    }

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("PhoneMainActivity.java", LocationPermissionClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.telvetor.oneconnect.PhoneMainActivity$32", "android.view.View", "v", "", "void"), 1974);
    }

    @Override
    public void onClick(View view) {
        JoinPoint jp = Factory.makeJP(joinPoint, this, this, view);
        AspectHelper.getAspect().logMethodCall(jp);
        PhoneMainActivity.getAlertDialog(activity).dismiss();
        // Below API 23, permissions are granted at install time and Activity has no
        // requestPermissions method, so the request is skipped there.
        if (Build.VERSION.SDK_INT >= 23) {
            activity.requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 1);
        }

    }
}
