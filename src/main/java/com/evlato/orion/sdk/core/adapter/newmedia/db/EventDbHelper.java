package com.evlato.orion.sdk.core.adapter.newmedia.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.evlato.sdk.core.utils.LogHelper;

public class EventDbHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "event.db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade, which here only logs, so in this code
     * the schema is built only through onCreate on a fresh database.
     */
    public static final int DATABASE_VERSION = 1;

    public static final String TABLE_NAME = "event_table";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_MEDIA_ID = "media_id";
    public static final String COLUMN_DATA_ID = "data_id";
    public static final String COLUMN_EVENT_NAME = "event_name";
    public static final String COLUMN_EVENT_DATA = "event_data";
    public static final String COLUMN_CREATED_TIME = "created_time";

    /**
     * The stored column name is call_channel; queries reach it only through this constant.
     */
    public static final String COLUMN_BACK_CHANNEL = "call_channel";
    public static final String COLUMN_REQUEST_ID = "request_Id"; // 事件请求的requestId
    public static final String COLUMN_STATUS = "status"; // 0 等待上报，1 上报成功，2 上报失败

    /**
     * created_time is declared DATETIME, which SQLite gives NUMERIC affinity; values that don't
     * look like numbers are stored as text.
     */
    private static final String SQL_CREATE_TABLE =
            "CREATE TABLE " + TABLE_NAME + " (" +
                    COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    COLUMN_MEDIA_ID + " INTEGER, " +
                    COLUMN_DATA_ID + " INTEGER, " +
                    COLUMN_EVENT_NAME + " TEXT, " +
                    COLUMN_EVENT_DATA + " TEXT, " +
                    COLUMN_CREATED_TIME + " DATETIME," +
                    COLUMN_BACK_CHANNEL + " TEXT, " +
                    COLUMN_REQUEST_ID + " TEXT, " +
                    COLUMN_STATUS + " INTEGER" + " )";


    public EventDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * 在创建表时就添加所有必要字段（简化后续处理）
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // 创建表时就包含所有字段，避免后续添加字段的问题
        db.execSQL(SQL_CREATE_TABLE);

        // 添加后续需要的字段（通过ALTER语句，确保兼容性）
        addNewColumnsIfNotExists(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LogHelper.log("数据库从版本" + oldVersion + "升级到" + newVersion);
    }

    /**
     * SQLiteOpenHelper's default onDowngrade throws, so this override lets an older build open a
     * newer database file without failing.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // 降级处理：只记录，不执行破坏性操作
        LogHelper.log("数据库从版本" + oldVersion + "降级到" + newVersion + "，已兼容不闪退");
    }

    /**
     * 添加表中缺少的新字段
     */
    private void addNewColumnsIfNotExists(SQLiteDatabase db) {
        // 需要添加的新字段列表
        String[] newColumns = {
                COLUMN_BACK_CHANNEL + " TEXT DEFAULT ''",
                COLUMN_REQUEST_ID + " TEXT DEFAULT ''"
        };

        for (String column : newColumns) {
            // Takes the text before the first space, so "call_channel TEXT DEFAULT ''" gives
            // call_channel.
            String columnName = column.split(" ")[0];
            // Both listed columns are already in SQL_CREATE_TABLE, so on a fresh create this check
            // finds them and no ALTER runs.
            if (!isColumnExists(db, TABLE_NAME, columnName)) {
                String sql = "ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + column + ";";
                db.execSQL(sql);
            }
        }
    }

    /**
     * 检查列是否存在
     */
    private boolean isColumnExists(SQLiteDatabase db, String tableName, String columnName) {
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("PRAGMA table_info(" + tableName + ")", null);
            while (cursor.moveToNext()) {
                String name = cursor.getString(cursor.getColumnIndex("name"));
                if (columnName.equals(name)) {
                    return true;
                }
            }
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
