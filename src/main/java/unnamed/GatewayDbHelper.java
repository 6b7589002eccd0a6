/*
 * SQLite helper for gateway.db, version 1, which holds a single firmware table: an autoincrement
 * _id plus model, version, ip, serial and password text columns. An upgrade drops the table and
 * recreates it, losing every stored row.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class GatewayDbHelper extends SQLiteOpenHelper {

	public GatewayDbHelper(Context context) {
		super(context, "gateway.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE firmware ("
				+ "_id INTEGER PRIMARY KEY AUTOINCREMENT, " + "model CHAR, "
				+ "version CHAR, " + "ip CHAR, " + "serial CHAR, "
				+ "password CHAR);");

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS firmware");
		onCreate(db);
	}

}
