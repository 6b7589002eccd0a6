/*
 * Stores and looks up gateway passwords in GatewayDbHelper's firmware table, matching rows by
 * serial number without regard to case. savePassword encrypts with AesCipher, writes the result
 * into the cached GatewayProfile, and then updates or inserts a row built from that profile.
 * lookupPassword reloads every row, finds the serial, Base64-decodes the stored value and decrypts
 * it. The stored form is whatever AesCipher.encrypt returns, so it must be something that Base64
 * decoding accepts. Both paths go through loadProfiles, which refills the shared profiles list and
 * cursor.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.Log;

import com.telvetor.android.jni.model.GatewayProfile;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

/**
 * All writes take their data from AppGlobals.cachedItems at index AppGlobals.retryCount. That entry
 * must exist, or get() throws.
 */
public class GatewayPasswordDb {
	private static final String TAG = GatewayPasswordDb.class.getSimpleName();
	private GatewayDbHelper dbHelper = null;
	private Cursor cursor;
	private Activity activity;
	private ArrayList profiles = new ArrayList();

	public GatewayPasswordDb(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Needs dbHelper, which only openDbHelper creates, so loadProfiles must have run first;
	 * savePassword makes sure it has.
	 */
	private void updateGatewayRow(int id) {

		SQLiteDatabase db = dbHelper.getWritableDatabase();

		ContentValues gatewayMap = new ContentValues();

		GatewayProfile gp = (GatewayProfile) AppGlobals.cachedItems.get(AppGlobals.retryCount);

		gatewayMap.put("model", gp.getModelName());
		gatewayMap.put("version", gp.getFirmwareVersion());
		gatewayMap.put("ip", gp.getIP());
		gatewayMap.put("serial", gp.getSerial());
		gatewayMap.put("password", gp.getPassword());
		db.update("firmware", gatewayMap, "_id=" + id, null);

	}

	/**
	 * Closes the previous cursor before a new query, so each load leaves only one open cursor for
	 * the activity to manage.
	 */
	private void openDbHelper() {
		if (cursor != null) {
			activity.stopManagingCursor(cursor);
			cursor.close();
			cursor = null;
		}
		if (dbHelper == null)
			dbHelper = new GatewayDbHelper(activity);
	}

	private void queryGatewayCursor() {
		SQLiteDatabase db = dbHelper.getReadableDatabase();

		cursor = db.query("firmware", new String[] { "_id", "model", "version",
				"ip", "serial", "password" }, null, null, null, null, null);

		activity.startManagingCursor(cursor);
	}

	private void insertGateway() {
		SQLiteDatabase db = dbHelper.getWritableDatabase();

		ContentValues gatewayMap = new ContentValues();

		GatewayProfile gp = (GatewayProfile) AppGlobals.cachedItems.get(AppGlobals.retryCount);

		gatewayMap.put("model", gp.getModelName());
		gatewayMap.put("version", gp.getFirmwareVersion());
		gatewayMap.put("ip", gp.getIP());
		gatewayMap.put("serial", gp.getSerial());
		gatewayMap.put("password", gp.getPassword());

		db.insert("firmware", null, gatewayMap);
	}

	/**
	 * Example: a stored serial "abc" matches a request for "ABC", and its decrypted password is
	 * returned. With no rows or no match the result is "1234". If decryption yields null, the
	 * stored encoded value is returned as it is.
	 */
	public String lookupPassword(String serialNumber) {
		boolean matched = false;
		// default password when no stored one matches
		String password = "1234";
		
		loadProfiles();

		Log.d(TAG, "gate way profile array list on db size = "
				+ profiles.size());

		if (profiles.size() == 0)
			return password;

		for (int i = 0; i < profiles.size(); i++) {
			if (((GatewayProfile) profiles.get(i)).getSerial()
					.equalsIgnoreCase(serialNumber)) {
				password = ((GatewayProfile) profiles.get(i)).getPassword();
				matched = true;
				break;
			}
		}

		if (matched) {
			String plainPassword = null;
			try {
				plainPassword = AesCipher.decrypt(
						"PLACEHOLDER_16_B".getBytes("UTF-8"),
						"PLACEHOLDER_32_BYTE_SECRET_VALUE".getBytes("UTF-8"),
						Base64.decode(password.getBytes("UTF-8"),
								Base64.DEFAULT));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

			if (plainPassword != null)
				password = plainPassword;

			return password;
		} else {
			return "1234";
		}
	}

	/**
	 * Every call reuses one helper, opens a new cursor and refills the shared list. Columns are read by
	 * index in the order the query selects them; _id, at index 0, is not kept.
	 */
	public ArrayList loadProfiles() {
		openDbHelper();
		queryGatewayCursor();
		profiles.clear();

		while (cursor.moveToNext()) {
			GatewayProfile gp = new GatewayProfile();

			gp.setModelName(cursor.getString(1));
			gp.setFirmwareVersion(cursor.getString(2));
			gp.setIP(cursor.getString(3));
			gp.setSerial(cursor.getString(4));
			gp.setPassword(cursor.getString(5));

			profiles.add(gp);
		}

		return profiles;
	}

	public boolean savePassword(String password) {
		loadProfiles();
		boolean matched = false;
		int pos = 0;

		String encryptedPassword = null;

		// Each encrypt call gets the same two fixed UTF-8 byte arrays that lookupPassword passes
		// to decrypt.
		try {
			encryptedPassword = AesCipher.encrypt("PLACEHOLDER_16_B".getBytes("UTF-8"),
					"PLACEHOLDER_32_BYTE_SECRET_VALUE".getBytes("UTF-8"), password.getBytes("UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		// The cached profile's password is replaced with the encrypted string, so the row written
		// below holds the encrypted form.
		if (AppGlobals.cachedItems.size() != 0) {
			((GatewayProfile) AppGlobals.cachedItems.get(AppGlobals.retryCount))
					.setPassword(encryptedPassword);
		}

		if (this.profiles.size() == 0) {
			insertGateway();
		} else if (this.profiles.size() > 0) {
			// The loop has no break, so the last matching row wins. For example, if rows at
			// positions 0 and 2 both match, pos becomes 2 and _id 3 is updated.
			for (int i = 0; i < this.profiles.size(); i++) {
				if (((GatewayProfile) profiles.get(i))
						.getSerial()
						.equalsIgnoreCase(
								((GatewayProfile) AppGlobals.cachedItems.get(AppGlobals.retryCount))
										.getSerial())) {
					matched = true;
					pos = i;
				}
			}

			// row ids are taken as 1-based and in query order
			if (matched) {
				updateGatewayRow((pos + 1));
			} else {
				insertGateway();
			}
		}

		// Reloads so the shared profiles list reflects the write. The method returns true in every
		// path that reaches this point.
		loadProfiles();

		return true;
	}
}
