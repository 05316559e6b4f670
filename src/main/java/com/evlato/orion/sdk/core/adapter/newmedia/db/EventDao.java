/*
 * Stores, looks up, updates and deletes rows in the SQLite table defined by EventDbHelper, through
 * one process-wide instance that getInstance creates lazily. Each method opens the database from
 * the shared helper, runs a single query or write, and closes the database before returning, so no
 * connection is left open between calls. Existence checks, lookups and status updates address rows
 * by dataId; deletion alone uses the row id. queryAllEvents returns the rows of one status, oldest
 * created_time first.
 */
package com.evlato.orion.sdk.core.adapter.newmedia.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class EventDao {

    /**
     * Built from the application context, so the helper does not keep a reference to whatever
     * short-lived context was passed to getInstance.
     */
    private final EventDbHelper dbHelper;
    /**
     * volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile EventDao instance;

    private EventDao(Context context) {
        dbHelper = new EventDbHelper(context.getApplicationContext());
    }


    /**
     * Double-checked locking. The unlocked check skips synchronization once the instance exists.
     * The second check, inside the lock, stops two threads that both saw null from building two
     * instances. Only the first caller's context is used; contexts passed later are ignored.
     */
    public static EventDao getInstance(Context context) {
        if (instance == null) {
            synchronized (EventDao.class) {
                if (instance == null) {
                    instance = new EventDao(context);
                }
            }
        }
        return instance;
    }

    /**
     * Deletes by primary key and returns the number of rows removed, which is 0 when no row has
     * that id.
     */
    public int deleteEvent(int id) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int result = db.delete(EventDbHelper.TABLE_NAME, "id = ?",
                new String[]{String.valueOf(id)});
        db.close();
        return result;
    }

    /**
     * Returns the first row whose data_id matches, or null if there is none. If several rows share
     * a dataId, which one comes first is not fixed, because no ordering is given.
     */
    public Event getEventByDataId(int dataId) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        String selection = EventDbHelper.COLUMN_DATA_ID + " = ?";
        String[] selectionArgs = new String[]{String.valueOf(dataId)};
        Cursor cursor = db.query(EventDbHelper.TABLE_NAME, null, selection, selectionArgs, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            Event event = new Event();
            // getColumnIndex returns -1 for an unknown name; all nine names are declared in the
            // CREATE statement, so each one resolves.
            event.setId(cursor.getInt(cursor.getColumnIndex(EventDbHelper.COLUMN_ID)));
            event.setMediaId(cursor.getInt(cursor.getColumnIndex(EventDbHelper.COLUMN_MEDIA_ID)));
            event.setDataId(cursor.getInt(cursor.getColumnIndex(EventDbHelper.COLUMN_DATA_ID)));
            event.setEventName(cursor.getString(cursor.getColumnIndex(EventDbHelper.COLUMN_EVENT_NAME)));
            event.setEventData(cursor.getString(cursor.getColumnIndex(EventDbHelper.COLUMN_EVENT_DATA)));
            event.setCreatedTime(cursor.getString(cursor.getColumnIndex(EventDbHelper.COLUMN_CREATED_TIME)));
            event.setStatus(cursor.getInt(cursor.getColumnIndex(EventDbHelper.COLUMN_STATUS)));
            event.setCallbackChannel(cursor.getString(cursor.getColumnIndex(EventDbHelper.COLUMN_BACK_CHANNEL)));
            event.setRequestId(cursor.getString(cursor.getColumnIndex(EventDbHelper.COLUMN_REQUEST_ID)));
            cursor.close();
            db.close();
            return event;
        }
        if (cursor != null) {
            cursor.close();
        }
        db.close();
        return null;

    }

    /**
     * Writes one row and lets AUTOINCREMENT assign id. Nothing makes data_id unique, so a caller
     * that wants one row per dataId has to check isDataIdExists first.
     */
    public void insertEvent(int mediaId, int dataId, String eventName, String eventData, String createdTime, int status, String backChannel, String requestId) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(EventDbHelper.COLUMN_MEDIA_ID, mediaId);
        values.put(EventDbHelper.COLUMN_DATA_ID, dataId);
        values.put(EventDbHelper.COLUMN_EVENT_NAME, eventName);
        values.put(EventDbHelper.COLUMN_EVENT_DATA, eventData);
        values.put(EventDbHelper.COLUMN_CREATED_TIME, createdTime);
        values.put(EventDbHelper.COLUMN_STATUS, status);
        values.put(EventDbHelper.COLUMN_BACK_CHANNEL, backChannel);
        values.put(EventDbHelper.COLUMN_REQUEST_ID, requestId);
        db.insert(EventDbHelper.TABLE_NAME, null, values);
        db.close();
    }


    public boolean isDataIdExists(int dataId) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        String dataIdStr = String.valueOf(dataId);
        String[] columns = {EventDbHelper.COLUMN_DATA_ID};
        String selection = EventDbHelper.COLUMN_DATA_ID + " = ?";
        String[] selectionArgs = {dataIdStr};
        // Reads only data_id, with a limit of "1", so getCount is either 0 or 1.
        Cursor cursor = db.query(EventDbHelper.TABLE_NAME, columns, selection, selectionArgs, null, null, null, "1");
        boolean exists = cursor.getCount() > 0;
        cursor.close();
        db.close();
        return exists;
    }

    /**
     * Returns every row with the given status and never returns null; the list is empty when no
     * row matches.
     */
    public List<Event> queryAllEvents(int status) {
        List<Event> eventList = new ArrayList<>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        String selection = EventDbHelper.COLUMN_STATUS + " = ?";
        String[] selectionArgs = {String.valueOf(status)};
        // This is a text comparison, so created_time values must use a fixed-width, year-first
        // format for the order to be oldest first.
        String orderBy = EventDbHelper.COLUMN_CREATED_TIME + " ASC";
        Cursor cursor = db.query(EventDbHelper.TABLE_NAME, null, selection, selectionArgs, null, null, orderBy);
        while (cursor.moveToNext()) {
            int id = cursor.getInt(cursor.getColumnIndex(EventDbHelper.COLUMN_ID));
            int mediaId = cursor.getInt(cursor.getColumnIndex(EventDbHelper.COLUMN_MEDIA_ID));
            int dataId = cursor.getInt(cursor.getColumnIndex(EventDbHelper.COLUMN_DATA_ID));
            String eventName = cursor.getString(cursor.getColumnIndex(EventDbHelper.COLUMN_EVENT_NAME));
            String eventData = cursor.getString(cursor.getColumnIndex(EventDbHelper.COLUMN_EVENT_DATA));
            String createdTime = cursor.getString(cursor.getColumnIndex(EventDbHelper.COLUMN_CREATED_TIME));
            String backChannel = cursor.getString(cursor.getColumnIndex(EventDbHelper.COLUMN_BACK_CHANNEL));
            String requestId = cursor.getString(cursor.getColumnIndex(EventDbHelper.COLUMN_REQUEST_ID));
            // The status argument is reused instead of reading the column; the selection
            // guarantees that every returned row has that value.
            Event event = new Event(id, mediaId, dataId, eventName, eventData, createdTime, status, backChannel, requestId);
            eventList.add(event);
        }
        cursor.close();
        db.close();
        return eventList;
    }

    /**
     * Sets the status on every row with this dataId, not just one. The long is turned into text
     * for the bind, so for example 42L becomes "42" and matches rows that stored the int 42.
     */
    public void updateEvent(long dataId, int status) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(EventDbHelper.COLUMN_STATUS, status);
        String selection = EventDbHelper.COLUMN_DATA_ID + " = ?";
        String[] selectionArgs = {String.valueOf(dataId)};
        db.update(EventDbHelper.TABLE_NAME, values, selection, selectionArgs);
        db.close();
    }
}
