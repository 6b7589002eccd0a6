/*
 * Holds one parental-control schedule entry as plain strings: an id, a device MAC, an enable flag,
 * a profile name, the scheduling days, start and stop times, and one extra attribute. Every field
 * is public and is also reachable through getter and setter pairs, and the class is Serializable,
 * so instances can be written with Java serialization.
 */
package com.telvetor.android.jni.model;

import java.io.Serializable;

public class ParentalControlProfile implements Serializable
{
	public String ID;
	public String EndDeviceMAC;
	/**
	 * Read and written through getStatus and setStatus; no method here interprets its value.
	 */
	public String Enable;
	public String ProfileName; 
	public String SchedulingDays ;
	/**
	 * Start and stop times are split into separate hour and minute strings, and nothing in this
	 * class parses or range-checks them.
	 */
	public String SchedulingTimeStartHour;
	public String SchedulingTimeStartMin;
	public String SchedulingTimeStopHour;
	public String SchedulingTimeStopMin;
	public String attr;
	
	/**
	 * Leaves every field null, so callers fill it through the setters or the public fields.
	 */
	public ParentalControlProfile()
	{		
	}
	
	/**
	 * Parameters map in order onto the fields; status goes to Enable, eMAC to EndDeviceMAC and atr
	 * to attr.
	 */
	public ParentalControlProfile(String id, String eMAC, String status, String profile,String schDays,
			String schStartHour, String schStartMin, String schStopHour,
			String schStopMin, String atr)
	{
		ID = id;
		EndDeviceMAC = eMAC;
		Enable = status;
		ProfileName = profile;
		SchedulingDays = schDays;
		SchedulingTimeStartHour =  schStartHour;
		SchedulingTimeStartMin =  schStartMin;
		SchedulingTimeStopHour =  schStopHour;
		SchedulingTimeStopMin =  schStopMin;
		attr =  atr;
	}
	
	public String getAttr() {
		return attr;
	}
	public String getID() {
		return ID;
	}
	/**
	 * Returns EndDeviceMAC, the field set by the eMAC constructor argument or setMAC.
	 */
	public String getMAC() {
		return EndDeviceMAC;
	}
	public String getProfileName() {
		return ProfileName;
	}
	public String getSchedulingDays() {
		return SchedulingDays;
	}
	public String getSchedulingTimeStartHour() {
		return SchedulingTimeStartHour;
	}
	public String getSchedulingTimeStartMin() {
		return SchedulingTimeStartMin;
	}
	public String getSchedulingTimeStopHour() {
		return SchedulingTimeStopHour;
	}
	public String getSchedulingTimeStopMin() {
		return SchedulingTimeStopMin;
	}
	public String getStatus() {
		return Enable;
	}
	
	public void setAttr(String attr) {
		this.attr = attr;
	}
	public void setID(String id) {
		this.ID = id;
	}
	public void setMAC(String mac) {
		this.EndDeviceMAC = mac;
	}
	public void setProfileName(String profileName) {
		this.ProfileName = profileName;
	}
	public void setSchedulingDays(String schedulingDays) {
		this.SchedulingDays = schedulingDays;
	}
	public void setSchedulingTimeStartHour(String schedulingTimeStartHour) {
		this.SchedulingTimeStartHour = schedulingTimeStartHour;
	}
	public void setSchedulingTimeStartMin(String schedulingTimeStartMin) {
		this.SchedulingTimeStartMin = schedulingTimeStartMin;
	}
	public void setSchedulingTimeStopHour(String schedulingTimeStopHour) {
		this.SchedulingTimeStopHour = schedulingTimeStopHour;
	}
	public void setSchedulingTimeStopMin(String schedulingTimeStopMin) {
		this.SchedulingTimeStopMin = schedulingTimeStopMin;
	}
	public void setStatus(String status) {
		this.Enable = status;
	}
}
