/*
 * Supplies the database file name and version and, for each table, the column names and SQL
 * strings that LocalDatabaseHelper runs to create the tables and that LocalDatabaseManager uses
 * for some of its queries. The preference table is a key/value store with a unique text key. The
 * animal table keys rows by an integer id and has one text column per region, plus name, category,
 * description, status and group columns and an integer image count.
 */
package com.az.animals.database;

/**
 * {@link DatabaseConfig} for app's local database settings and configuration. */
public class DatabaseConfig {

	public static final String LOCAL_DATABASE_NAME = "dcaa.db";
	/**
	 * Passed to SQLiteOpenHelper; raising it makes LocalDatabaseHelper.onUpgrade drop and recreate
	 * both tables, so every stored row is lost.
	 */
	public static final int DATABASE_VERSION = 1;

	public static class PreferenceTable {
		public static final String TABLE_NAME = "preference";
		public static final String COLUMN_KEY = "key";
		public static final String COLUMN_VALUE = "value";
		/**
		 * The UNIQUE constraint on key lets REPLACE INTO and SQLiteDatabase.replace overwrite the
		 * row for an existing key instead of adding a second one, and makes a plain insert of an
		 * existing key fail; IF NOT EXISTS lets clearPreferences run it again after its drop.
		 */
		public final static String QUERY_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS "
				+ TABLE_NAME
				+ " ("
				+ COLUMN_KEY
				+ " TEXT NOT NULL UNIQUE,  "
				+ COLUMN_VALUE
				+ " TEXT NOT NULL  )" + ";";

		public final static String SELECT_ALL_PREFRENCES_QUERY = "SELECT * FROM "
				+ TABLE_NAME + " ;";

		/**
		 * Placeholders bind in order, value first and key second, which is the argument order
		 * updatePreference passes.
		 */
		public final static String UPDATE_PREFRENCE_VALUE_BY_KEY_QUERY = "UPDATE "
				+ TABLE_NAME
				+ " SET "
				+ COLUMN_VALUE
				+ "=? WHERE "
				+ COLUMN_KEY + "=?;";

		public final static String SELECT_PREFRENCE_VALUE_BY_KEY_QUERY = "SELECT "
				+ COLUMN_VALUE
				+ " FROM "
				+ TABLE_NAME
				+ " WHERE "
				+ COLUMN_KEY + " = ? ;";

		/**
		 * No column list is given, so the two values bind by position in the table's column order:
		 * key first, then value.
		 */
		public final static String REPLACE_PREFRENCE_VALUE_BY_KEY_QUERY = "REPLACE INTO "
				+ TABLE_NAME + " VALUES( ? , ?)";
	}
	
	/**
     * {@link AnimalTable} for the animals local database settings and configuration.
     */
	public static class AnimalTable {
		/**
		 * getAnimalsByCategory spells out this table name and several column names literally in
		 * its SQL, so renaming a constant here needs the same change in those query strings.
		 */
		public static final String TABLE_NAME = "animal_table";
		public static final String INDEX_ID = "index_id";
		public static final String AFRICA = "Africa";
		public static final String ANIMAL_DETAILS = "AnimalDetails";
		public static final String ANIMAL_NAME = "AnimalName";
		public static final String ANTARCTICA = "Antarctica";
		public static final String ARCTIC_OCEAN = "ArcticOcean";
		public static final String ATLANTIC_OCEAN = "AtlanticOcean";
		public static final String AUSTRALIA = "Australia";
		public static final String CANADA = "Canada";
		public static final String CATEGORY = "Category";
		public static final String DESCRIPTION = "Description";
		public static final String ENDARG_NAME2 = "EndargName2";
		public static final String EURASIA_ASIA = "EurasiaAsia";
		public static final String EUROPE = "Europe";
		public static final String GROUP_NAME2 = "GroupName2";
		public static final String IMAGES_COUNT = "ImagesCount";
		public static final String INDIAN_OCEAN = "IndianOcean";
		public static final String NORTH_AMERICA = "NorthAmerica";
		public static final String PACIFIC_OCEAN = "PacificOcean";
		public static final String PETS = "Pets";
		/**
		 * The query strings in getAnimalsByCategory use this exact column name, so both must stay
		 * identical.
		 */
		public static final String SCIENTIFIC_NAME = "ScientifcName";
		public static final String SOUTH_AMERICA = "SouthAmerica";//Animal Table

		/**
		 * index_id is INTEGER PRIMARY KEY, so it is SQLite's rowid and is what insert returns;
		 * ImagesCount is the only other integer column and sets how many image URLs are built per
		 * animal.
		 */
		public final static String QUERY_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS "
				+ TABLE_NAME + " ("
				+ INDEX_ID + " INTEGER PRIMARY KEY, "
				+ " " + AFRICA + " TEXT ,"
				+ " " + ANIMAL_DETAILS + " TEXT ,"
				+ " " + ANIMAL_NAME + " TEXT ,"
				+ " " + ANTARCTICA + " TEXT ,"
				+ " " + ARCTIC_OCEAN + " TEXT , "
				+ " " + ATLANTIC_OCEAN + " TEXT ,"
				+ " " + AUSTRALIA + " TEXT , "
				+ " " + CANADA + " TEXT , "
				+ " " + CATEGORY + " TEXT ,"
				+ " " + DESCRIPTION + " TEXT , "
				+ " " + ENDARG_NAME2 + " TEXT ,"
				+ " " + EURASIA_ASIA + " TEXT ,"
				+ " " + EUROPE + " TEXT ,"
				+ " " + GROUP_NAME2 + " TEXT ,"
				+ " " + IMAGES_COUNT + " INTEGER ,"
				+ " " + INDIAN_OCEAN + " TEXT ,"
				+ " " + NORTH_AMERICA + " TEXT  ,"
				+ " " + PACIFIC_OCEAN + " TEXT  ,"
				+ " " + PETS + " TEXT  ,"
				+ " " + SCIENTIFIC_NAME + " TEXT  ,"
				+ " " + SOUTH_AMERICA + " TEXT  );"
				+ "";

		
		/**
		 * Returns every animal row in ascending index_id order.
		 */
		public final static String QUERY_SELECT_ALL = "SELECT * FROM "
				+ TABLE_NAME + " ORDER BY " + INDEX_ID
				+ " ASC" + ";";
	}
}
