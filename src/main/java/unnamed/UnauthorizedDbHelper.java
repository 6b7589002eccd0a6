/*
 * SQLite helper for the database file "unauthroized.db", version 1, with one unauthorized table
 * that stores a mac text value per autoincrement _id. An upgrade drops and recreates the table, so
 * its rows are lost.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class UnauthorizedDbHelper extends SQLiteOpenHelper {

	final String createTableSql = "CREATE TABLE unauthorized ("
			+ "_id INTEGER PRIMARY KEY AUTOINCREMENT, mac CHAR);";
	final String dropTableSql = "DROP TABLE IF EXISTS unauthorized";

	private static final String TAG = UnauthorizedDbHelper.class
			.getSimpleName();

	public UnauthorizedDbHelper(Context context) {
		// Other code must open this exact file name, spelled as written here, to reach the same
		// data.
		super(context, "unauthroized.db", null, 1);

	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(createTableSql);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL(dropTableSql);
		onCreate(db);
	}

}
