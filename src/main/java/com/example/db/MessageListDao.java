/*
 * Stores a shopping cart and a list of search texts in a local SQLite database, in the tables
 * shoppingCar and hot, through MessageListDbHelper. Each public method except the constructor
 * builds its own MessageListDbHelper and database handle for the call. Cart rows are matched by
 * token and product_id. Items added before login carry the text 'null' as their token, and
 * updateMessage moves them to a real token. insertMessage, updateMessage and insertMessageByText
 * each first run a private lookup that returns an empty string when nothing matches, and use that
 * result to choose between insert and update or to skip the write.
 */
package com.example.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.example.model.ShoopingItem;

import java.util.ArrayList;
import java.util.List;

public class MessageListDao {
    private MessageListDbHelper dbHelper;


    public MessageListDao(Context context) {
        // Gets the helper through getInstance, whereas every other method here constructs a new
        // MessageListDbHelper.
        dbHelper = MessageListDbHelper.getInstance(context);
    }

    /**
     * 加入购物车，已存在时数量加一
     */
    public static boolean insertMessage(Context context, String token,
                                        String product_id, String num, String price, String old_price, String name, String sku,
                                        String ready, String market_price, String cover_url) {
        String sql;
        Object[] args;
        boolean result = false;
        MessageListDbHelper dbHelper = new MessageListDbHelper(context);
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        // Yields the num of the matching row, or an empty string when this token has no row for
        // product_id; that empty result selects the insert branch.
        String storedNum = queryNum(db, "shoppingCar", "num", product_id, token);

        if (storedNum.equals("")) {
            sql = "insert into shoppingCar(token,product_id,num,price,old_price,name,sku,ready,market_price,cover_url) values (?,?,?,?,?,?,?,?,?,?)";
            // Each value passes through String.valueOf, so a null argument is written as the
            // four-letter text 'null' rather than SQL NULL.
            args = new Object[]{String.valueOf(token), String.valueOf(product_id), String.valueOf(num), String.valueOf(price),
                    String.valueOf(old_price), String.valueOf(name), String.valueOf(sku), String.valueOf(ready),
                    String.valueOf(market_price), String.valueOf(cover_url)};
        } else {
            // The update branch ignores the num argument and adds one to the stored value, so a
            // stored "2" becomes 3. A stored num that is not a decimal integer makes
            // Integer.parseInt throw NumberFormatException.
            int count = Integer.parseInt(storedNum);
            sql = "update shoppingCar set num= ? where token = ? and product_id = ? ";
            args = new Object[]{String.valueOf(++count), String.valueOf(token), String.valueOf(product_id)};
        }

        db.execSQL(sql, args);
        db.close();
        dbHelper.close();
        return result;
    }
    /**
     * 将未登录时（token为'null'）加入购物车的商品归到该token下
     */
    public static boolean updateMessage(Context context, String token) {
        String sql;
        boolean result = true;
        MessageListDbHelper dbHelper = new MessageListDbHelper(context);
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        // Used only as a presence test: any non-empty num means at least one guest row exists.
        String rs= queryGuestNum(db);

        if (!rs.equals("")) {
            // One statement moves every guest row to the given token; rows already stored under
            // that token are left as they are.
            sql = "update shoppingCar set token= ? where token ='null' " ;
            result = false;
            db.execSQL(sql, new Object[]{String.valueOf(token)});
            db.close();
        }
        dbHelper.close();
        return result;
    }
    public static void insertMessageByText(Context context,String tv) {

        MessageListDbHelper dbHelper = new MessageListDbHelper(context);
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        // The insert is skipped when the text is already in hot, so this method stores each text
        // only once.
        String existing = check(db, "tv", tv);
        if (existing.equals("")) {
            String sql = "insert into hot(tv) values (?)";
            db.execSQL(sql, new Object[]{String.valueOf(tv)});
        }

        db.close();
        dbHelper.close();

    }


    /*
     * 查询hot表中是否已有该文本，没有时返回空字符串
     */
    private static String check(SQLiteDatabase db, String columnName, String id) {
        // Returns the tv value of the last matching row, which equals the argument when found.
        // Query errors are logged and leave the empty string, which callers read as not found.
        String result = "";
        Cursor cursor = null;

        try {
            String sql = "select * from hot where " + "tv" + " = ? ";
            cursor = db.rawQuery(sql, new String[]{id});

            while (cursor.moveToNext()){
                result = cursor.getString(cursor.getColumnIndex("tv"));
                Log.i("TAG",result);
            }
        } catch (Exception e) {

            Log.e("TAG", "checkColumnExists1..." + e.getMessage());
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return result;
    }

    public Boolean delete(Context context ){
        MessageListDbHelper dbHelper = new MessageListDbHelper(context);
        SQLiteDatabase db = dbHelper.getReadableDatabase();


        // An empty where clause removes every row of hot. The result is true only when at least
        // one row was deleted, so clearing an already empty table returns false.
        boolean result = db.delete("hot","",new String[]{}) > 0;
        db.close();
        dbHelper.close();

        return  result;
    }

    public  static  List<String>getAllHot(Context context) {
        List<String> hots = new ArrayList<>();
        MessageListDbHelper dbHelper = new MessageListDbHelper(context);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = null;

        try {
            String sql = "select * from hot";
            // No ORDER BY is given, so the texts come back in whatever order SQLite returns them.
            cursor = db.rawQuery(sql, new String[]{});

            while (cursor.moveToNext()) {
                String result = cursor.getString(cursor.getColumnIndex("tv"));
                hots.add(result);
                Log.i("TAG", result);
            }
            return  hots;
        } catch (Exception e) {
            // On an exception the texts read so far are returned, possibly none, so the result is
            // never null.
            Log.e("TAG", "checkColumnExists1..." + e.getMessage());
        }finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return  hots;
    }

    /*
     * 查询未登录时（token为'null'）购物车中的数量，没有时返回空字符串
     */
    private static String queryGuestNum(SQLiteDatabase db) {
        String result = "";
        Cursor cursor = null;

        try {
            // Matches the text 'null' that a null token becomes when stored, and returns the num
            // of the last such row.
            String sql = "select * from shoppingCar where "+"token"+" = ?  ";
            cursor = db.rawQuery(sql, new String[]{"null"});

            while (cursor.moveToNext()){
                result = cursor.getString(cursor.getColumnIndex("num"));
                Log.i("TAG",result);
            }
        } catch (Exception e) {

            Log.e("TAG", "checkColumnExists1..." + e.getMessage());
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return result;
    }
    /*
     * 查询购物车中该商品的数量，没有时返回空字符串
     */
    private static String queryNum(SQLiteDatabase db, String tableName
            , String columnName, String id, String token) {
        String result = "";
        Cursor cursor = null;

        try {
            String sql = "select * from shoppingCar where " + "token" + " = ? " + "and" + " product_id = ? ";
            // A null token is looked up as the text 'null', as insertMessage stores it.
            cursor = db.rawQuery(sql, new String[]{String.valueOf(token),id});

            // When several rows match, the last one's num is returned; insertMessage updates an
            // existing row rather than inserting the same product again.
            while (cursor.moveToNext()){
                result = cursor.getString(cursor.getColumnIndex("num"));
                Log.i("TAG",result);
            }
        } catch (Exception e) {

            Log.e("TAG", "checkColumnExists1..." + e.getMessage());
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return result;
    }

    // 删除数据
    public static boolean deleteMessage(Context context, String token, String product_id) {

        MessageListDbHelper dbHelper;
        SQLiteDatabase db;
        dbHelper = new MessageListDbHelper(context);
        db = dbHelper.getReadableDatabase();
        boolean result = false;
        try {
            String whereClause = "product_id=? and token =?";
            // The token goes through String.valueOf, so a null token matches the guest rows as
            // they were stored.
            String[] whereArgs = {product_id, String.valueOf(token)};
            db.delete("shoppingCar", whereClause, whereArgs);
            // Set whenever delete does not throw, even if no row matched.
            result = true;
        }catch (Exception e){
            e.toString();
        }

        db.close();
        dbHelper.close();

        return result;
    }
    //查询购物车表数据
    public static List<ShoopingItem> queryMessageAll(Context context, String token) {
        MessageListDbHelper dbHelper;
        SQLiteDatabase db;
        Cursor cursor;
        dbHelper = new MessageListDbHelper(context);
        db = dbHelper.getReadableDatabase();
        List<ShoopingItem> lists = new ArrayList<ShoopingItem>();

        try{
            String sql = "select * from shoppingCar where token = ?";
            // Unlike queryNum, the token is bound as given rather than through String.valueOf, so
            // guest rows must be requested with the text 'null'. A null token makes the bind fail,
            // and any exception makes the method return null instead of a list.
            cursor = db.rawQuery(sql, new String[]{token});
            while (cursor.moveToNext()){
                ShoopingItem s = new ShoopingItem();
                s.setProduct_id(cursor.getString(cursor.getColumnIndex( "product_id")));
                s.setName(cursor.getString(cursor.getColumnIndex( "name")));
                s.setNum(cursor.getString(cursor.getColumnIndex( "num")));
                s.setPrice(cursor.getString(cursor.getColumnIndex( "price")));
                s.setOld_price(cursor.getString(cursor.getColumnIndex( "old_price")));
                s.setSku(cursor.getString(cursor.getColumnIndex( "sku")));
                s.setMarket_price(cursor.getString(cursor.getColumnIndex( "market_price")));
                s.setReady(cursor.getString(cursor.getColumnIndex( "ready")));
                s.setCover_url(cursor.getString(cursor.getColumnIndex( "cover_url")));
                lists.add(s);
            }

        }catch (Exception e){
            e.toString();
            return null;
        }

        db.close();
        dbHelper.close();

        return lists;
    }

    /**
     * Returns the num of every matching row, so the list is empty when the product is not in this
     * token's cart. On an exception, the values read so far are returned.
     */
    public static List<String> queryMessageNum(Context context, String token,
                                               String id) {
        List<String> lists = new ArrayList<String>();

        MessageListDbHelper dbHelper;
        SQLiteDatabase db;
        Cursor cursor;
        dbHelper = new MessageListDbHelper(context);
        db = dbHelper.getReadableDatabase();

        try {
            String sql = "select * from shoppingCar where "+"token"+" = ? " + "and"
                    + " product_id = ? ";
            cursor = db.rawQuery(sql, new String[]{String.valueOf(token),id});
            while (cursor.moveToNext()) {
                String s = cursor.getString(cursor.getColumnIndex( "num"));
                Log.i("TAG",s);
                lists.add(s);
            }
        } catch (Exception e) {
            e.toString();
            return lists;
        }

        db.close();
        dbHelper.close();
        Log.i("TAG",lists.size()+"ssssssssssss");
        return lists;

    }
}
