/*
 * Keeps favourite image names in a single SQLite table through SQLiteOpenHelper, which calls
 * onCreate to build the table the first time the database is opened. addImage inserts one row per
 * call, getImageId tests whether any row holds a name, and deleteImageId removes every row holding
 * it. Each method fetches its own database handle, so the calls need no set order. Adding a name
 * twice stores two rows, and one delete then clears both.
 */
package com.fenvalor.bubblewalpapr.DataBase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Keeps the favourite image names in one SQLite table.
 */
public class DatabaseHandler extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "favorites.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_FAVORITE = "favorite";
    private static final String KEY_ID = "id";
    private static final String KEY_IMAGE_NAME = "image_name";

    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_FAVORITE + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + KEY_IMAGE_NAME + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only version 1 exists: nothing to upgrade yet.
    }

    /** Returns the new row id, or -1 when the insert fails. */
    public long addImage(StoreFavoriteImageName image) {
        ContentValues values = new ContentValues();
        values.put(KEY_IMAGE_NAME, image.getImageName());
        return getWritableDatabase().insert(TABLE_FAVORITE, null, values);
    }

    /** Whether the image name is stored as a favourite. */
    public boolean getImageId(String imageName) {
        // The name is bound to the ? placeholder instead of being spliced into the SQL. Only the
        // id column is fetched, because the method needs just the row count.
        Cursor cursor = getReadableDatabase().query(TABLE_FAVORITE, new String[]{KEY_ID},
                KEY_IMAGE_NAME + " = ?", new String[]{imageName}, null, null, null);
        try {
            return cursor.getCount() > 0;
        } finally {
            // The close is in finally, so the cursor is released even when getCount throws.
            cursor.close();
        }
    }

    public void deleteImageId(String imageName) {
        getWritableDatabase().delete(TABLE_FAVORITE, KEY_IMAGE_NAME + " = ?", new String[]{imageName});
    }
}
