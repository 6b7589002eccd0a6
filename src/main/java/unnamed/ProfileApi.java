/*
 * Thin wrapper over the JNIParentalControlLib singleton for reading and changing parental-control
 * rules. The read methods copy the library's list into a new ArrayList, casting each element, so a
 * null result becomes an empty list and a wrongly typed element throws ClassCastException. The
 * write methods pass the caller's list to the library's add-to-buffer calls, passing the sync flag
 * through unchanged.
 */
package unnamed;

import android.util.Log;

import com.telvetor.android.jni.corelibinterface.JNIParentalControlLib;
import com.telvetor.android.jni.model.ParentalControlBlockProfile;
import com.telvetor.android.jni.model.ParentalControlProfile;

import java.util.ArrayList;

public class ProfileApi {

    public static final String TAG = ProfileApi.class.getSimpleName();

    public ArrayList getParentalControlProfiles() {
        ArrayList parentalControlProfile = JNIParentalControlLib.getInstance().getParentalControlProfile();

        ArrayList profiles = new ArrayList();

        if (parentalControlProfile != null) {
            for (int i = 0; i < parentalControlProfile.size(); i++) {
                profiles.add((ParentalControlProfile) parentalControlProfile.get(i));
            }
        }

        return profiles;
    }

    /**
     * The list goes to the library's elimination buffer unchanged; this class does no checking on
     * it.
     */
    public void removeRules(ArrayList profiles) {
        JNIParentalControlLib.getInstance().addEliminateParentalControlRuleToBuffer(profiles);
    }

    public void addRules(ArrayList profiles, boolean sync) {
        JNIParentalControlLib.getInstance().addNewParentalControlRuleToBuffer(profiles, sync);
    }

    /**
     * The caller's profiles are passed to the library as the query. The result holds only
     * ParentalControlBlockProfile elements.
     */
    public ArrayList getBlockProfiles(ArrayList profiles) {
        ArrayList mh_info = JNIParentalControlLib.getInstance().getCurrentInternetBlockList(profiles);

        ArrayList blockProfiles = new ArrayList();

        if (mh_info != null) {
            for (int i = 0; i < mh_info.size(); i++) {
                blockProfiles.add((ParentalControlBlockProfile) mh_info.get(i));
            }
        }

        return blockProfiles;
    }

    /**
     * Logs every scheduling field of the first profile only, so an empty list throws
     * IndexOutOfBoundsException before anything is buffered.
     */
    public void modifyRules(ArrayList profiles, boolean sync) {
        Log.d(TAG, "pcp id = " + ((ParentalControlProfile) profiles.get(0)).getID());
        Log.d(TAG, "pcp name = " + ((ParentalControlProfile) profiles.get(0)).getProfileName());
        Log.d(TAG, "pcp status = " + ((ParentalControlProfile) profiles.get(0)).getStatus());
        Log.d(TAG, "pcp s h = " + ((ParentalControlProfile) profiles.get(0)).getSchedulingTimeStartHour());
        Log.d(TAG, "pcp s m = " + ((ParentalControlProfile) profiles.get(0)).getSchedulingTimeStartMin());
        Log.d(TAG, "pcp e h = " + ((ParentalControlProfile) profiles.get(0)).getSchedulingTimeStopHour());
        Log.d(TAG, "pcp e m = " + ((ParentalControlProfile) profiles.get(0)).getSchedulingTimeStopMin());
        Log.d(TAG, "pcp day = " + ((ParentalControlProfile) profiles.get(0)).getSchedulingDays());
        Log.d(TAG, "pcp attr = " + ((ParentalControlProfile) profiles.get(0)).getAttr());

        JNIParentalControlLib.getInstance().addModifyParentalControlRuleToBuffer(profiles, sync);
    }

    /**
     * Same copy and cast as getBlockProfiles, but it queries the library's PC-mode block list.
     */
    public ArrayList getBlockProfilesForPcMode(ArrayList profiles) {
        ArrayList mh_info = JNIParentalControlLib.getInstance().getCurrentInternetBlockListForPCMode(profiles);

        ArrayList blockProfiles = new ArrayList();

        if (mh_info != null) {
            for (int i = 0; i < mh_info.size(); i++) {
                blockProfiles.add((ParentalControlBlockProfile) mh_info.get(i));
            }
        }

        return blockProfiles;
    }
}
