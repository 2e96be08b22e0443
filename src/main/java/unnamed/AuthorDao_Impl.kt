/*
 * Room-backed access to the DbAuthor table. Reads run a raw query through the private query helper
 * and map cursor rows to AuthorEntity. Writes go through an insertion adapter or an update adapter
 * inside a transaction. count and observeAll wrap the blocking reads in flows that rerun when
 * DbAuthor changes. Both adapters bind the six columns through bindAuthor in one shared order.
 */
package unnamed

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import kotlinx.coroutines.flow.Flow

/**
 * Room implementation of AuthorDao for the DbAuthor table.
 */
class AuthorDao_Impl(private val db: RoomDatabase) : AuthorDao {
    private val insertionAdapter = object : EntityInsertionAdapter<AuthorEntity>(db) {
        // nullif(?, 0) turns an id of 0 into NULL, so a new entity with id 0 gets a generated key.
        // INSERT OR ABORT makes an id that is already taken fail the statement.
        override fun createQuery() =
            "INSERT OR ABORT INTO `DbAuthor` (`id`,`icon_file`,`name`,`color`,`link`,`icon_height_dp`) VALUES (nullif(?, 0),?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: AuthorEntity) = bindAuthor(statement, entity)
    }

    private val updateAdapter = object : EntityDeletionOrUpdateAdapter<AuthorEntity>(db) {
        override fun createQuery() =
            "UPDATE OR ABORT `DbAuthor` SET `id` = ?,`icon_file` = ?,`name` = ?,`color` = ?,`link` = ?,`icon_height_dp` = ? WHERE `id` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: AuthorEntity) {
            bindAuthor(statement, entity)
            // Parameter 7 is the id in the WHERE clause, bound after the six SET values, so the
            // row is matched by the entity's own id.
            statement.bindLong(7, entity.id.toLong())
        }
    }

    /**
     * The false flag means the query is not run in a transaction; the flow queries again each time
     * Room marks DbAuthor invalidated.
     */
    override fun count(): Flow<Int> = CoroutinesRoom.createFlow(db, false, arrayOf("DbAuthor")) {
        query("SELECT COUNT(*) FROM DbAuthor") { if (it.moveToFirst()) it.getInt(0) else 0 }
    }

    override fun observeAll(): Flow<List<AuthorEntity>> =
        CoroutinesRoom.createFlow(db, false, arrayOf("DbAuthor")) { getAll() }

    override fun getAll(): List<AuthorEntity> = query("SELECT * FROM DbAuthor") { cursor ->
        val id = getColumnIndexOrThrow(cursor, "id")
        val iconFile = getColumnIndexOrThrow(cursor, "icon_file")
        val name = getColumnIndexOrThrow(cursor, "name")
        val color = getColumnIndexOrThrow(cursor, "color")
        val link = getColumnIndexOrThrow(cursor, "link")
        val iconHeightDp = getColumnIndexOrThrow(cursor, "icon_height_dp")
        val authors = ArrayList<AuthorEntity>(cursor.count)
        while (cursor.moveToNext()) {
            authors.add(
                AuthorEntity(
                    cursor.getInt(id), cursor.getString(iconFile), cursor.getString(name),
                    cursor.getInt(color), cursor.getString(link), cursor.getInt(iconHeightDp)
                )
            )
        }
        authors
    }

    override fun insertAll(authors: List<AuthorEntity>) {
        db.assertNotSuspendingTransaction()
        db.runInTransaction { insertionAdapter.insert(authors) }
    }

    override fun insert(author: AuthorEntity) {
        db.assertNotSuspendingTransaction()
        db.runInTransaction { insertionAdapter.insert(author) }
    }

    override fun update(author: AuthorEntity) {
        db.assertNotSuspendingTransaction()
        // The count of changed rows that handle returns is ignored, so an id that matches no row
        // updates nothing and raises no error.
        db.runInTransaction { updateAdapter.handle(author) }
    }

    private fun bindAuthor(statement: SupportSQLiteStatement, entity: AuthorEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindString(2, entity.iconFileName)
        statement.bindString(3, entity.name)
        statement.bindLong(4, entity.color.toLong())
        statement.bindString(5, entity.link)
        statement.bindLong(6, entity.iconHeightDp.toLong())
    }

    /**
     * Acquires a pooled statement with no bind arguments and runs it. use closes the cursor after
     * read returns, and finally releases the statement even when read throws.
     */
    private fun <R> query(sql: String, read: (Cursor) -> R): R {
        db.assertNotSuspendingTransaction()
        val statement = RoomSQLiteQuery.acquire(sql, 0)
        try {
            return query(db, statement, false, null).use(read)
        } finally {
            statement.release()
        }
    }
}
