package com.velnenor.janus.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One saved translation: the source article's title and the title its language link leads to.
 */
@Entity(tableName = "translations")
data class TranslationEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val sourceLang: String,
    val targetLang: String,
    val sourceWord: String,
    val translatedWord: String,
    val timestamp: Long = System.currentTimeMillis(),
    val isBookmarked: Boolean = false,
)
