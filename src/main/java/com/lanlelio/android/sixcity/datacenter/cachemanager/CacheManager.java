/*
 * Stores Java-serialized response objects in a SQLite table named cache and keeps a history of
 * search keywords in a table named search_info. Each cache row is keyed by a string and stamped
 * with a creation time in milliseconds. Callers reach it through the lazily created getInstance
 * singleton, whose static helper supplies database handles. Each operation puts a handle from the
 * helper into the shared database field, runs its SQL and closes the handle at the end of its
 * normal path. saveCache and loadCache turn objects into bytes and back through serialize and
 * deserialize, and loadCache yields null for a missing, expired or unreadable entry.
 */
package com.lanlelio.android.sixcity.datacenter.cachemanager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import com.lanlelio.android.sixcity.LanlelioApp;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import unnamed.CacheDbHelper;

@SuppressLint("SimpleDateFormat")
public class CacheManager {

    /**
     * Created on the first getInstance call and reused after that.
     */
    private static CacheManager instance;
    /**
     * Every operation reassigns this before use, so no method relies on a handle that another
     * method left open.
     */
    private SQLiteDatabase database;
    /**
     * Static, so only the first CacheManager built creates the helper; later instances reuse it
     * and ignore their own context.
     */
    private static CacheDbHelper helper;

    public CacheManager(Context context) {
        if (helper == null)
            helper = new CacheDbHelper(context, "cache_db", 1);
    }

    /**
     * Builds the instance with the object returned by LanlelioApp.getInstance() as its context.
     */
    public static CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager(LanlelioApp.getInstance());
        }
        return instance;
    }

    /**
     * Query data according to key
     *
     * @param key     Cache key
     * @param columns Database column
     * @param db      SQLiteDatabase
     * @return Cursor
     */
    private Cursor queryByKey(String key, String[] columns, SQLiteDatabase db) {
        // Matches rows whose cachekey equals key, passed as a bound argument; the caller must
        // close the returned cursor.
        return db.query("cache", columns,
                "cachekey=?", new String[]{key}, null, null, null);
    }

    /**
     * Save a search keyword with the current time
     *
     * @param text Keyword
     */
    @SuppressLint("SimpleDateFormat")
    public void saveSearchKeyword(String text) {
        database = helper.getWritableDatabase();
        // Fixed-width digits from year down to second, so sorting this text in descending order
        // lists the newest keyword first.
        String sysTime = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        StringBuilder sql = new StringBuilder();
        // Both values are bound as parameters rather than spliced into the SQL text, so quotes in
        // the keyword cannot break the statement.
        sql.append("REPLACE INTO ").append("search_info").append(" (")
                .append("keyword").append(", ").append("time").append(") VALUES (?, ?);");
        database.execSQL(sql.toString(), new Object[]{text, sysTime});
        database.close();
    }

    /**
     * Saved search keywords, newest first, optionally filtered
     *
     * @param keyword Filter text
     * @return Keywords
     */
    public ArrayList<String> searchKeywords(String keyword) {
        database = helper.getReadableDatabase();
        StringBuilder sql = new StringBuilder();
        sql.append("SELECT ").append("keyword").append(" FROM ").append("search_info");
        String[] args = null;
        // A null or empty filter returns every saved keyword, newest first.
        if (TextUtils.isEmpty(keyword)) {
            sql.append(" ORDER BY ").append("time").append(" DESC;");
        } else {
            sql.append(" WHERE ").append("keyword").append(" LIKE ?")
                    .append(" ORDER BY ").append("time").append(" DESC;");
            // Wraps the filter in % so LIKE matches it anywhere: "shoe" becomes "%shoe%" and
            // matches "red shoes". Any % or _ in the user's text still acts as a wildcard.
            args = new String[]{"%" + keyword + "%"};
        }
        ArrayList<String> searchKeys = new ArrayList<>();
        // A SQLiteException is swallowed, and the keywords read so far are returned; this may be
        // an empty list.
        try {
            Cursor cursor = database.rawQuery(sql.toString(), args);
            while (cursor.moveToNext()) {
                // Column 0 is keyword, the only column selected.
                String key = cursor.getString(0);
                searchKeys.add(key);
            }
            cursor.close();
            database.close();
        } catch (SQLiteException e) {
        }
        return searchKeys;
    }

    public void clearSearchHistory() {
        database = helper.getWritableDatabase();
        StringBuilder sb = new StringBuilder();
        sb.append("DELETE FROM ").append("search_info").append(";");
        database.execSQL(sb.toString());
        // Runs on the same open handle before it is closed. It sets the AUTOINCREMENT counter
        // recorded for search_info back to zero, so new rows are numbered from 1 again. If
        // sqlite_sequence has no row for that table, the update changes nothing.
        resetSearchSequence(database);
        database.close();
    }

    private void resetSearchSequence(SQLiteDatabase db) {
        db.execSQL("update sqlite_sequence set seq=0 where name='search_info'");
    }

    /**
     * Save cache data
     *
     * @param objectData Data
     * @param cacheKey   Cache key
     */
    public void saveCache(Object objectData, String cacheKey) {
        // Looks up cacheKey first to choose between updating the existing row and inserting a new
        // one.
        database = helper.getReadableDatabase();
        String[] columns = new String[]{"responsevalue"};
        Cursor cursor = queryByKey(cacheKey, columns, database);

        boolean isCache = cursor.moveToFirst();
        cursor.close();
        // When serialize returns null, nothing is written.
        byte[] dataBytes = serialize(objectData);
        if (dataBytes != null) {
            if (isCache) {
                StringBuilder builder = new StringBuilder();
                builder.append("UPDATE ").append("cache").append(" SET ")
                        .append("responsevalue").append("=?,").append("createtime")
                        .append("=? WHERE ").append("cachekey").append("=?");
                // Replaces the bytes and resets createtime to now, so the entry's age as loadCache
                // measures it starts again from zero.
                database.execSQL(builder.toString(), new Object[]{dataBytes, System.currentTimeMillis(), cacheKey});
            } else {
                StringBuilder builder = new StringBuilder();
                // Positional insert that depends on the table's column order. The first column is
                // left null, followed by cachekey, createtime in milliseconds and responsevalue,
                // in the same order as the argument array.
                builder.append("INSERT INTO ").append("cache").append(" VALUES (null,?,?,?)");
                database.execSQL(builder.toString(), new Object[]{cacheKey, System.currentTimeMillis(), dataBytes});
            }
            database.close();
        }
    }

    /**
     * Object to byte array
     *
     * @param object Object
     * @return byte[], or null if the object can't be written
     */
    public static byte[] serialize(Object object) {
        // Writes the whole object graph into memory with ObjectOutputStream. Any object in the
        // graph that is not Serializable raises NotSerializableException, which is an IOException,
        // and null is returned.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = null;
        byte[] bytes = null;
        try {
            oos = new ObjectOutputStream(baos);
            oos.writeObject(object);
        } catch (IOException e) {
            // The finally block still closes the stream before this null is returned.
            return bytes;
        } finally {
            try {
                oos.close();
            } catch (IOException e) {
            }
        }
        // Read only after close, which flushes the object stream's buffered bytes into baos.
        bytes = baos.toByteArray();
        return bytes;
    }

    /**
     * Load cache data
     *
     * @param cacheKey      Cache key
     * @param validCacheDay The time of cache is valid
     */
    public Object loadCache(String cacheKey, long validCacheDay) {
        database = helper.getReadableDatabase();
        String[] columns = new String[]{"createtime", "responsevalue"};
        Cursor cursor = queryByKey(cacheKey, columns, database);
        boolean isCache = cursor.moveToFirst();
        byte[] responseByte = null;
        if (isCache) {//if has cache?
            // Age is now minus the stored createtime, compared in milliseconds against
            // validCacheDay. An entry stored 5000 ms ago with a limit of 60000 is returned, while
            // a limit of 0 makes every entry a miss.
            long subTime = System.currentTimeMillis() - cursor.getLong(0);
            if (subTime < validCacheDay)
                responseByte = cursor.getBlob(1);
        }

        cursor.close();
        database.close();
        // deserialize returns null for null bytes, so a missing row and an expired row both yield
        // null.
        return deserialize(responseByte);
    }

    /**
     * Byte array to object
     *
     * @param bytes Byte array
     * @return object
     */
    public static Object deserialize(byte[] bytes) {
        // Returns null for null input and for any exception while reading, such as corrupt bytes
        // or a class that cannot be found.
        Object object = null;
        if (bytes != null) {
            ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
            ObjectInputStream ois = null;
            try {
                ois = new ObjectInputStream(bais);
                object = ois.readObject();
            } catch (Exception e) {

            } finally {
                try {
                    ois.close();
                } catch (Throwable e) {
                }
            }
        }
        return object;
    }

}
