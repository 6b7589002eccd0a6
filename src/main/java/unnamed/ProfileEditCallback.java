/*
 * Callbacks for edits to end-device and parental-control profiles. Each passes the profile
 * together with its position and the list it came from. showFragment lets the host switch to
 * another screen.
 */
package unnamed;

import com.telvetor.android.jni.model.EndDeviceProfile;
import com.telvetor.android.jni.model.ParentalControlProfile;

import java.util.ArrayList;

public interface ProfileEditCallback {
   void onDeviceListChanged(EndDeviceProfile profile, int position, ArrayList list);

   void onDeviceProfileChanged(int type, EndDeviceProfile profile, int position, ArrayList list);

   void onParentalProfileChanged(int type, EndDeviceProfile profile, int position, ArrayList list, ParentalControlProfile parentalProfile);

   void showFragment(FragmentId fragmentId);
}
