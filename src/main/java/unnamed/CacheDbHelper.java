/*
 * Defines the SQLite schema for a local cache database. When the database file does not yet exist,
 * SQLiteOpenHelper calls onCreate once. onCreate builds three tables: cached responses by key,
 * search keywords with a time, and website URLs with a check flag. It then adds a unique index on
 * the keyword column.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CacheDbHelper extends SQLiteOpenHelper {

    /**
     * The null cursor factory selects the default cursor; the version number decides whether
     * SQLiteOpenHelper runs onCreate or onUpgrade when the database is opened.
     */
    public CacheDbHelper(Context context, String name, int version) {
        super(context, name, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        StringBuilder sb = new StringBuilder();
        // The columns after _id have no declared type, so SQLite gives them no type affinity and
        // stores each value with whatever type it was inserted as.
        sb.append("create table ").append("cache").append("(")
                .append("_id").append(" integer primary key autoincrement ,")
                .append("cachekey").append(",")
                .append("createtime").append(",")
                .append("responsevalue")
                .append(")");

        StringBuilder sb2 = new StringBuilder();
        sb2.append("create table ").append("search_info").append("(")
                .append("_id").append(" integer primary key autoincrement , ")
                .append("keyword").append(",")
                .append("time")
                .append(")");

        StringBuilder sb3 = new StringBuilder();
        sb3.append("create table ").append("website").append("(")
                .append("_id").append(" integer primary key autoincrement ,")
                .append("SearchUrl").append(",")
                .append("isCheck")
                .append(")");

        // The tables are created before the index, because the CREATE INDEX statement refers to
        // search_info and fails if that table does not exist yet.
        db.execSQL(sb.toString());
        db.execSQL(sb2.toString());
        db.execSQL(sb3.toString());
        StringBuilder sb4 = new StringBuilder();
        // The unique index makes an insert of a keyword that is already stored fail with a
        // constraint error, so each search keyword is kept at most once.
        sb4.append("CREATE UNIQUE INDEX ").append("keyword_index")
                .append(" ON ").append("search_info").append("(")
                .append("keyword").append(");");
        db.execSQL(sb4.toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion < newVersion) {
            for (int i = (oldVersion + 1); i <= newVersion; i++) {

            }
        }

    }

}
