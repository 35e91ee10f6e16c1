/*
 * Declares the Room database with a single table of translations, at schema version 1 and without
 * schema export, with access through the one DAO.
 */
package com.velnenor.janus.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.velnenor.janus.database.dao.TranslationDao
import com.velnenor.janus.database.entity.TranslationEntity

@Database(entities = [TranslationEntity::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun translationDao(): TranslationDao
}
