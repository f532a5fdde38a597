/*
 * Keeps rows of a SQLite table of games, each with a timestamp, a name, a versus value and a side,
 * behind one shared instance that also serves as a single current record in its public fields.
 * Callers read by opening a cursor with selectOpen, stepping it with selectNext (which copies each
 * row into the fields) and closing it with selectClose. They write by setting the fields and then
 * calling create, save or remove, and every write then notifies the shared PreferenceGameObserver.
 * The lock and transaction methods are thin wrappers, so callers must pair acquire with release
 * and transactionOpen with transactionClose themselves.
 */
package com.ixvifen.chessrect.preferences.gen;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.concurrent.locks.ReentrantLock;

public class PreferenceGame {
	
	/**
	 * Built lazily by init and dropped by dispel; since obtain calls init, the first Context
	 * passed opens the database and later Contexts are ignored.
	 */
	public static PreferenceGame objectSingleton;
	
	public static void init(Context objectContext) {
		if (objectSingleton == null) {
			objectSingleton = new PreferenceGame(objectContext);
		}
	}
	
	public static void dispel() {
		if (objectSingleton != null) {
			// The statements and database are closed before the reference is dropped, so the next
			// obtain builds a fresh instance and reopens the file.
			objectSingleton.finalize();
			objectSingleton = null;
		}
	}
	
	public static PreferenceGame obtain(Context objectContext) {
		init(objectContext);
		return objectSingleton;
	}
	
	public SQLiteDatabase objectDatabase = null;
	public ReentrantLock objectMutex = null;
	public Cursor objectSelect = null;
	public SQLiteStatement objectCreate = null;
	public SQLiteStatement objectSave = null;
	public SQLiteStatement objectRemove = null;
	public SQLiteStatement objectClear = null;
	public SQLiteStatement objectCount = null;
	
	public PreferenceGame(Context objectContext) {
		objectDatabase = objectContext.openOrCreateDatabase("PreferenceGame", Context.MODE_PRIVATE, null);
		try {
			// The table is created only if absent; intIdent uses AUTOINCREMENT, so stored ids
			// start at 1 and 0 is free to mean no row.
			objectDatabase.execSQL("CREATE TABLE IF NOT EXISTS PreferenceGame \t( 	\tintIdent INTEGER PRIMARY KEY AUTOINCREMENT, 	\tlongTimestamp INTEGER, 	\tstrName TEXT, 	\tstrVersus TEXT, 	\tstrSide TEXT 	) ");
		}
		catch (Exception objectException) {
			objectException.printStackTrace();
		}
		objectMutex = new ReentrantLock();
		objectSelect = null;
		try {
			// The statements are compiled once and reused; each write binds, executes and then
			// clears its bindings, so values from one call are not left bound for the next.
			objectCreate = objectDatabase.compileStatement("INSERT INTO PreferenceGame 	( 		longTimestamp, 		strName, 		strVersus, 		strSide 	) VALUES 	( 		?, 		?, 		?, 		? 	) ");
			objectSave = objectDatabase.compileStatement("UPDATE PreferenceGame SET 	longTimestamp = ?, 	strName = ?, 	strVersus = ?, 	strSide = ? WHERE intIdent = ? ");
			objectRemove = objectDatabase.compileStatement("DELETE FROM PreferenceGame WHERE intIdent = ? ");
			objectClear = objectDatabase.compileStatement("DELETE FROM PreferenceGame ");
			objectCount = objectDatabase.compileStatement("SELECT COUNT(*) FROM PreferenceGame ");
		}
		catch (Exception objectException) {
			objectException.printStackTrace();
		}
		// Blank record of 0 and empty strings, the same values selectNext writes when the cursor
		// runs out.
		intIdent = 0;
		longTimestamp = 0;
		strName = "";
		strVersus = "";
		strSide = "";
	}
	
	@Override
	public void finalize() {
		objectCreate.close();
		objectSave.close();
		objectRemove.close();
		objectClear.close();
		objectCount.close();
		// The cursor exists only after selectOpen, so it alone is null-checked.
		if (objectSelect != null) {
			objectSelect.close();
		}
		objectDatabase.close();
		objectDatabase = null;
		objectMutex = null;
		objectSelect = null;
		objectCreate = null;
		objectSave = null;
		objectRemove = null;
		objectClear = null;
		objectCount = null;
		intIdent = 0;
		longTimestamp = 0;
		strName = "";
		strVersus = "";
		strSide = "";
	}
	
	public void acquire(Context objectContext) {
		objectMutex.lock();
	}
	
	public void release(Context objectContext) {
		objectMutex.unlock();
	}
	
	public void transactionOpen(Context objectContext) {
		objectDatabase.beginTransaction();
	}
	
	public void transactionClose(Context objectContext) {
		// The transaction is always marked successful before it ends, so everything since
		// transactionOpen is committed; this path has no rollback.
		objectDatabase.setTransactionSuccessful();
		objectDatabase.endTransaction();
	}
	
	public void selectOpen(Context objectContext, String strQuery, String[] arraystrArgument) {
		// Replaces the current cursor without closing an earlier one; strQuery is raw SQL whose ?
		// placeholders are filled from arraystrArgument.
		objectSelect = objectDatabase.rawQuery(strQuery, arraystrArgument);
	}
	
	public int intIdent = 0;
	public long longTimestamp = 0;
	public String strName = "";
	public String strVersus = "";
	public String strSide = "";
	
	/**
	 * Column indexes are looked up by name on every call, so the query given to selectOpen must
	 * return columns with these names. When moveToNext finds no row the fields are reset to 0 and
	 * empty strings, so intIdent == 0 tells a caller the cursor is exhausted.
	 */
	public void selectNext(Context objectContext) {
		final int intIdentIndex = objectSelect.getColumnIndex("intIdent");
		final int longTimestampIndex = objectSelect.getColumnIndex("longTimestamp");
		final int strNameIndex = objectSelect.getColumnIndex("strName");
		final int strVersusIndex = objectSelect.getColumnIndex("strVersus");
		final int strSideIndex = objectSelect.getColumnIndex("strSide");
		final boolean boolStep = objectSelect.moveToNext();
		if (boolStep) {
			intIdent = objectSelect.getInt(intIdentIndex);
			longTimestamp = objectSelect.getLong(longTimestampIndex);
			strName = objectSelect.getString(strNameIndex);
			strVersus = objectSelect.getString(strVersusIndex);
			strSide = objectSelect.getString(strSideIndex);
		}
		else if (!boolStep) {
			intIdent = 0;
			longTimestamp = 0;
			strName = "";
			strVersus = "";
			strSide = "";
		}
	}
	
	public void selectClose(Context objectContext) {
		objectSelect.close();
	}
	
	public void create(Context objectContext) {
		// SQLite bind positions are 1-based, hence the + 1; the order must match the column list
		// of the INSERT.
		objectCreate.bindLong(0 + 1, longTimestamp);
		objectCreate.bindString(1 + 1, strName);
		objectCreate.bindString(2 + 1, strVersus);
		objectCreate.bindString(3 + 1, strSide);
		objectCreate.execute();
		objectCreate.clearBindings();
		PreferenceGameObserver.obtain().update(objectContext);
	}
	
	public void save(Context objectContext) {
		objectSave.bindLong(0 + 1, longTimestamp);
		objectSave.bindString(1 + 1, strName);
		objectSave.bindString(2 + 1, strVersus);
		objectSave.bindString(3 + 1, strSide);
		// intIdent fills the WHERE placeholder, so only the row with the id now in the field is
		// rewritten; with id 0 no row matches.
		objectSave.bindLong(4 + 1, intIdent);
		objectSave.execute();
		objectSave.clearBindings();
		PreferenceGameObserver.obtain().update(objectContext);
	}
	
	public void remove(Context objectContext) {
		// Deletes by the id in the current record, so the field must hold a stored row's id first.
		objectRemove.bindLong(0 + 1, intIdent);
		objectRemove.execute();
		objectRemove.clearBindings();
		PreferenceGameObserver.obtain().update(objectContext);
	}
	
	public void clear(Context objectContext) {
		objectClear.execute();
		objectClear.clearBindings();
		PreferenceGameObserver.obtain().update(objectContext);
	}
	
	public int count(Context objectContext) {
		// COUNT(*) comes back as a long and is narrowed to int.
		return (int) objectCount.simpleQueryForLong();
	}
	
}
