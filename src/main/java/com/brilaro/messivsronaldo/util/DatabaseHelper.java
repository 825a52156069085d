/*
 * Opens a read-only SQLite database that is copied once from the app's assets into the app's
 * database directory, and routes queries and writes through it. createDataBase must run before
 * openDataBase. It checks whether the file opens; if not, it lets SQLiteOpenHelper create the file
 * and then overwrites it byte for byte from the asset of the same name. Reads use the read-only
 * handle in myDataBase, and each insert, update or delete swaps that handle for the helper's
 * writable connection, which later reads then reuse.
 */
package com.brilaro.messivsronaldo.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * SQL Lite Database model, backed by a prebuilt database shipped in the assets.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Static and reassigned by every constructor, so all instances share the last directory
     * computed. checkDataBase, copyDataBase and openDataBase all build their path as DB_PATH +
     * DB_NAME.
     */
    static String DB_PATH;

    private static String DB_NAME = "messivsronaldo";

    private SQLiteDatabase myDataBase;
    private final Context myContext;

    /**
     * Constructor
     * Takes and keeps a reference of the passed context in order to access to the application assets and resources.
     */
    public DatabaseHelper(Context context) {
        super(context, DB_NAME, null, 1);
        this.myContext = context;
        // Takes the parent directory of the database file and appends a slash, so DB_PATH +
        // DB_NAME names the file itself.
        DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
    }

    /**
     * Creates a empty database on the system and rewrites it with your own database.
     */
    public void createDataBase() throws IOException {
        boolean dbExist = checkDataBase();
        if (dbExist) {
            //do nothing - database already exist
        } else {
            //By calling this method and empty database will be created into the default system path of your application so we are gonna be able to overwrite that database with our database.
            this.getReadableDatabase();
            // The empty database's connection is closed before the copy overwrites its file.
            this.close();
            try {
                copyDataBase();
            } catch (IOException e) {
                // The IOException is rethrown as an Error, so it is not caught by callers that
                // catch the declared IOException.
                throw new Error("Error copying database");
            }
        }
    }

    /**
     * Check if the database already exist to avoid re-copying the file each time you open the application.
     *
     * @return true if it exists, false if it doesn't
     */
    private boolean checkDataBase() {
        SQLiteDatabase checkDB = null;
        try {
            String myPath = DB_PATH + DB_NAME;
            // Any SQLiteException on opening, including a file that is missing or is not a
            // database, leaves checkDB null, which counts as no database.
            checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
        } catch (SQLiteException e) {
            //database does't exist yet.
        }
        if (checkDB != null) {
            checkDB.close();
        }
        return checkDB != null ? true : false;
    }

    /**
     * Copies your database from your local assets-folder to the just created empty database in the system folder, from where it can be accessed and handled.
     * This is done by transfering bytestream.
     */
    private void copyDataBase() throws IOException {
        //Open your local db as the input stream
        InputStream myInput = myContext.getAssets().open(DB_NAME);
        // Path to the just created empty db
        String outFileName = DB_PATH + DB_NAME;
        //Open the empty db as the output stream
        OutputStream myOutput = new FileOutputStream(outFileName);
        //transfer bytes from the inputfile to the outputfile
        byte[] buffer = new byte[1024];
        int length;
        // Copies up to 1024 bytes at a time until read returns -1 at the end of the stream; a
        // 2500-byte asset takes three writes of 1024, 1024 and 452 bytes.
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }
        //Close the streams
        myOutput.flush();
        myOutput.close();
        myInput.close();
    }

    public void openDataBase() throws SQLException {
        //Open the database
        String myPath = DB_PATH + DB_NAME;
        // Must be called before select_query or executeSQL, which use myDataBase directly and
        // throw NullPointerException while it is null.
        myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
    }

    @Override
    public synchronized void close() {
        // Closes the handle opened by openDataBase as well as the helper's own connection.
        if (myDataBase != null)
            myDataBase.close();
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public Cursor select_query(String table, String[] columns, String selection,
                               String[] selectionArgs, String groupBy, String having,
                               String orderBy) {
        return myDataBase.query(table, columns, selection, selectionArgs, groupBy, having,
                orderBy);
    }

    public void update_query(String table, ContentValues data, String selection,
                             String[] selectionArgs) {
        // A read-only handle is closed before the helper's writable connection replaces it in
        // myDataBase.
        if (myDataBase != null && myDataBase.isReadOnly())
            myDataBase.close();
        myDataBase = this.getWritableDatabase();
        myDataBase.update(table, data, selection, selectionArgs);
    }

    public void insert_query(String table, ContentValues data) {
        if (myDataBase != null && myDataBase.isReadOnly())
            myDataBase.close();
        myDataBase = this.getWritableDatabase();
        myDataBase.insert(table, null, data);
    }

    public void delete_query(String table, ContentValues data, String selection,
                             String[] selectionArgs) {
        if (myDataBase != null && myDataBase.isReadOnly())
            myDataBase.close();
        myDataBase = this.getWritableDatabase();
        // The data argument is not passed on; only selection and selectionArgs choose the rows to
        // delete.
        myDataBase.delete(table, selection, selectionArgs);
    }

    public Cursor executeSQL(String SQL) {
        // Runs raw SQL with no bound arguments against whatever handle myDataBase holds at the
        // time.
        return myDataBase.rawQuery(SQL, null);
    }

}
