package com.az.animals.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * {@link LocalDatabaseHelper} - DataManger for Local SQLLite Database to maintain the 
 * database transactions and manage create, update and delete operations.
 */
public class LocalDatabaseHelper extends SQLiteOpenHelper {
	private static final String TAG = "LocalDatabaseHelper";
	private static final String ENCODING_SETTING = "PRAGMA encoding ='windows-1256'";

	/**
	 * Constructor
	 */
	public LocalDatabaseHelper(Context context) {
		super(context, DatabaseConfig.LOCAL_DATABASE_NAME, null,
				DatabaseConfig.DATABASE_VERSION);
		
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		Log.d(TAG, "onCreate()");
		db.execSQL(DatabaseConfig.AnimalTable.QUERY_CREATE_TABLE);
		db.execSQL(DatabaseConfig.PreferenceTable.QUERY_CREATE_TABLE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.d(TAG, "onUpgrade()");
		// Versions come from the existing file and DatabaseConfig.DATABASE_VERSION; old rows are
		// discarded rather than migrated, so anything cached locally must be fetched or saved
		// again.
		if (newVersion > oldVersion) {
			Log.d(LocalDatabaseHelper.class.getName(),
					"Upgrading database from version " + oldVersion + " to "
							+ newVersion + ", which will destroy all old data");
			db.execSQL("DROP TABLE IF EXISTS "
					+ DatabaseConfig.AnimalTable.TABLE_NAME + "");
			db.execSQL("DROP TABLE IF EXISTS "
					+ DatabaseConfig.PreferenceTable.TABLE_NAME + "");
			db.execSQL(DatabaseConfig.AnimalTable.QUERY_CREATE_TABLE);
			db.execSQL(DatabaseConfig.PreferenceTable.QUERY_CREATE_TABLE);
		}
	}

	@Override
	public void onOpen(SQLiteDatabase db) {
		if (!db.isReadOnly()) {
			db.execSQL(ENCODING_SETTING);
		}
	}
}
