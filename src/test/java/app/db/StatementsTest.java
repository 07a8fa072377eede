/*
 * Exercises the SQL helpers against in-memory SQLite under Robolectric. One test binds a long, a
 * string and a null and feeds them to a real query through SqlBinder. A second checks which pooled
 * statement the pool hands out and how it cuts back. A third checks that a pooled statement is
 * shared only after release, and that acquiring fails once the database is closed.
 */
package app.db;

import static org.junit.Assert.*;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import app.platform.SqlBinder;
import app.platform.SqlStatement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StatementsTest {

    @Test
    public void boundArgumentsSelectTheRightRows() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE app (id INTEGER, name TEXT, note TEXT)");
        db.execSQL("INSERT INTO app VALUES (1, 'a', NULL), (2, 'b', NULL), (3, 'b', 'x'), (4, 'b', NULL)");
        // Rows: id > 1 keeps 2, 3 and 4, all of which have name 'b'; note IS NULL drops 3, so the
        // ids read back concatenate to "24".
        CachedStatement query = CachedStatement.obtain("SELECT id FROM app WHERE id > ? AND name = ? AND note IS ? ORDER BY id", 3);
        query.bindLong(1, 1);
        query.bindString(2, "b");
        query.bindNull(3);
        Cursor cursor = db.rawQueryWithFactory((database, driver, table, sqliteQuery) -> {
            query.bindTo(new SqlBinder(sqliteQuery));
            return new SQLiteCursor(driver, table, sqliteQuery);
        }, query.getSql(), null, null);
        StringBuilder ids = new StringBuilder();
        while (cursor.moveToNext()) {
            ids.append(cursor.getLong(0));
        }
        cursor.close();
        assertEquals("24", ids.toString());
        query.release();
    }

    @Test
    public void poolReusesSmallestFitAndCutsBack() {
        CachedStatement.pool.clear();
        for (int capacity : new int[] {2, 6, 9}) {
            new CachedStatement(capacity).release();
        }
        // With pooled capacities 2, 6 and 9, a request for 4 expects the smallest that fits, 6;
        // none of 2 and 9 fits 12, so a capacity of exactly 12 is expected.
        assertEquals(6, CachedStatement.obtain("SELECT ?", 4).capacity);
        assertEquals(12, CachedStatement.obtain("SELECT ?", 12).capacity);
        for (int capacity = 10; capacity < 24; capacity++) {
            new CachedStatement(capacity).release();
        }
        // Left in the pool are 2 and 9, and 10 through 23 are added; a size of 10 with largest key
        // 17 means exactly 2, 9 and 10 through 17 are expected to remain.
        assertEquals(10, CachedStatement.pool.size());
        assertEquals(17, (int) CachedStatement.pool.lastKey());
    }

    @Test
    public void pooledStatementIsSharedUntilReleased() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE app (name TEXT)");
        PooledStatement insert = new PooledStatement(new SqlDatabase(db)) {
            @Override
            public String buildSql() {
                return "INSERT INTO app VALUES ('x')";
            }
        };
        SqlStatement shared = insert.acquire();
        SqlStatement fresh = insert.acquire();
        assertNotSame(shared, fresh);
        shared.executeInsert();
        fresh.executeInsert();
        insert.release(fresh);
        // shared is still out, so this acquire must not return it; after release, the next acquire
        // is expected to hand it back.
        assertNotSame(shared, insert.acquire());
        insert.release(shared);
        assertSame(shared, insert.acquire());
        assertEquals(2, android.database.DatabaseUtils.queryNumEntries(db, "app"));
        db.close();
        assertThrows(IllegalStateException.class, insert::acquire);
    }
}
