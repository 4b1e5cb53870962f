/*
 * Checks DatabaseHelper against the rows it seeds from XML when the database is created: three
 * categories and four items. The seeded rows are read back through getCategories,
 * getItemsByCategory and getItemById. A last test opens a version 1 database, which must be
 * dropped and reseeded.
 */
package com.obrevan.sampuransuryanamskar.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.obrevan.sampuransuryanamskar.model.Category;
import com.obrevan.sampuransuryanamskar.model.Item;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * SQLiteOpenHelper opens its database only on first use, so a database file a test writes
     * before any helper call is the one the helper then opens.
     */
    private final DatabaseHelper helper = new DatabaseHelper(context);

    /**
     * Counts a table's rows straight from the open database, without going through the helper's
     * mappers.
     */
    private long rows(String table) {
        return DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), table);
    }

    @Test
    public void onCreateSeedsBothTablesFromXml() {
        assertEquals(3, rows("category"));
        assertEquals(4, rows("ItemList"));
    }

    @Test
    public void getCategoriesReadsIdTitleAndImage() {
        List<Category> categories = helper.getCategories();

        assertEquals(3, categories.size());
        // Categories come back in id order in the seeded data, so index 1 holds CId 2.
        Category poses = categories.get(1);
        assertEquals(2, poses.CId);
        assertEquals("The Poses", poses.Title);
        assertEquals("cat_poses", poses.Image);
    }

    @Test
    public void getItemsByCategoryKeepsToTheCategoryAndMapsShowImage() {
        List<Item> poses = helper.getItemsByCategory(2);
        assertEquals(2, poses.size());
        assertEquals("Raised Arms Pose", poses.get(1).Title);
        // ShowImage is mapped from the stored column, true for this pose and false for the first
        // item of category 1.
        assertTrue(poses.get(1).ShowImage);

        assertFalse(helper.getItemsByCategory(1).get(0).ShowImage);
        // An unknown category gives an empty list, not null.
        assertTrue(helper.getItemsByCategory(99).isEmpty());
    }

    @Test
    public void getItemByIdFindsTheRowOrNull() {
        Item item = helper.getItemById(2);

        assertEquals(2, item.Id);
        assertEquals("Prayer Pose", item.Title);
        assertEquals("Stand upright, <b>palms together</b> at the chest.", item.Description);
        assertEquals("item_prayer", item.Image);
        // An unknown id gives null rather than throwing.
        assertNull(helper.getItemById(99));
    }

    @Test
    public void upgradeFromVersionOneDropsAndReseedsAllTables() {
        // Writes a database file under the helper's name in an old layout, with an extra moreapp
        // table and a stray row with id 9.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(
                context.getDatabasePath("tinyapp6"), null);
        old.execSQL("CREATE TABLE category (cid INTEGER PRIMARY KEY, c TEXT, m TEXT)");
        old.execSQL("CREATE TABLE ItemList (i INTEGER PRIMARY KEY, cid INTEGER, c TEXT, d TEXT, m TEXT, s INTEGER)");
        old.execSQL("CREATE TABLE moreapp (id INTEGER PRIMARY KEY)");
        old.execSQL("INSERT INTO category VALUES (9, 'Old', 'old')");
        old.execSQL("INSERT INTO ItemList VALUES (9, 9, 'Old', 'old', 'old', 1)");
        // Stamps the file as version 1, so the helper's first open sees an older version and runs
        // its upgrade.
        old.setVersion(1);
        // Closed so the helper can open the file itself.
        old.close();

        assertEquals(3, helper.getCategories().size());
        assertEquals(4, rows("ItemList"));
        // Only the XML seed is left and the stray row is gone, so the upgrade recreated the tables
        // rather than keeping their rows.
        assertNull(helper.getItemById(9));
    }
}
