package dbutil;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/** Stands for androidx.room.util.CursorUtil as the DAO queries call it. */
public final class CursorUtils {
    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
