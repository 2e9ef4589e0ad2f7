/*
 * Wraps one writable SQLite connection in a lazily created shared instance and offers two groups
 * of operations: a key/value preference store whose values are kept as text, and the animal table,
 * filled row by row from AnimalObject and read back as lists of Animal. Typed preference helpers
 * funnel into fetchPreference for reads and replacePreference for writes, turning booleans into
 * "1" or "0" and parsing ints from text. Each database operation first checks that the connection
 * exists and is open, and otherwise returns an empty or default result. Animal reads also build
 * thumbnail and image URLs from Globals.BASE_URL, the category and the name.
 */
package com.az.animals.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.az.animals.constants.Globals;
import com.az.animals.enitity.Animal;
import com.az.animals.enitity.AnimalObject;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * {@link LocalDatabaseManager} - DataManger for Local SQLLite Database to maintain the
 * database transactions and manage create, update and delete operations.
 */
public class LocalDatabaseManager {

    private static final String TAG = "LocalDatabaseManager";
    /**
     * Gates the private log helper; while false, log() prints nothing, though the direct Log.d
     * call in savePreference still prints.
     */
    private static final boolean DB_LOG = false;
    /**
     * Shared instance made by getInstance; destroy only drops this reference and does not close
     * the connection, so close() must be called separately to end it.
     */
    static LocalDatabaseManager transactionManager = null;

    /**
     * Opened once in the constructor and used by every method; after close(), isOpen is false and
     * every method falls back to its default result.
     */
    private SQLiteDatabase database = null;

    /**
     * Constructor
     */
    private LocalDatabaseManager(Context context) {
        // getWritableDatabase makes the helper create, upgrade and open the file as needed, so the
        // tables exist before any method here runs.
        LocalDatabaseHelper databaseHelper = new LocalDatabaseHelper(context);

        // Get the database and create it if necessary
        database = databaseHelper.getWritableDatabase();
    }

    public static LocalDatabaseManager getInstance(Context context) {
        // Only the first call's context reaches the helper; later calls get the same instance,
        // whatever context they pass, until destroy() clears it.
        if (transactionManager == null) {
            transactionManager = new LocalDatabaseManager(context);
        }
        return transactionManager;
    }

    public static void destroy() {
        transactionManager = null;
    }

    /**
     * Close the database.
     */
    public void close() {
        if (database != null && database.isOpen()) {
            database.close();
        }
    }

    /**
     * Returns the stored value for key, or the empty string when no row matches or the database is
     * closed; the typed getters treat empty as unset. Keys are unique, so at most one row matches
     * and the first row is the answer. A null key becomes the text "null" through String.valueOf
     * and is looked up as that text.
     */
    public String fetchPreference(String key) {
        Cursor cursor = null;
        String value = "";
        String sql = "SELECT * FROM " + DatabaseConfig.PreferenceTable.TABLE_NAME
                + " WHERE " + DatabaseConfig.PreferenceTable.COLUMN_KEY + " = ?;";

        if (database != null && database.isOpen()) {
            cursor = database.rawQuery(sql, new String[]{String.valueOf(key)});
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                value = cursor.getString(cursor
                        .getColumnIndex(DatabaseConfig.PreferenceTable.COLUMN_VALUE));
            }
            cursor.close();
            log(TAG, value);
        }
        return value;
    }

    /**
     * A plain insert: since key is UNIQUE, an existing key makes SQLiteDatabase.insert return -1
     * instead of overwriting; a new key returns its rowid, and a closed database returns 0.
     */
    public long insertPreference(String key, String value) {
        long globalID = 0;
        ContentValues values = null;
        if (database != null && database.isOpen()) {
            values = new ContentValues();
            values.put(DatabaseConfig.PreferenceTable.COLUMN_KEY, key);
            values.put(DatabaseConfig.PreferenceTable.COLUMN_VALUE, value);
            globalID = database.insert(DatabaseConfig.PreferenceTable.TABLE_NAME,
                    null, values);
        }
        return globalID;
    }

    public boolean savePreferenceFlag(String key, boolean value) {

        // Stored as "1" or "0" so getPreferenceFlag can parse it back.
        if (value) {
            return savePreference(key, "1");
        } else {
            return savePreference(key, "0");
        }
    }

    /**
     * Empty text, null or the text "null" mean false; otherwise the text is parsed as an int and
     * only 1 gives true, e.g. "1" gives true, "0" or "2" give false, and non-numeric text throws
     * NumberFormatException.
     */
    public boolean getPreferenceFlag(String key) {

        String preferenceString = getPreference(key);
        log(TAG, "preferenceString:" + preferenceString);
        if (preferenceString == null || preferenceString.length() == 0
                || preferenceString.equals("null")) {
            return false;
        } else {
            return (Integer.parseInt(preferenceString) == 1);
        }
    }

    /**
     * Returns -1 when the key is absent, so a stored "-1" reads the same as no value; non-numeric
     * text throws NumberFormatException.
     */
    public int getPreferenceInt(String key) {

        String preferenceString = getPreference(key);
        if (preferenceString == null || preferenceString.equals("null")
                || preferenceString.length() == 0) {
            return -1;
        } else {
            return Integer.parseInt(preferenceString);
        }
    }

    /**
     * Same as the one-argument form but with the caller's fallback: with defaultValue 5, an absent
     * key gives 5 and a stored "12" gives 12.
     */
    public int getPreferenceInt(String key, int defaultValue) {

        String preferenceString = getPreference(key);
        if (preferenceString == null || preferenceString.equals("null")
                || preferenceString.length() == 0) {
            return defaultValue;
        } else {
            return Integer.parseInt(preferenceString);
        }
    }

    public String getPreference(String key) {
        return fetchPreference(key);
    }

    /**
     * Only an empty result falls back to defaultValue; unlike the int and flag getters, the text
     * "null" is returned as is.
     */
    public String getPreference(String key, String defaultValue) {

        String preferenceString = fetchPreference(key);
        if (preferenceString == null || preferenceString.length() == 0) {
            return defaultValue;
        } else {
            return preferenceString;
        }
    }

    /**
     * Goes through REPLACE, so it both adds new keys and overwrites existing ones; only a -1 from
     * replace counts as failure, so the 0 returned for a closed database reads as success.
     */
    public boolean savePreference(String key, String value) {
        Log.d(TAG, "key:" + key + " val:" + value);
        return (replacePreference(key, value) != -1);
    }

    /**
     * Changes the value only for a key that already has a row; a missing key stays missing. The
     * result is 0 in every case and says nothing about how many rows changed.
     */
    public int updatePreference(String key, String value) {
        if (database != null && database.isOpen()) {
            database
                    .execSQL(
                            DatabaseConfig.PreferenceTable.UPDATE_PREFRENCE_VALUE_BY_KEY_QUERY,
                            new String[]{value, key});
            log(TAG, "Upd-" + key + ":0");
        }
        return 0;
    }

    /**
     * Both branches leave exactly one row for key; the result is the rowid cast to int, or -1 when
     * the write fails.
     */
    public int insertOrUpdatePreference(String key, String value) {
        if (isPreferenceKeyExist(key)) {
            return (int) replacePreference(key, value);
        } else {
            return (int) insertPreference(key, value);
        }
    }

    /**
     * SQLiteDatabase.replace runs INSERT OR REPLACE, so the unique key makes an existing row be
     * deleted and a new one inserted with the new value; returns the new rowid, -1 on error, or 0
     * when the database is closed.
     */
    public long replacePreference(String key, String value) {
        long globalID = 0;
        ContentValues values = null;
        if (database != null && database.isOpen()) {
            values = new ContentValues();
            values.put(DatabaseConfig.PreferenceTable.COLUMN_KEY, key);
            values.put(DatabaseConfig.PreferenceTable.COLUMN_VALUE, value);
            globalID = database.replace(
                    DatabaseConfig.PreferenceTable.TABLE_NAME, null, values);
            log(TAG, "Upd:" + globalID);
        }
        return globalID;
    }

    private boolean isPreferenceKeyExist(String key) {
        // True only when the database is open and a row with this key exists; a null key is
        // searched as the text "null".
        if (database != null && database.isOpen()) {
            String selectQuery = "SELECT * FROM "
                    + DatabaseConfig.PreferenceTable.TABLE_NAME + " WHERE "
                    + DatabaseConfig.PreferenceTable.COLUMN_KEY + "= ?;";
            Cursor cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(key)});
            if (cursor != null && cursor.getCount() > 0) {
                cursor.close();
                return true;
            }
            cursor.close();
        }
        return false;
    }

    public void clearPreferences() {
        // The delete empties the table, then the drop and create rebuild it from DatabaseConfig,
        // leaving an empty table with the current schema.
        if (database != null && database.isOpen()) {
            database.delete(DatabaseConfig.PreferenceTable.TABLE_NAME, null, null);
            database.execSQL("DROP TABLE IF EXISTS "
                    + DatabaseConfig.PreferenceTable.TABLE_NAME + "");
            database.execSQL(DatabaseConfig.PreferenceTable.QUERY_CREATE_TABLE);
        }
    }

    public void clearPreferences(String key) {
        // Removes the single row for key; an absent key deletes nothing and raises no error.
        if (database != null && database.isOpen()) {
            String whereClause = DatabaseConfig.PreferenceTable.COLUMN_KEY + " =? ";
            String whereArgs[] = new String[]{key};
            database.delete(DatabaseConfig.PreferenceTable.TABLE_NAME, whereClause,
                    whereArgs);
        }
    }

    public ArrayList<String> fetchAllPreferencesList() {
        Cursor cursor = null;
        ArrayList<String> records = new ArrayList<String>();
        // Builds one "key:value" string per row, in whatever order SQLite returns them since the
        // query has no ORDER BY; the list is empty when the table is empty or the database is
        // closed.
        if (database != null && database.isOpen()) {
            cursor = database
                    .rawQuery(
                            DatabaseConfig.PreferenceTable.SELECT_ALL_PREFRENCES_QUERY,
                            new String[]{});
            while (cursor.moveToNext()) {
                String preferenceKey = cursor.getString(cursor
                        .getColumnIndex(DatabaseConfig.PreferenceTable.COLUMN_KEY));
                String preferenceValue = cursor
                        .getString(cursor
                                .getColumnIndex(DatabaseConfig.PreferenceTable.COLUMN_VALUE));

                records.add(preferenceKey + ":" + preferenceValue);
                log(TAG, preferenceKey + ":" + preferenceValue);
            }
            cursor.close();
        }
        return records;
    }

    /**
     * @param tableName
     */
    boolean isEmptyTable(String tableName) {
        Cursor cursor = null;
        boolean empty = false;
        // tableName is joined into the SQL text, so it must be an existing table name such as
        // DatabaseConfig.AnimalTable.TABLE_NAME. The whole table is selected just to count rows,
        // and a closed database is reported as empty.
        if (database != null && database.isOpen()) {
            cursor = database.rawQuery(
                    "SELECT * FROM " + tableName + " ;", null);
            if (cursor != null) {
                if (cursor.getCount() <= 0) {
                    empty = true;
                } else {
                    empty = false;
                }
                cursor.close();
            }
        } else {
            empty = true;
        }

        log(TAG, "isEmpty=" + tableName + ":" + empty);

        return empty;
    }

    /**
     * Counts by selecting every row: an empty table gives 0 and a closed database gives -1, so
     * callers can tell the two cases apart.
     */
    public int getRowCount(String tableName) {
        int rowCount = 0;
        Cursor cursor = null;

        if (database != null && database.isOpen()) {
            cursor = database.rawQuery("SELECT * FROM " + tableName + " ;",
                    null);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    rowCount = cursor.getCount();
                }
                cursor.close();
            }
        } else {
            rowCount = -1;
        }

        return rowCount;
    }

    /**
     * @param tableName Clear given table
     */
    public void clearTable(String tableName) {
        // Deletes all rows but keeps the table and its schema; tableName is joined into the SQL
        // text like in isEmptyTable.
        if (database != null && database.isOpen()) {
            database.execSQL("DELETE FROM " + tableName);
            log(TAG, "Tables Cleared.");
        }
    }

    private void log(String tag, String logMessage) {
        if (DB_LOG) {
            Log.e(tag, logMessage);
        }
    }

    /**
     * Copies each AnimalObject field into its column of the same meaning and inserts one row.
     * index_id comes from the object, so an id that already exists makes insert return -1;
     * otherwise the result equals that id because it is the rowid, and a closed database returns
     * 0.
     */
    public long insertAnimalObject(AnimalObject animal) {
        ContentValues values = null;
        long globalID = 0;

        if (database != null && database.isOpen()) {
            values = new ContentValues();
            values.put(DatabaseConfig.AnimalTable.INDEX_ID, animal.getIndex_id());
            values.put(DatabaseConfig.AnimalTable.AFRICA, animal.getAfrica());
            values.put(DatabaseConfig.AnimalTable.ANIMAL_DETAILS, animal.getAnimalDetails());
            values.put(DatabaseConfig.AnimalTable.ANIMAL_NAME,animal.getAnimalName());
            values.put(DatabaseConfig.AnimalTable.ANTARCTICA, animal.getAntarctica());
            values.put(DatabaseConfig.AnimalTable.ARCTIC_OCEAN, animal.getArcticOcean());
            values.put(DatabaseConfig.AnimalTable.ATLANTIC_OCEAN, animal.getAtlanticOcean());
            values.put(DatabaseConfig.AnimalTable.AUSTRALIA, animal.getAustralia());
            values.put(DatabaseConfig.AnimalTable.CANADA, animal.getCanada());
            values.put(DatabaseConfig.AnimalTable.CATEGORY, animal.getCategory());
            values.put(DatabaseConfig.AnimalTable.DESCRIPTION, animal.getDescription());
            values.put(DatabaseConfig.AnimalTable.ENDARG_NAME2, animal.getEndargName2());
            values.put(DatabaseConfig.AnimalTable.EURASIA_ASIA, animal.getEurasiaAsia());
            values.put(DatabaseConfig.AnimalTable.EUROPE, animal.getEurope());
            values.put(DatabaseConfig.AnimalTable.GROUP_NAME2, animal.getGroupName2());
            values.put(DatabaseConfig.AnimalTable.IMAGES_COUNT, animal.getImagesCount());
            values.put(DatabaseConfig.AnimalTable.INDIAN_OCEAN, animal.getIndianOcean());
            values.put(DatabaseConfig.AnimalTable.NORTH_AMERICA, animal.getNorthAmerica());
            values.put(DatabaseConfig.AnimalTable.PACIFIC_OCEAN, animal.getPacificOcean());
            values.put(DatabaseConfig.AnimalTable.PETS, animal.getPets());
            values.put(DatabaseConfig.AnimalTable.SCIENTIFIC_NAME, animal.getScientifcName());
            values.put(DatabaseConfig.AnimalTable.SOUTH_AMERICA, animal.getSouthAmerica());
            globalID = database.insert(
                    DatabaseConfig.AnimalTable.TABLE_NAME, null, values);
        }

        return globalID;
    }

    /**
     * searchType: 0 category, 1 scientific name prefix, 2 group name,
     * 3 region column marked 'A', 4 endangered status.
     */
    public ArrayList<Animal> getAnimalsByCategory(String key, int searchType, String region) {
        // A searchType outside 0 to 4 leaves the cursor null and returns an empty list; every
        // branch sorts by AnimalName ascending.
        Cursor cursor = null;
        ArrayList<Animal> animals = new ArrayList<Animal>();

        if (database != null && database.isOpen()) {
            if (searchType == 0) {
                cursor = database
                        .rawQuery(
                                "SELECT * FROM animal_table WHERE Category=? ORDER BY AnimalName ASC",
                                new String[]{key});
            } else if (searchType == 1) {
                // Prefix match: key "Panthera" becomes the pattern "Panthera%", which matches
                // every scientific name starting with that text; SQLite's LIKE ignores ASCII case.
                cursor = database
                        .rawQuery(
                                "SELECT * FROM animal_table WHERE ScientifcName LIKE ? ORDER BY AnimalName ASC",
                                new String[]{
                                        key + "%"});
            } else if (searchType == 2) {
                cursor = database
                        .rawQuery(
                                "SELECT * FROM animal_table WHERE GroupName2=? ORDER BY AnimalName ASC",
                                new String[]{key});
            } else if (searchType == 3) {
                // region is inserted as a column name, so it must be one of the region constants
                // such as DatabaseConfig.AnimalTable.AFRICA, and only rows holding exactly 'A' in
                // that column match; key is not used here.
                cursor = database
                        .rawQuery(
                                "SELECT * FROM animal_table WHERE " + region + "=" + "'A'" + " ORDER BY AnimalName ASC",
                                null);
            } else if (searchType == 4) {
                cursor = database
                        .rawQuery(
                                "SELECT * FROM animal_table WHERE EndargName2=? ORDER BY AnimalName ASC",
                                new String[]{key});
            }

            if (cursor != null) {
                // The cursor starts before the first row, so the first moveToNext lands on row 0
                // and each later call advances one row, for getCount rows in all.
                for (int i = 0; i < cursor.getCount(); i++) {

                    cursor.moveToNext();

                    Animal obj = new Animal();

                    obj.setAfrica(cursor.getString(cursor.getColumnIndex(DatabaseConfig.AnimalTable.AFRICA)));
                    obj.setAnimalDetails(cursor.getString(cursor.getColumnIndex(DatabaseConfig.AnimalTable.ANIMAL_DETAILS)));
                    obj.setAnimalName(cursor.getString(cursor.getColumnIndex(DatabaseConfig.AnimalTable.ANIMAL_NAME)));
                    obj.setAntarctica(cursor.getString(cursor.getColumnIndex(DatabaseConfig.AnimalTable.ANTARCTICA)));
                    obj.setArcticOcean(cursor.getString(cursor.getColumnIndex(DatabaseConfig.AnimalTable.ARCTIC_OCEAN)));
                    obj.setAtlanticOcean(cursor.getString(cursor.getColumnIndex(DatabaseConfig.AnimalTable.ATLANTIC_OCEAN)));
                    obj.setAustralia(cursor.getString(cursor.getColumnIndex(DatabaseConfig.AnimalTable.AUSTRALIA)));
                    obj.setCanada(cursor.getString(cursor.getColumnIndex(DatabaseConfig.AnimalTable.CANADA)));
                    obj.setCategory(cursor.getString(cursor.getColumnIndex(DatabaseConfig.AnimalTable.CATEGORY)));
                    obj.setDescription(cursor.getString(cursor.getColumnIndex(DatabaseConfig.AnimalTable.DESCRIPTION)));
                    obj.setEndargName2(cursor.getString(cursor.getColumnIndex(DatabaseConfig.AnimalTable.ENDARG_NAME2)));
                    obj.setEurasiaAsia(cursor.getString(cursor.getColumnIndex(DatabaseConfig.AnimalTable.EURASIA_ASIA)));
                    obj.setEurope(cursor.getString(cursor.getColumnIndex(DatabaseConfig.AnimalTable.EUROPE)));
                    obj.setGroupName2(cursor.getString(cursor.getColumnIndex(DatabaseConfig.AnimalTable.GROUP_NAME2)));
                    obj.setScientifcName(cursor.getString(cursor.getColumnIndex(DatabaseConfig.AnimalTable.SCIENTIFIC_NAME)));
                    obj.setIndianOcean(cursor.getString(cursor.getColumnIndex(DatabaseConfig.AnimalTable.INDIAN_OCEAN)));
                    obj.setNorthAmerica(cursor.getString(cursor.getColumnIndex(DatabaseConfig.AnimalTable.NORTH_AMERICA)));
                    obj.setPacificOcean(cursor.getString(cursor.getColumnIndex(DatabaseConfig.AnimalTable.PACIFIC_OCEAN)));
                    obj.setSouthAmerica(cursor.getString(cursor.getColumnIndex(DatabaseConfig.AnimalTable.SOUTH_AMERICA)));
                    obj.setPets(cursor.getString(cursor.getColumnIndex(DatabaseConfig.AnimalTable.PETS)));


                    // Name and category are read again here because they form the path of every
                    // image URL for this animal.
                    String animalName = cursor.getString(cursor.getColumnIndex(DatabaseConfig.AnimalTable.ANIMAL_NAME));
                    String animalCategory = cursor.getString(cursor.getColumnIndex(DatabaseConfig.AnimalTable.CATEGORY));

                    //URL
                    String urlPrefix = Globals.BASE_URL + animalCategory + "/" + animalName;
                    obj.setAnimalLogo(urlPrefix + "/thumb.jpg");

                    JSONArray jsonArray = new JSONArray();
                    int imagesCount = cursor.getInt(cursor.getColumnIndex(DatabaseConfig.AnimalTable.IMAGES_COUNT));

                    // One object with a "url" key per image, numbered from 1: an ImagesCount of 3
                    // gives URLs ending in "/a (1).jpg", "/a (2).jpg" and "/a (3).jpg", and a
                    // count of 0 leaves the array empty.
                    for (int j = 0; j < imagesCount; j++) {
                        JSONObject urlObj = new JSONObject();
                        try {
                            urlObj.put("url", urlPrefix + "/a (" + (j + 1) + ").jpg");

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        jsonArray.put(urlObj);
                    }

                    // The image list is kept on the Animal as the array's JSON text, so readers
                    // must parse it back to get the URLs.
                    obj.setImagesURL(jsonArray.toString());

                    animals.add(obj);

                }
                cursor.close();
            }

        }
        return animals;
    }

}
