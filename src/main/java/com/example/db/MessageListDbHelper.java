/*
 * SQLite helper for the local database at version 1. The first open creates both tables, and
 * getInstance hands out one shared helper.
 */
package com.example.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 本地数据库: 购物车(shoppingCar)和搜索历史(hot)
 */
public class MessageListDbHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "message_list.db";
    private static MessageListDbHelper instance;

    public MessageListDbHelper(Context context) {
        super(context, DB_NAME, null, 1);
    }

    public static synchronized MessageListDbHelper getInstance(Context context) {
        if (instance == null) {
            // Using the application context keeps the shared helper from holding on to an
            // activity.
            instance = new MessageListDbHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every column is TEXT, including num and price, so values are stored and read back as
        // strings.
        db.execSQL("create table shoppingCar(token TEXT, product_id TEXT, num TEXT, price TEXT, old_price TEXT, name TEXT, sku TEXT, ready TEXT, market_price TEXT, cover_url TEXT)");
        db.execSQL("create table hot(tv TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
