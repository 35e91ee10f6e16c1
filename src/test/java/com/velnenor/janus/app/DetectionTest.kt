/*
 * Runs the app and checks source-language detection through the UI: a German sentence is searched
 * in German, an ambiguous term brings up a language choice, and digits only give the
 * detection-failed error.
 */
package com.velnenor.janus.app

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** With source "auto" the language of the term is detected before the search. */
class DetectionTest : JanusAppTest() {
    @Test
    fun germanSentenceIsSearchedInGerman() {
        launchApp()
        search("Das Haus steht am Fluss")
        val shown = texts()
        // Passing the shown texts as the assertion message puts everything on screen into the
        // report when this fails.
        assertTrue(shown.toString(), shown.any { "GERMAN" in it })
        assertTrue("Fluss" in shown)
    }

    @Test
    fun ambiguousTermAsksForTheLanguageAndDismissClears() {
        launchApp()
        search("Casa")
        compose.onNodeWithText("Which language?").assertExists()
        // Picking Spanish resolves the choice and starts the search, so the app must settle before
        // the results are read.
        compose.onNodeWithText("Spanish").performClick()
        waitForIdleApp()
        assertTrue(texts().any { "SPANISH" in it })

        // Searching the same term again brings the choice back; after Cancel, neither the choice
        // nor the earlier Spanish results may remain.
        search("Casa")
        compose.onNodeWithText("Cancel").performClick()
        compose.waitForIdle()
        val shown = texts()
        assertFalse("Which language?" in shown || shown.any { "SPANISH" in it })
    }

    @Test
    fun termWithNoLanguageShowsDetectionFailed() {
        launchApp()
        search("12345")
        compose.onNodeWithText("Language not recognised").assertExists()
    }
}
