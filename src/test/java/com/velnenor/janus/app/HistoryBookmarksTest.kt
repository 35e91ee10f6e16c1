package com.velnenor.janus.app

import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.room.Room
import com.velnenor.janus.database.AppDatabase
import com.velnenor.janus.database.entity.TranslationEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import java.text.DateFormat
import java.util.Date

/** The History and Bookmarks tabs. */
class HistoryBookmarksTest : JanusAppTest() {
    @Test
    fun historyListsNewestFirstUnderTodayAndFilters() {
        launchApp()
        translate("Haus", "Haus")
        pressBack()
        compose.onNode(hasText("Krankenhaus") and !hasSetTextAction()).performClick()
        waitForIdleApp()
        compose.onNodeWithText("History").performClick()
        waitForText("Today")
        val rows = texts().filter { it == "Today" || "→" in it && "EN" !in it }
        assertEquals(listOf("Today", "Krankenhaus → Hospital", "Haus → House"), rows)

        compose.onNode(hasSetTextAction()).performTextReplacement("kranken")
        compose.waitUntil(5_000) { texts().let { "Haus → House" !in it && "Krankenhaus → Hospital" in it } }
        compose.onNode(hasSetTextAction()).performTextReplacement("Xyzzy")
        waitForText("No translations yet.")
    }

    @Test
    fun olderTranslationsAreGroupedUnderYesterdayAndTheirDate() {
        val day = 86_400_000L
        val now = System.currentTimeMillis()
        val older = now - 3 * day
        val db = Room.databaseBuilder(context, AppDatabase::class.java, "janus.db").build()
        runBlocking {
            db.translationDao().insert(TranslationEntity(0, "de", "en", "Mond", "Moon", now - day))
            db.translationDao().insert(TranslationEntity(0, "de", "en", "Apfel", "Apple", older))
        }
        db.close()
        launchApp()
        compose.onNodeWithText("History").performClick()
        waitForText("Yesterday")
        val rows = texts().filter { "→" in it && "EN" !in it || it == "Yesterday" || it.any(Char::isDigit) }
        assertEquals(listOf("Yesterday", "Mond → Moon", DateFormat.getDateInstance().format(Date(older)), "Apfel → Apple"), rows)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun bookmarkIsListedRemovedAndRestoredByUndo() {
        launchApp()
        translate("Haus", "Haus")
        val button = compose.onNodeWithContentDescription("Bookmark translation")
        val unsaved = button.captureToImage().asAndroidBitmap()
        button.performClick()
        // The icon turns to its saved form once the bookmark is stored.
        compose.waitUntil(5_000) { !unsaved.sameAs(button.captureToImage().asAndroidBitmap()) }
        compose.onNodeWithText("Bookmarks").performClick()
        waitForText("Haus → House")

        compose.onNodeWithContentDescription("Bookmark translation").performClick()
        waitForText("No bookmarked translations.")
        compose.onNodeWithText("Undo").performClick()
        waitForText("Haus → House")
    }
}
