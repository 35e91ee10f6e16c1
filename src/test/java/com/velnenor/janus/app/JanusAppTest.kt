package com.velnenor.janus.app

import android.content.Context
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.velnenor.janus.app.di.WIKIPEDIA_URL_PROPERTY
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.ServerSocket

/**
 * Starts the app as its users do (launcher intent, manifest, JanusApplication, Hilt, MainActivity)
 * against the Wikipedia stand-in in stubs/, which runs as a separate process on loopback.
 */
@RunWith(RobolectricTestRunner::class)
abstract class JanusAppTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private var scenario: ActivityScenario<*>? = null

    val context: Context get() = ApplicationProvider.getApplicationContext()

    @Before
    fun pointAtStub() {
        System.setProperty(WIKIPEDIA_URL_PROPERTY, stubUrl)
    }

    @After
    fun closeApp() {
        scenario?.close()
    }

    fun launchApp(intent: Intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!) {
        scenario?.close()
        scenario = ActivityScenario.launch<MainActivity>(intent)
    }

    fun search(term: String) {
        compose.onNodeWithTag("search_input").performTextReplacement(term)
        compose.onNodeWithContentDescription("Search").performClick()
        waitForIdleApp()
    }

    /** Waits until no search, detection or translation is under way, or the app asks a question. */
    fun waitForIdleApp() {
        compose.waitUntil(20_000) {
            compose.onAllNodesWithTag("janus_loader").fetchSemanticsNodes().isEmpty() ||
                compose.onAllNodesWithText("Which language?").fetchSemanticsNodes().isNotEmpty()
        }
    }

    fun waitForText(text: String) {
        compose.waitUntil(20_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
    }

    /** Picks [language] in the source or target selector's dialog ("source" / "target"). */
    fun pickLanguage(selector: String, language: String) {
        compose.onNodeWithTag("${selector}_lang_selector").performClick()
        compose.onAllNodesWithText(language).onLast().performClick()
    }

    fun translate(term: String, result: String) {
        pickLanguage("source", "German")
        search(term)
        compose.onNode(hasText(result) and !hasSetTextAction()).performClick()
        waitForIdleApp()
    }

    fun pressBack() {
        scenario!!.onActivity { (it as MainActivity).onBackPressedDispatcher.onBackPressed() }
        compose.waitForIdle()
    }

    /** Every text on screen (dialogs included), in layout order. */
    fun texts(): List<String> =
        compose.onAllNodes(isRoot()).fetchSemanticsNodes().flatMap { root ->
            generateSequence(listOf(root)) { nodes -> nodes.flatMap { it.children }.ifEmpty { null } }.flatten()
                .flatMap { node -> node.config.getOrElse(SemanticsProperties.Text) { emptyList() } }
                .map { it.text }
        }

    companion object {
        /** The stand-in's base URL pattern; the stub is started once per test JVM. */
        val stubUrl: String by lazy {
            System.getProperty("janus.stub.url") ?: startStub().also { System.setProperty("janus.stub.url", it) }
        }

        private fun startStub(): String {
            val port = ServerSocket(0).use { it.localPort }
            val process = ProcessBuilder("java", "stubs/WikipediaStub.java", "$port").redirectErrorStream(true).start()
            Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
            val line = process.inputStream.bufferedReader().readLine()
            check(line != null && "listening" in line) { "stubs/WikipediaStub.java did not start: $line" }
            return "http://localhost:$port/%s/"
        }
    }
}
