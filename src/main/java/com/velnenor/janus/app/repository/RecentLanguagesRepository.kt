package com.velnenor.janus.app.repository

import android.content.SharedPreferences
import javax.inject.Inject

/** The language codes picked most recently, newest first, kept in [SharedPreferences]. */
class RecentLanguagesRepository @Inject constructor(
    private val sharedPreferences: SharedPreferences,
) {
    fun getRecentLanguages(): List<String> =
        sharedPreferences.getString(KEY, null)?.split(',')?.filter { it.isNotEmpty() } ?: emptyList()

    /** Puts [code] at the head of the list and returns the new list. */
    fun addRecentLanguage(code: String): List<String> {
        val updated = (listOf(code) + getRecentLanguages().filter { it != code }).take(MAX_RECENT)
        sharedPreferences.edit().putString(KEY, updated.joinToString(",")).apply()
        return updated
    }

    private companion object {
        const val KEY = "recent_languages"
        const val MAX_RECENT = 5
    }
}
