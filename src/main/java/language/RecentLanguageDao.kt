/*
 * Keeps the most recently used language codes, newest first. Insert adds a code, select lists the
 * codes, count gives the total, and trim cuts the table back to three rows.
 */
package language

import androidx.room.CoroutinesRoom
import androidx.room.SharedSQLiteStatement
import concurrent.CallableTask
import dbutil.executeUpdate
import dbutil.queryRows
import ua.selleria.features.Database
import dbutil.EntityInserter

/** Room DAO of the RecentLanguage table; the last inserted code comes first. */
class RecentLanguageDao(@JvmField val database: Database) {
    /**
     * Kind 9 hits EntityInserter's default branch, an INSERT OR REPLACE into RecentLanguage.
     */
    @JvmField
    val inserter = EntityInserter(this, database, 9)

    /**
     * Only the three highest rowids survive. For example, rows 1 to 5 become 3, 4 and 5.
     */
    private val trimStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery() =
            "DELETE FROM RecentLanguage WHERE rowid NOT IN (SELECT rowid FROM RecentLanguage ORDER BY rowid DESC LIMIT 3)"
    }

    suspend fun insert(entity: RecentLanguageEntity) {
        CoroutinesRoom.execute(database, true, CallableTask(9, this, entity))
    }

    suspend fun select(): List<RecentLanguageEntity> =
        database.queryRows("SELECT code FROM RecentLanguage ORDER BY rowid DESC") { RecentLanguageEntity(it.getString(0)) }

    /**
     * COUNT(*) always yields one row, so first() never finds the list empty.
     */
    suspend fun count(): Int = database.queryRows("SELECT COUNT(*) FROM RecentLanguage") { it.getInt(0) }.first()

    /** Keeps the three most recent codes. */
    suspend fun trim() = database.executeUpdate(trimStatement)
}
