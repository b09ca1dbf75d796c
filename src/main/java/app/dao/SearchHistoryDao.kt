/*
 * Room queries for search history rows: newest id first, capped at ten rows for findRecent, an
 * exact title lookup, and insert and delete.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.common.data.bean.SearchHistoryBean

@Dao
interface SearchHistoryDao {

    @Query("SELECT * FROM SearchHistoryBean ORDER BY id DESC LIMIT 10")
    fun findRecent(): List<SearchHistoryBean>

    @Query("SELECT * FROM SearchHistoryBean ORDER BY id DESC")
    fun getAll(): List<SearchHistoryBean>

    /**
     * Returns an empty list when no row has exactly this title.
     */
    @Query("SELECT * FROM SearchHistoryBean where title = :key")
    fun findByTitle(key: String): List<SearchHistoryBean>

    @Insert
    fun insert(vararg user: SearchHistoryBean)

    @Delete
    fun delete(user: Array<SearchHistoryBean>)
}
