/*
 * Carries one gateway's identity, address, firmware, login and display attributes as public
 * fields. Getters return each stored value unchanged, and setters exist only for model name, IP,
 * firmware version, serial and password; every other field is filled by direct assignment.
 */
package com.telvetor.android.jni.model;

/**
 * A gateway found by the search. Fields are public and can be written directly, bypassing the
 * setters. Unset ints read 0 and unset Strings read null.
 */
public class GatewayProfile {
	public String ModelName;
	public String AliasName;
	public String SystemName;
	public String IP;
	public String FirmwareVersion;
	public String Serial;
	public String Password;
	public int Type;
	public int AutoConfigEnable;
	/**
	 * The int flags and settings here are stored as plain numbers with no range check.
	 */
	public int MultyFlag;
	public String InternetProtocol;
	public int LimitLogin;
	public int LoginAccountFlag;
	public String Customer;
	public int Theme;
	public String AgentVersion;

	public String getModelName() {
		return ModelName;
	}

	public String getAliasName() {
		return AliasName;
	}

	public String getSystemName() {
		return SystemName;
	}

	/**
	 * IP is kept as a String and returned as stored; it is not parsed or validated.
	 */
	public String getIP() {
		return IP;
	}

	public String getFirmwareVersion() {
		return FirmwareVersion;
	}

	public String getSerial() {
		return Serial;
	}

	public String getPassword() {
		return Password;
	}

	public int getType() {
		return Type;
	}

	public int getAutoConfigEnable() {
		return AutoConfigEnable;
	}

	public int getMultyFlag() {
		return MultyFlag;
	}

	public String getInternetProtocol() {
		return InternetProtocol;
	}

	public int getLimitLogin() {
		return LimitLogin;
	}

	public int getLoginAccountFlag() {
		return LoginAccountFlag;
	}

	public String getCustomer() {
		return Customer;
	}

	public int getTheme() {
		return Theme;
	}

	public String getAgentVersion() {
		return AgentVersion;
	}

	/**
	 * Each setter stores its argument as given, so passing null clears the field back to its unset
	 * state.
	 */
	public void setModelName(String modelName) {
		ModelName = modelName;
	}

	public void setIP(String iP) {
		IP = iP;
	}

	public void setFirmwareVersion(String firmwareVersion) {
		FirmwareVersion = firmwareVersion;
	}

	public void setSerial(String serial) {
		Serial = serial;
	}

	public void setPassword(String password) {
		Password = password;
	}

}
