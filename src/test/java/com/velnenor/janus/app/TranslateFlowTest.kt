package com.velnenor.janus.app

import android.app.Application
import android.content.ClipboardManager
import android.content.Intent
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onChild
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import com.sun.net.httpserver.HttpServer
import com.velnenor.janus.app.di.WIKIPEDIA_URL_PROPERTY
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress
import java.net.InetSocketAddress

/** Open the app, search, translate, see errors, copy and open. */
class TranslateFlowTest : JanusAppTest() {
    @Test
    fun launcherOpensTheTranslateTab() {
        launchApp()
        compose.onNodeWithTag("source_lang_selector").onChild().assertTextEquals("Detect language")
        compose.onNodeWithTag("target_lang_selector").onChild().assertTextEquals("English")
        compose.onNodeWithTag("search_input").assertExists()
        compose.onNodeWithContentDescription("Swap languages").assertExists()
        val welcomes = R.string::class.java.fields.filter { it.name.matches(Regex("empty_state_(initial.*|bridge|scholar)")) }
            .map { context.getString(it.getInt(null)) }
        assertTrue(texts().any { it in welcomes })
        listOf("Translate", "History", "Bookmarks").forEach { compose.onNodeWithText(it).assertExists() }
    }

    @Test
    fun searchListsLinkedArticlesFirstThenUntranslatedOnes() {
        launchApp()
        pickLanguage("source", "German")
        search("Haus")
        val shown = texts()
        assertTrue(shown.toString(), shown.any { "GERMAN" in it && "EN" in it })
        assertTrue(shown.toString(), "Krankenhaus" in shown && "Hausmeister" !in shown)
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Hausmeister"))
        val scrolled = texts()
        assertTrue(scrolled.toString(), scrolled.indexOf("No article in the target language") in 0 until scrolled.indexOf("Hausmeister"))

        search("Xyzzy")
        compose.onNodeWithText("No articles found").assertExists()
    }

    @Test
    fun choosingAResultShowsItsTranslationAndSavesIt() {
        launchApp()
        translate("Haus", "Haus")
        compose.onNodeWithText("House").assertExists()
        compose.onNodeWithText("From German").assertExists()
        compose.onNodeWithText("In English").assertExists()
        compose.onNodeWithText("History").performClick()
        waitForText("Haus → House")
    }

    @Test
    fun copyAndOpenUseTheTranslatedTitle() {
        launchApp()
        translate("Haus", "Haus")
        compose.onNodeWithContentDescription("Copy translation").performClick()
        val clipboard = context.getSystemService(ClipboardManager::class.java)!!
        assertEquals("House", clipboard.primaryClip!!.getItemAt(0).text)

        compose.onNodeWithContentDescription("Open source article in Wikipedia").performClick()
        val opened = shadowOf(context as Application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(stubUrl.format("de") + "wiki/Haus", opened.dataString)
    }

    @Test
    fun rateLimitedSearchShowsItsError() {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { it.sendResponseHeaders(429, -1); it.close() }
        server.start()
        try {
            System.setProperty(WIKIPEDIA_URL_PROPERTY, "http://localhost:${server.address.port}/%s/")
            launchApp()
            pickLanguage("source", "German")
            search("Haus")
            compose.onNodeWithText("Too many requests").assertExists()
            compose.onNodeWithText("Wikipedia asks us to slow down. Wait a moment and try again.").assertExists()
        } finally {
            server.stop(0)
        }
    }
}
