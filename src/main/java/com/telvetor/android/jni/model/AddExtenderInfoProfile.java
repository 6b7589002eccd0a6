/*
 * Holds one extender's MAC, model, and int mode, rate, status and value. The fields are public, so
 * the getters and setters are optional, and no setter checks its argument.
 */
package com.telvetor.android.jni.model;

public class AddExtenderInfoProfile {
	public String MAC;
	public int Mode;
	public String Model;
	public int Rate;
	public int Status;
	public int Value;

	public String getMAC() {
		return MAC;
	}

	public int getMode() {
		return Mode;
	}

	public String getModel() {
		return Model;
	}

	public int getRate() {
		return Rate;
	}

	public int getStatus() {
		return Status;
	}

	public int getValue() {
		return Value;
	}

	public void setMAC(String mAC) {
		MAC = mAC;
	}

	public void setMode(int mode) {
		Mode = mode;
	}

	public void setModel(String model) {
		Model = model;
	}

	public void setRate(int rate) {
		Rate = rate;
	}

	public void setStatus(int status) {
		Status = status;
	}

	public void setValue(int value) {
		Value = value;
	}

}
