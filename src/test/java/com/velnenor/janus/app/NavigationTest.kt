package com.velnenor.janus.app

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onChild
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Choose and swap languages, go back, translate text from another app. */
class NavigationTest : JanusAppTest() {
    @Test
    fun pickedLanguageShowsAndHeadsTheRecentListAfterARestart() {
        launchApp()
        pickLanguage("target", "French")
        compose.onNodeWithTag("target_lang_selector").onChild().assertTextEquals("French")
        pickLanguage("target", "German")

        launchApp()
        compose.onNodeWithTag("source_lang_selector").performClick()
        val order = texts().filter { it in setOf("Recent", "German", "French", "All languages") }
        assertEquals(listOf("Recent", "German", "French", "All languages"), order.take(4))
    }

    @Test
    fun swapSearchesTheTranslatedWordOrClears() {
        launchApp()
        translate("Haus", "Haus")
        compose.onNodeWithContentDescription("Swap languages").performClick()
        waitForIdleApp()
        compose.onNodeWithTag("source_lang_selector").onChild().assertTextEquals("English")
        compose.onNodeWithTag("target_lang_selector").onChild().assertTextEquals("German")
        compose.onNode(hasSetTextAction()).assertTextEquals("Term to translate", "House")
        assertTrue(texts().any { "ENGLISH" in it && "DE" in it })

        compose.onNodeWithContentDescription("Swap languages").performClick()
        compose.waitForIdle()
        assertFalse("Lighthouse" in texts())
    }

    @Test
    fun backGoesFromTranslationToResultsToEmptyAndFromTabsToTranslate() {
        launchApp()
        translate("Haus", "Haus")
        pressBack()
        waitForText("Krankenhaus")
        assertFalse("House" in texts())
        pressBack()
        assertFalse("Krankenhaus" in texts())

        compose.onNodeWithText("History").performClick()
        compose.onNodeWithText("Filter history").assertExists()
        pressBack()
        compose.onNodeWithTag("search_input").assertExists()
        compose.onNodeWithText("Translate").assertIsSelected()
    }

    @Test
    fun processTextForwardsTheSelectionToASearch() {
        val request = Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain")
        val handler = context.packageManager.queryIntentActivities(request, 0).single().activityInfo
        assertEquals(ProcessTextActivity::class.java.name, handler.name)

        request.setClassName(context, handler.name).putExtra(Intent.EXTRA_PROCESS_TEXT, "Krankenhaus")
        assertTrue(Robolectric.buildActivity(ProcessTextActivity::class.java, request).setup().get().isFinishing)
        val forwarded = shadowOf(context as Application).nextStartedActivity
        launchApp(forwarded)
        compose.waitForIdle()
        waitForIdleApp()
        compose.onNode(hasSetTextAction()).assertTextEquals("Term to translate", "Krankenhaus")
        assertTrue(texts().any { "GERMAN" in it })

        request.putExtra(Intent.EXTRA_PROCESS_TEXT, "")
        assertTrue(Robolectric.buildActivity(ProcessTextActivity::class.java, request).setup().get().isFinishing)
        assertNull(shadowOf(context as Application).nextStartedActivity)
    }
}
