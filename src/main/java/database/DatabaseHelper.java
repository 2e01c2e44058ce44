/*
 * Names its file hymns.db at version 1. open makes or opens the file, and SQLiteOpenHelper calls
 * onCreate only when the file is first made.
 */
package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.elradex.cultochrist.R;

import java.util.Scanner;

/**
 * The hymn database. On creation it runs res/raw/hymns.sql, which makes and fills the "hcc" table.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    /** The key column first, the title second: ListBaseVision reads them in that order. */
    public static final String[] columns = {"num", "title"};
    public SQLiteDatabase database;
    public final Context context;

    public DatabaseHelper(Context context) {
        super(context, "hymns.db", null, 1);
        this.context = context;
    }

    public void open() {
        database = getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Splitting on ";" means no statement may hold a semicolon inside a literal; the blank
        // piece after the last ";" is skipped below.
        Scanner statements = new Scanner(context.getResources().openRawResource(R.raw.hymns), "UTF-8").useDelimiter(";");
        while (statements.hasNext()) {
            String statement = statements.next().trim();
            if (!statement.isEmpty()) {
                db.execSQL(statement);
            }
        }
    }

    /**
     * Because the version stays at 1, this is never called.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
