/*
 * Gives Room access to saved translations: insert and update for writes, and two observable
 * queries for the history and bookmarks lists.
 */
package com.velnenor.janus.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.velnenor.janus.database.entity.TranslationEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface TranslationDao {
    @Insert
    suspend fun insert(translation: TranslationEntity): Long

    @Update
    suspend fun update(translation: TranslationEntity)

    /** Newest first; an empty [query] matches every translation. */
    @Query(
        "SELECT * FROM translations WHERE sourceWord LIKE '%' || :query || '%' " +
            "OR translatedWord LIKE '%' || :query || '%' ORDER BY timestamp DESC, id DESC",
    )
    /**
     * The returned Flow emits again whenever the table changes, so the history updates without
     * being queried again.
     */
    fun getHistory(query: String): Flow<List<TranslationEntity>>

    /**
     * Equal timestamps are ordered by id descending, so the later insert comes first.
     */
    @Query("SELECT * FROM translations WHERE isBookmarked = 1 ORDER BY timestamp DESC, id DESC")
    fun getBookmarked(): Flow<List<TranslationEntity>>
}
