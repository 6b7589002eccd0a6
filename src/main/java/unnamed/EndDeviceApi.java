/*
 * Wraps the native end-device pool. One method reads the full list of end devices and logs each
 * entry. The others pass a MAC address to an add...ToBuffer call on the JNIEndDevicePoolLib
 * singleton, and for renaming they also pass a new name. The queue methods return nothing and
 * check no input, so a null or malformed MAC is passed through unchanged.
 */
package unnamed;

import android.util.Log;

import com.telvetor.android.jni.corelibinterface.JNIEndDevicePoolLib;
import com.telvetor.android.jni.model.EndDeviceProfile;

import java.util.ArrayList;

public class EndDeviceApi {
    public static final String TAG = EndDeviceApi.class.getSimpleName();

    /**
     * Copies the native list element by element into a new ArrayList, so the caller gets its own
     * list object even though the elements are shared. The result is never null: a null native
     * result yields an empty list.
     */
    public ArrayList getTotalEndDevices() {
        ArrayList<EndDeviceProfile> endDeviceProfileList = JNIEndDevicePoolLib.getInstance().getTotalEndDevice();
        ArrayList<EndDeviceProfile> result = new ArrayList<>();
        if (endDeviceProfileList != null) {
            for (int i = 0; i < endDeviceProfileList.size(); i++) {
                EndDeviceProfile endDeviceProfile = endDeviceProfileList.get(i);
                result.add(endDeviceProfile);
                // Logs every field of each device at debug level. The string is built for each
                // entry even when debug output is filtered out. If any getter here throws, the
                // whole read fails and no partial list is returned.
                Log.d(TAG, "End Device Index = " + i + " --> End Device Name = " + endDeviceProfile.Name + " --> End Device MAC = " + endDeviceProfile.MAC + " --> End Device HostType = " + endDeviceProfile.HostType + " --> End Device Active = " + endDeviceProfile.Active + " --> End Device Blocking = " + endDeviceProfile.Blocking + " --> End Device IPAddress = " + endDeviceProfile.IPAddress + " --> End Device RX = " + endDeviceProfile.getDLRate() + " --> End Device TX = " + endDeviceProfile.getULRate() + " --> End Device Band = " + endDeviceProfile.getBand() + " --> End Device 2.4G Channel = " + endDeviceProfile.getChannel24G() + " --> End Device 5G Channel = " + endDeviceProfile.getChannel5G() + " --> End Device New Device = " + endDeviceProfile.getNewDeviceFlag() + " --> End Device Reset Status = " + endDeviceProfile.getResetDeviceFlag() + " --> End Device Guest Group = " + endDeviceProfile.GuestGroup + " --> End Device Rssi real flag = " + endDeviceProfile.getRssiRealFlag() + " --> End Device Rssi value = " + endDeviceProfile.getRssiValue() + " --> End Device dhcp lease time = " + endDeviceProfile.getdhcpLeaseTime());
            }
        }
        return result;
    }

    /**
     * Like the other queue methods, this only adds the request to the native buffer and gives the
     * caller no result to check.
     */
    public void queueL2ControlReboot(String mac) {
        JNIEndDevicePoolLib.getInstance().addL2ControlRebootToBuffer(mac);
    }

    public void queueNewDeviceName(String mac, String newName) {
        JNIEndDevicePoolLib.getInstance().addNewDeviceNameToBuffer(mac, newName);
    }

    public void queueL2ControlWiFiOn(String mac) {
        JNIEndDevicePoolLib.getInstance().addL2ControlWiFiOnToBuffer(mac);
    }

    public void queueL2ControlWiFiOff(String mac) {
        JNIEndDevicePoolLib.getInstance().addL2ControlWiFiOffToBuffer(mac);
    }

    public void queueBlockDevice(String macAddress) {
        JNIEndDevicePoolLib.getInstance().addBlockDeviceToBuffer(macAddress);
    }
    
    public void queueNonBlockDevice(String macAddress) {
        JNIEndDevicePoolLib.getInstance().addNonBlockDeviceToBuffer(macAddress);
    }
    
    public void queueAlwaysDevice(String macAddress) {
        JNIEndDevicePoolLib.getInstance().addAlwaysDeviceToBuffer(macAddress);
    }
    
    public void queueRuleDevice(String macAddress) {
        JNIEndDevicePoolLib.getInstance().addRuleDeviceToBuffer(macAddress);
    }
}
