/*
 * Stores favorites in a SQLite table through an inline SQLiteOpenHelper and reads them back in the
 * order they were saved. Callers must call open before createFavorite or getAllFavorites, because
 * both use the database field that open sets, and must call close afterwards. ImageGridActivity
 * brackets each insert this way.
 */
package com.ixrofen.decor.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixrofen.decor.beans.Favorite;

import java.util.ArrayList;
import java.util.List;

/**
 * The favorites, kept in SQLite in the order they were saved.
 */
public class FavoritesDatasource
{
	private SQLiteOpenHelper helper;
	private SQLiteDatabase database;

	public FavoritesDatasource(Context context)
	{
		// Version 1 of favorites.db. onCreate runs only when the file does not exist yet.
		helper = new SQLiteOpenHelper(context, "favorites.db", null, 1)
		{
			@Override
			public void onCreate(SQLiteDatabase db)
			{
				// AUTOINCREMENT ids are never reused, so ordering by _id gives save order. url may
				// not be null, but descr may.
				db.execSQL("CREATE TABLE favorites (_id INTEGER PRIMARY KEY AUTOINCREMENT, url TEXT NOT NULL, descr TEXT)");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
			{
			}
		};
	}

	public void open()
	{
		database = helper.getWritableDatabase();
	}

	public void close()
	{
		helper.close();
	}

	public void createFavorite(String url, String descr)
	{
		ContentValues values = new ContentValues();
		values.put("url", url);
		values.put("descr", descr);
		// There is no uniqueness constraint, so saving the same URL twice stores two rows.
		database.insert("favorites", null, values);
	}

	public List<Favorite> getAllFavorites()
	{
		List<Favorite> favorites = new ArrayList<Favorite>();
		// The projection order fixes the cursor indexes used below: 0 is url and 1 is descr.
		Cursor cursor = database.query("favorites", new String[] {"url", "descr"}, null, null, null, null, "_id");
		while (cursor.moveToNext())
			favorites.add(new Favorite(cursor.getString(0), cursor.getString(1)));
		// The cursor is closed before returning; the list holds Favorite objects built from its
		// strings.
		cursor.close();
		return favorites;
	}
}
