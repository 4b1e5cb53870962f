/*
 * Builds and queries a bundled SQLite database of categories and items. On the first open,
 * SQLiteOpenHelper calls onCreate, which creates three tables and fills category and ItemList by
 * streaming two XML resources. onUpgrade drops all three tables and runs onCreate again, so
 * raising DATABASE_VERSION re-seeds from the XML. The query methods read each row by column index
 * into Category or Item objects. Their index order must therefore match the CREATE TABLE column
 * order, or the explicit SELECT list, or fields come back swapped.
 */
package com.obrevan.sampuransuryanamskar.database;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.obrevan.sampuransuryanamskar.R;
import com.obrevan.sampuransuryanamskar.model.Category;
import com.obrevan.sampuransuryanamskar.model.Item;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Kept so onCreate can read the XML resources later. That happens on the first
     * getWritableDatabase call, not in the constructor.
     */
    Context context;
    // Database Version
    private static final int DATABASE_VERSION = 2;
    // Database Name
    private static final String DATABASE_NAME = "tinyapp6";


    /**
     * Only records the name and version; no file is opened or created until a query asks for the
     * database.
     */
    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }


    @Override
    public void onCreate(SQLiteDatabase db) {

        String categoryColumns = " (cid INTEGER PRIMARY KEY," +
                "c TEXT, m TEXT)";

        String itemColumns = " (i INTEGER PRIMARY KEY," +
                "cid INTEGER , c TEXT," +
                "d TEXT, m TEXT, s INTEGER)";

        String moreAppColumns =" (id INTEGER PRIMARY KEY, apptitle INTEGER," +
                "applink  TEXT, appicon TEXT)";

        // Table and column names here must stay in step with the INSERT keys in insertXmlData and
        // the column indexes read by the query methods.
        db.execSQL("CREATE TABLE " +"ItemList"+ itemColumns);
        db.execSQL("CREATE TABLE " +"category"+ categoryColumns);
        db.execSQL("CREATE TABLE " +"moreapp"+ moreAppColumns);

        // insert data in to tables
        seedData(db);
    }

    private void seedData(SQLiteDatabase db) {

        insertXmlData(db);
    }


    @SuppressLint("ResourceType")
    private void insertXmlData(SQLiteDatabase db) {

        // One ContentValues is reused for every row of both tables. Each row puts every key it
        // needs, overwriting the previous row's values before the insert.
        ContentValues cv = new ContentValues();
        Resources res =  context.getResources();
        XmlResourceParser _xml;
        // The seed XML sits under a layout resource id, which is why the ResourceType lint check
        // is suppressed on this method.
        _xml = res.getXml(R.layout.category_data);

        //category
        try {
            int eventType = _xml.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if(eventType == XmlPullParser.START_TAG) {
                    // Only elements named r become rows; the root and any other tags are stepped
                    // over.
                    if (_xml.getName().equals("r")) {
                        int cid = Integer.parseInt(_xml.getAttributeValue(null, "cid"));
                        String c = _xml.getAttributeValue(null, "c");
                        String m = _xml.getAttributeValue(null, "m");

                        cv.put("cid", cid);
                        cv.put("c", c);
                        cv.put("m", m);
                        // insert reports an error such as a duplicate cid by returning -1 rather
                        // than throwing, so that row is dropped and parsing goes on.
                        db.insert("category",null, cv);
                    }
                }
                eventType = _xml.next();
            }
        } catch (XmlPullParserException e) {
            // A parse or read error stops this table early but keeps the rows already inserted.
            // The finally block closes the parser whether or not an error happened.
            Log.e("ContentValues", e.getMessage(), e);
        } catch (IOException e) {
            Log.e("ContentValues", e.getMessage(), e);
        }finally {
            _xml.close();
        }

        // Items are loaded after categories and in a separate pass, so a failure in the category
        // file does not stop the item file.
        _xml = res.getXml(R.layout.item_data);

        //ItemList
        try {
            int eventType = _xml.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if(eventType == XmlPullParser.START_TAG) {
                    if (_xml.getName().equals("r")) {
                        int i = Integer.parseInt(_xml.getAttributeValue(null, "i"));
                        int cid = Integer.parseInt(_xml.getAttributeValue(null, "cid"));
                        String c = _xml.getAttributeValue(null, "c");
                        String d = _xml.getAttributeValue(null, "d");
                        String m = _xml.getAttributeValue(null, "m");
                        int s = Integer.parseInt(_xml.getAttributeValue(null, "s"));


                        cv.put("i", i);
                        cv.put("cid", cid);
                        cv.put("c",c);
                        cv.put("d", d);
                        cv.put("m", m);
                        cv.put("s", s);

                        db.insert("ItemList",null, cv);
                    }
                }
                eventType = _xml.next();
            }
        } catch (XmlPullParserException e) {
            Log.e("ContentValues", e.getMessage(), e);
        } catch (IOException e) {
            Log.e("ContentValues", e.getMessage(), e);
        }finally {
            _xml.close();
        }
    }
    /**
     * Drops all three tables, discarding their rows, then rebuilds and re-seeds them from the XML
     * through onCreate.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // on upgrade drop older tables
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + "ItemList");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + "moreapp");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + "category");

        // create new tables
        onCreate(sqLiteDatabase);
    }

    /**
     * SELECT * relies on the onCreate column order cid, c, m, read as indexes 0, 1 and 2. An empty
     * table gives an empty list.
     */
    public List<Category> getCategories()
    {
        SQLiteDatabase db = this.getWritableDatabase();
        List<Category> items = new ArrayList<>();
        String selectQuery = "SELECT * FROM category";
        Cursor c = db.rawQuery(selectQuery, null);
        if (c.moveToFirst()) {
            do {
                int id = c.getInt(0);
                String title = c.getString(1);
                String img = c.getString(2);
                items.add(new Category(id, title, img));
            } while (c.moveToNext());
        }
        c.close();
        return items;
    }

    public List<Item> getItemsByCategory(int catId)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        List<Item> items = new ArrayList<>();

        // catId is an int, so the concatenated query holds only a number. Rows come back in
        // whatever order SQLite returns them.
        String selectQuery = "SELECT i,c,d,m,s FROM ItemList where cid="+catId;
        Cursor c = db.rawQuery(selectQuery, null);
        if (c.moveToFirst()) {
            do {
                int id = c.getInt(0);
                String title = c.getString(1);
                String desc = c.getString(2);
                String img = c.getString(3);
                int showImg = c.getInt(4);
                // The s column becomes a boolean by sign: s = 1 gives true, s = 0 gives false.
                items.add(new Item(id, title, desc, img, showImg > 0));
            } while (c.moveToNext());
        }
        c.close();
        return items;
    }

    /**
     * Returns null when no row matches. Because i is the primary key, at most one row comes back,
     * and the loop keeps the last one it reads.
     */
    public Item getItemById(int id)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        Item item = null;

        String selectQuery = "SELECT i,c,d,m,s FROM ItemList Where i ="+id;
        Cursor c = db.rawQuery(selectQuery, null);
        if (c.moveToFirst()) {
            do {
                int itemId = c.getInt(0);
                String title = c.getString(1);
                String desc = c.getString(2);
                String img = c.getString(3);
                int showImg = c.getInt(4);
                item = new Item(itemId, title, desc, img, showImg > 0);
            } while (c.moveToNext());
        }
        c.close();
        return item;
    }
}
