/*
 * Stores booths in a SQLite table keyed by boothId, each row holding the whole BoothData in Java
 * serialized form. save replaces any row that has the same id. refresh copies a stored booth's
 * fields into the caller's object, and getBooths deserializes every row. IO and class errors are
 * rethrown as IllegalStateException.
 */
package com.velnevio.mydefaultpname.booths;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

public class BoothDatabase extends SQLiteOpenHelper {

	public BoothDatabase(final Context context) {
		super(context, "booths.db", null, 1);
	}

	@Override
	public void onCreate(final SQLiteDatabase db) {
		// There are only two columns, so booth fields cannot be queried; lookups are by id or by a
		// full scan.
		db.execSQL("CREATE TABLE booths (boothId TEXT PRIMARY KEY, booth BLOB)");
	}

	@Override
	public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
	}

	public void save(final BoothData booth) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// The stream is closed by try-with-resources before toByteArray runs, which flushes
		// buffered object data into bytes.
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(booth);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		ContentValues values = new ContentValues();
		values.put("boothId", booth.boothId);
		values.put("booth", bytes.toByteArray());
		// CONFLICT_REPLACE makes save an upsert: saving booth "1" twice leaves one row that holds
		// the later state.
		getWritableDatabase().insertWithOnConflict("booths", null, values, SQLiteDatabase.CONFLICT_REPLACE);
	}

	public void refresh(final BoothData booth) {
		// The loop runs at most once because boothId is the primary key; if the id is not stored,
		// booth is left unchanged. boothId itself is not copied because it is the key being
		// matched.
		for (BoothData stored : query("SELECT booth FROM booths WHERE boothId = ?", booth.boothId)) {
			booth.companyName = stored.companyName;
			booth.companyBoothNumber = stored.companyBoothNumber;
			booth.nameSort = stored.nameSort;
			booth.bitmapURL = stored.bitmapURL;
			booth.exLogo1 = stored.exLogo1;
			booth.exLogo2 = stored.exLogo2;
			booth.bookmarked = stored.bookmarked;
			booth.visited = stored.visited;
			booth.boothOrderModifier = stored.boothOrderModifier;
			booth.coExhibitors = stored.coExhibitors;
		}
	}

	public List<BoothData> getBooths() {
		return query("SELECT booth FROM booths");
	}

	private List<BoothData> query(final String sql, final String... args) {
		List<BoothData> booths = new ArrayList<>();
		try (Cursor cursor = getReadableDatabase().rawQuery(sql, args)) {
			while (cursor.moveToNext()) {
				// Each blob gets its own ObjectInputStream because each was written by a separate
				// stream; the cursor is closed by try-with-resources.
				booths.add((BoothData) new ObjectInputStream(new ByteArrayInputStream(cursor.getBlob(0))).readObject());
			}
		} catch (IOException | ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
		return booths;
	}
}
