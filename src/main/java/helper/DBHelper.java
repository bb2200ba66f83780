/*
 * Opens radio.db at version 1 and keeps one writable handle for the app's two tables: a wide about
 * table of config columns and a recent table keyed by item id.
 */
package helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import item.ItemRadio;

/**
 * The app's database: the about row of the server config and the recently played items.
 */
public class DBHelper extends SQLiteOpenHelper {
    /**
     * Opened once in the constructor and reused by every query.
     */
    public SQLiteDatabase db;

    public DBHelper(Context context) {
        super(context, "radio.db", null, 1);
        // Opening it here runs onCreate the first time the database file does not exist.
        db = getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE about (email TEXT, author TEXT, contact TEXT, website TEXT, description TEXT,"
                + " developed TEXT, ad_pub TEXT, start_app_id TEXT, iron_app_id TEXT, wortise_app_id TEXT, ad_banner TEXT,"
                + " ad_inter TEXT, ad_native TEXT, isbanner TEXT, isinter TEXT, isNative TEXT, click INTEGER, islanguage TEXT)");
        // id is the primary key, so each item has at most one row; nothing limits how many rows
        // are kept.
        db.execSQL("CREATE TABLE recent (id TEXT PRIMARY KEY, name TEXT, url TEXT, image TEXT, info TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    // Replacing the row moves a replayed item to the top
    public void addToRecent(ItemRadio item) {
        ContentValues values = new ContentValues();
        values.put("id", item.id);
        values.put("name", item.name);
        values.put("url", item.url);
        values.put("image", item.image);
        values.put("info", item.info);
        // CONFLICT_REPLACE deletes the old row and inserts a new one with a higher rowid. For
        // example, replaying item 7 after playing 7 and then 9 puts 7 above 9.
        db.insertWithOnConflict("recent", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    // Newest first
    public ArrayList<ItemRadio> getRecent() {
        ArrayList<ItemRadio> list = new ArrayList<>();
        // Ordering by rowid DESC depends on that fresh rowid; the cursor closes through
        // try-with-resources.
        try (Cursor c = db.query("recent", new String[]{"id", "name", "url", "image", "info"}, null, null, null, null, "rowid DESC")) {
            while (c.moveToNext()) {
                // Columns come back in projection order: index 0 is id and index 4 is info.
                list.add(new ItemRadio(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4)));
            }
        }
        return list;
    }
}
