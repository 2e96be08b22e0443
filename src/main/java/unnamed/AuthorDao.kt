package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

/**
 * The saved authors. The blocking calls must run off the main thread.
 */
@Dao
interface AuthorDao {
    @Query("SELECT COUNT(*) FROM DbAuthor")
    fun count(): Flow<Int>

    @Query("SELECT * FROM DbAuthor")
    fun observeAll(): Flow<List<AuthorEntity>>

    @Query("SELECT * FROM DbAuthor")
    fun getAll(): List<AuthorEntity>

    @Insert
    fun insertAll(authors: List<AuthorEntity>)

    @Insert
    fun insert(author: AuthorEntity)

    @Update
    fun update(author: AuthorEntity)
}
