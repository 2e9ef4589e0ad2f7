/*
 * Keeps the app's animal records in a prebuilt SQLite file, copied from the app assets into the
 * app's database folder and then read with raw queries. createDataBase must run before any query:
 * it copies the asset only when opening an existing file fails. Each query opens its own
 * connection into the shared sqLiteDatabase field, maps rows of the Animals table by column name,
 * and closes all connections before returning.
 */
package com.az.animals.database;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.az.animals.enitity.Animal;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SQLHelper extends SQLiteOpenHelper {
    /**
     * Hard-coded path of the app's private database folder; the annotation only silences lint's
     * warning about a literal /data/data path. Every open, copy and delete here builds its path
     * from it.
     */
    @SuppressLint("SdCardPath")
    private static String DB_PATH = "/data/data/com.az.animals/databases/";

    private static final String DATABASE_NAME = "";
    /**
     * Passed to the helper as the schema version; because onUpgrade does nothing, raising it runs
     * no migration on an existing file.
     */
    private static final int SCHEMA_VERSION = 1;
    final Context myContext;
    /**
     * Set by openDataBase and closed by close; each openDataBase call replaces the reference it
     * held before.
     */
    public SQLiteDatabase sqLiteDatabase;

    /**
     * Table and column names; insertData also uses these same strings as JSON keys, so a renamed
     * column must match in both the database file and the incoming JSON.
     */
    private final String Animals = "Animals";
    private final String Africa = "Africa";
    private final String AnimalDetails = "AnimalDetails";
    private final String AnimalLogo = "AnimalLogo";
    private final String AnimalName = "AnimalName";
    private final String Antarctica = "Antarctica";
    private final String ArcticOcean = "ArcticOcean";
    private final String AtlanticOcean = "AtlanticOcean";
    private final String Australia = "Australia";
    private final String Canada = "Canada";
    private final String Category = "Category";
    private final String Description = "Description";
    private final String EndargName2 = "EndargName2";
    private final String EurasiaAsia = "EurasiaAsia";
    private final String Europe = "Europe";
    private final String GroupName2 = "GroupName2";
    private final String ImagesURL = "ImagesURL";
    private final String IndianOcean = "IndianOcean";
    private final String NorthAmerica = "NorthAmerica";
    private final String PacificOcean = "PacificOcean";
    private final String ScientifcName = "ScientifcName";
    private final String SouthAmerica = "SouthAmerica";

    public SQLHelper(Context context) {
        super(context, DATABASE_NAME, null, SCHEMA_VERSION);
        myContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Installs the database once: if an existing file opens, nothing is copied, so an installed
     * file is kept even when the asset changes.
     */
    public void createDataBase() throws IOException {
        boolean dbExist = checkDatabase();
        if (dbExist) {
            Log.d("TAG", "Already Exist");
        } else {
            // Makes the helper create the database file and its folder, so the FileOutputStream in
            // copyDataBase has a directory to write into; the copy then overwrites that file.
            getReadableDatabase();
            try {
                copyDataBase();
            } catch (IOException e) {
                // A copy failure surfaces as an unchecked Error, not as the declared IOException.
                throw new Error("Error Copying Database");
            }
        }

    }

    /**
     * Counts the file as present when it opens read-write; an open failure is logged and counted
     * as absent. The test connection is closed at once.
     */
    private boolean checkDatabase() {
        SQLiteDatabase checkDatabase = null;
        try {
            checkDatabase = SQLiteDatabase.openDatabase(DB_PATH
                    + DATABASE_NAME, null, SQLiteDatabase.OPEN_READWRITE);
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
        if (checkDatabase != null) {
            checkDatabase.close();
        }
        return checkDatabase != null;
    }

    /**
     * Deletes the installed file directly and logs whether that succeeded; if no file exists
     * nothing happens. A later createDataBase then copies the asset again.
     */
    public void DeleteDataBase() {
        File mFile = new File(DB_PATH + DATABASE_NAME);
        if (mFile.exists())
            Log.d("TAG", "File Deleted = " + mFile.delete());
    }

    private void copyDataBase() throws IOException {
        //Open your local db as the input stream
        InputStream myInput = myContext.getAssets().open(DATABASE_NAME);
        String outFileName = DB_PATH + DATABASE_NAME;
        OutputStream myOutput = new FileOutputStream(outFileName);
        // Copies in 1024-byte chunks; read returns -1 at end of stream, which ends the loop, and
        // only the first length bytes are written because the last chunk is usually shorter.
        byte[] buffer = new byte[1024];
        int length;
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }
        myOutput.flush();
        myOutput.close();
        myInput.close();
    }

    /**
     * Opens the installed file by path, not through the helper's own connection; a missing or
     * unreadable file throws SQLiteException, a subclass of SQLException.
     */
    public void openDataBase() throws SQLException {
        String myPath = DB_PATH + DATABASE_NAME;

        sqLiteDatabase = SQLiteDatabase.openDatabase(myPath, null,
                SQLiteDatabase.OPEN_READWRITE);

    }

    /**
     * Closes the connection from openDataBase, then through the super call any connection the
     * helper opened itself, such as the one from getReadableDatabase in createDataBase.
     */
    @Override
    public synchronized void close() {
        if (sqLiteDatabase != null)
            sqLiteDatabase.close();
        super.close();

    }

    /**
     * Returns matching Animals rows sorted by AnimalName ascending. searchtype picks the filter: 0
     * Category equals text, 1 ScientifcName starts with text, 2 GroupName2 equals text, 3 the
     * column named by colname holds 'A', 4 EndargName2 equals text. text is ignored for type 3 and
     * colname for the others; any other searchtype leaves cursor null and returns an empty list.
     */
    public ArrayList<Animal> getAnimalsByCategory(String text, int searchtype, String colname) {
        openDataBase();
        Cursor cursor = null;
        switch (searchtype) {
            case 0:
                cursor = sqLiteDatabase.rawQuery("SELECT * FROM " + Animals + " WHERE "
                        + Category + "=? ORDER BY " + AnimalName + " ASC", new String[]{text});
                break;
            // Prefix match: text "Panth" becomes the pattern "Panth%", matching "Panthera leo"; a
            // % or _ inside text still acts as a wildcard.
            case 1:
                cursor = sqLiteDatabase.rawQuery("SELECT * FROM " + Animals + " WHERE "
                        + ScientifcName + " LIKE ? ORDER BY " + AnimalName + " ASC", new String[]{text + "%"});
                break;
            case 2:
                cursor = sqLiteDatabase.rawQuery("SELECT * FROM " + Animals + " WHERE "
                        + GroupName2 + "=? ORDER BY " + AnimalName + " ASC", new String[]{text});
                break;
            // colname is placed into the SQL text, not bound, so it must be exactly one of the
            // region column names such as Africa or PacificOcean.
            case 3:
                // colname is a region column; 'A' marks the animal as present there
                cursor = sqLiteDatabase.rawQuery("SELECT * FROM " + Animals + " WHERE "
                        + colname + "='A' ORDER BY " + AnimalName + " ASC", null);
                break;
            case 4:
                cursor = sqLiteDatabase.rawQuery("SELECT * FROM " + Animals + " WHERE "
                        + EndargName2 + "=? ORDER BY " + AnimalName + " ASC", new String[]{text});
                break;
        }
        ArrayList<Animal> animals = new ArrayList<>();
        Animal item;
        if (cursor != null) {
            // The cursor starts before the first row, so one moveToNext per pass visits each of
            // the getCount rows once.
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToNext();
                item = new Animal();

                // Columns are found by name, so their order in the table does not matter; index_id
                // and pets are not read and keep the Animal defaults.
                item.setAfrica(cursor.getString(cursor.getColumnIndex(Africa)));
                item.setAnimalDetails(cursor.getString(cursor.getColumnIndex(AnimalDetails)));
                item.setAnimalLogo(cursor.getString(cursor.getColumnIndex(AnimalLogo)));
                item.setAnimalName(cursor.getString(cursor.getColumnIndex(AnimalName)));
                item.setAntarctica(cursor.getString(cursor.getColumnIndex(Antarctica)));
                item.setArcticOcean(cursor.getString(cursor.getColumnIndex(ArcticOcean)));
                item.setAtlanticOcean(cursor.getString(cursor.getColumnIndex(AtlanticOcean)));
                item.setAustralia(cursor.getString(cursor.getColumnIndex(Australia)));
                item.setCanada(cursor.getString(cursor.getColumnIndex(Canada)));
                item.setCategory(cursor.getString(cursor.getColumnIndex(Category)));
                item.setDescription(cursor.getString(cursor.getColumnIndex(Description)));
                item.setEndargName2(cursor.getString(cursor.getColumnIndex(EndargName2)));
                item.setEurasiaAsia(cursor.getString(cursor.getColumnIndex(EurasiaAsia)));
                item.setEurope(cursor.getString(cursor.getColumnIndex(Europe)));
                item.setGroupName2(cursor.getString(cursor.getColumnIndex(GroupName2)));
                item.setImagesURL(cursor.getString(cursor.getColumnIndex(ImagesURL)));
                item.setScientifcName(cursor.getString(cursor.getColumnIndex(ScientifcName)));
                item.setIndianOcean(cursor.getString(cursor.getColumnIndex(IndianOcean)));


                item.setNorthAmerica(cursor.getString(cursor.getColumnIndex(NorthAmerica)));
                item.setPacificOcean(cursor.getString(cursor.getColumnIndex(PacificOcean)));
                item.setSouthAmerica(cursor.getString(cursor.getColumnIndex(SouthAmerica)));
                animals.add(item);
            }
            cursor.close();
        }
        // Closes the connection opened above, so each call opens and closes its own.
        close();
        return animals;
    }

    /**
     * Returns the AnimalName of every row whose name contains text anywhere, sorted ascending;
     * "ion" matches "Lion" and "Scorpion", and since SQLite LIKE ignores ASCII case, "LION"
     * matches too. No match gives an empty array.
     */
    public String[] loadSuggestion(String text) {
        Cursor cursor = null;
        openDataBase();
        String[] values = null;
        cursor = sqLiteDatabase.rawQuery("SELECT * FROM " + Animals + " WHERE "
                + AnimalName + " LIKE ?  ORDER BY " + AnimalName + " ASC", new String[]{
                "%" + text + "%"});
        if (cursor != null) {
            values = new String[cursor.getCount()];
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToNext();
                values[i] = cursor.getString(cursor.getColumnIndex(AnimalName));
            }
            cursor.close();
        }
        close();
        return values;
    }

    /**
     * The caller must call openDataBase first, because this does not open the connection and the
     * query methods close it. A missing key makes getString throw, and then nothing is inserted
     * and -1 is returned. insert returns the new row id, or -1 on failure.
     */
    public long insertData(JSONObject jsonObject) {
        ContentValues cv = null;
        try {
            cv = new ContentValues();
            // Each JSON key is the same string as its column name; getString throws on an absent
            // key and turns non-string values such as numbers into their text.
            cv.put(Africa, jsonObject.getString(Africa));
            cv.put(AnimalDetails, jsonObject.getString(AnimalDetails));
            cv.put(AnimalLogo, jsonObject.getString(AnimalLogo));
            cv.put(AnimalName, jsonObject.getString(AnimalName));
            cv.put(Antarctica, jsonObject.getString(Antarctica));
            cv.put(ArcticOcean, jsonObject.getString(ArcticOcean));
            cv.put(AtlanticOcean, jsonObject.getString(AtlanticOcean));
            cv.put(Australia, jsonObject.getString(Australia));
            cv.put(Canada, jsonObject.getString(Canada));
            cv.put(Category, jsonObject.getString(Category));
            cv.put(Description, jsonObject.getString(Description));
            cv.put(EndargName2, jsonObject.getString(EndargName2));
            cv.put(EurasiaAsia, jsonObject.getString(EurasiaAsia));
            cv.put(Europe, jsonObject.getString(Europe));
            cv.put(GroupName2, jsonObject.getString(GroupName2));
            cv.put(ImagesURL, jsonObject.getString(ImagesURL));
            cv.put(IndianOcean, jsonObject.getString(IndianOcean));
            cv.put(NorthAmerica, jsonObject.getString(NorthAmerica));
            cv.put(PacificOcean, jsonObject.getString(PacificOcean));
            cv.put(ScientifcName, jsonObject.getString(ScientifcName));
            cv.put(SouthAmerica, jsonObject.getString(SouthAmerica));
        } catch (JSONException e) {
            e.printStackTrace();
            return -1;
        }
        return sqLiteDatabase.insert(Animals, null, cv);
    }


}
