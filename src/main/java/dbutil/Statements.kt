package dbutil

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import java.util.concurrent.Callable

/** Runs a parameterless update or delete statement in a transaction, off the main thread. */
suspend fun RoomDatabase.executeUpdate(statement: SharedSQLiteStatement) {
    CoroutinesRoom.execute(this, true, Callable {
        val compiled = statement.acquire()
        beginTransaction()
        try {
            compiled.executeUpdateDelete()
            setTransactionSuccessful()
        } finally {
            endTransaction()
            statement.release(compiled)
        }
    })
}

/** Runs a query with up to two Int arguments and maps its rows off the main thread. */
suspend fun <T> RoomDatabase.queryRows(sql: String, vararg args: Int, row: (android.database.Cursor) -> T): List<T> {
    val query = androidx.room.RoomSQLiteQuery.acquire(sql, args.size)
    args.forEachIndexed { index, value -> query.bindLong(index + 1, value.toLong()) }
    return CoroutinesRoom.execute(this, false, Callable {
        val cursor = androidx.room.util.query(this, query, false, null)
        try {
            List(cursor.count) { cursor.moveToNext(); row(cursor) }
        } finally {
            cursor.close()
            query.release()
        }
    })
}
