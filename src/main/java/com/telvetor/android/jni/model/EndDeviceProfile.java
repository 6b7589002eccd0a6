/*
 * Holds one device's attributes as plain public fields, with getters that return each stored value
 * unchanged and setters for only the name, MAC, internet-access and parental-control-blocking
 * fields. Nothing is computed, converted or checked, so unset Strings read null and unset numbers
 * read 0.
 */
package com.telvetor.android.jni.model;

import java.io.Serializable;

/**
 * A client or an extender (L2 device) known to the gateway. Serializable, so a profile can be put
 * into a Bundle. Fields are public and can be written directly, bypassing the setters.
 */
public class EndDeviceProfile implements Serializable {
	/**
	 * Name and UserDefineName are separate fields, and getName returns Name alone without falling
	 * back to UserDefineName.
	 */
	public String Name;
	public String UserDefineName;
	public String MAC;
	public String IPAddress;
	public String Manufacturer;
	public String CapabilityType;
	public String DeviceMode;
	public String Neighbor;
	public String ConnectionType;
	public int HostType;
	public int Active;
	public String Blocking;
	public String InternetAccess;
	public String ParentalControlBlocking;
	public int GuestGroup;
	public int Band;
	public int Channel24G;
	public int Channel5G;
	public int LinkRate24G;
	public int LinkRate5G;
	public int PhyRate;
	/**
	 * Rssi, RssiValue and RssiRealFlag are stored independently, and no getter derives one from
	 * another.
	 */
	public int Rssi;
	public int SignalStrength;
	/**
	 * DLRate and ULRate are long while the other rates are int, so code copying them into int
	 * fields can lose high values.
	 */
	public long DLRate;
	public long ULRate;
	public int NewDeviceFlag;
	public int ResetDeviceFlag;
	public int WiFiAutoConfigApprove;
	public int L2AutoConfigEnable;
	public int L2WifiStatus;
	public int RssiRealFlag;
	public int RssiValue;
	public int dhcpLeaseTime;

	/**
	 * Each getter below only returns its field, so a value assigned directly to the public field
	 * is what the getter reports.
	 */
	public String getName() {
		return Name;
	}

	public String getUserDefineName() {
		return UserDefineName;
	}

	public String getMAC() {
		return MAC;
	}

	public String getIPAddress() {
		return IPAddress;
	}

	public String getManufacturer() {
		return Manufacturer;
	}

	/**
	 * GetCapabilityType returns the same field.
	 */
	public String getCapabilityType() {
		return CapabilityType;
	}

	public String GetCapabilityType() {
		return CapabilityType;
	}

	public String getDeviceMode() {
		return DeviceMode;
	}

	public String getNeighbor() {
		return Neighbor;
	}

	public String getConnectionType() {
		return ConnectionType;
	}

	public int getHostType() {
		return HostType;
	}

	public String getBlocking() {
		return Blocking;
	}

	public String getInternetAccess() {
		return InternetAccess;
	}

	public String getParentalControlBlocking() {
		return ParentalControlBlocking;
	}

	public int getGuestGroup() {
		return GuestGroup;
	}

	public int getBand() {
		return Band;
	}

	public int getChannel24G() {
		return Channel24G;
	}

	public int getChannel5G() {
		return Channel5G;
	}

	public int getLinkRate24G() {
		return LinkRate24G;
	}

	public int getLinkRate5G() {
		return LinkRate5G;
	}

	public int getPhyRate() {
		return PhyRate;
	}

	public int getRssi() {
		return Rssi;
	}

	public int getSignalStrength() {
		return SignalStrength;
	}

	public long getDLRate() {
		return DLRate;
	}

	public long getULRate() {
		return ULRate;
	}

	public int getNewDeviceFlag() {
		return NewDeviceFlag;
	}

	public int getResetDeviceFlag() {
		return ResetDeviceFlag;
	}

	public int getWiFiAutoConfigApprove() {
		return WiFiAutoConfigApprove;
	}

	public int getL2AutoConfigEnable() {
		return L2AutoConfigEnable;
	}

	public int getL2WifiStatus() {
		return L2WifiStatus;
	}

	public int getRssiRealFlag() {
		return RssiRealFlag;
	}

	public int getRssiValue() {
		return RssiValue;
	}

	/**
	 * The lower-case "d" in this getter's name is part of its signature, so callers must use this
	 * exact spelling.
	 */
	public int getdhcpLeaseTime() {
		return dhcpLeaseTime;
	}

	/**
	 * Only four fields have setters; every other field can be changed only by assigning it
	 * directly.
	 */
	public void setName(String name) {
		Name = name;
	}

	/**
	 * The MAC is stored exactly as given, with no format check or case change, so later string
	 * comparisons against it depend on how the caller wrote it.
	 */
	public void setMAC(String mAC) {
		MAC = mAC;
	}

	/**
	 * The access and blocking values are free-form Strings, stored without checking them against
	 * any set of allowed values.
	 */
	public void setInternetAccess(String internetAccess) {
		InternetAccess = internetAccess;
	}

	public void setParentalControlBlocking(String parentalControlBlocking) {
		ParentalControlBlocking = parentalControlBlocking;
	}

}
