/*
 * Room access for WebHistoryBean rows stored in the bookmarkDB table, listed newest id first, with
 * insert and single-row delete.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.common.data.bean.WebHistoryBean

@Dao
interface WebHistoryDao {

    @Query("SELECT * FROM bookmarkDB ORDER BY id DESC")
    fun getAll(): List<WebHistoryBean>

    @Insert
    fun insert(vararg user: WebHistoryBean)

    @Delete
    fun delete(user: WebHistoryBean)
}
