package com.velnenor.janus.app

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import com.velnenor.janus.app.di.AppModule
import com.velnenor.janus.app.di.WIKIPEDIA_URL_PROPERTY
import com.velnenor.janus.app.repository.ErrorKind
import com.velnenor.janus.app.repository.RecentLanguagesRepository
import com.velnenor.janus.app.repository.TranslationException
import com.velnenor.janus.app.repository.TranslationRepository
import com.velnenor.janus.app.util.AndroidStringProvider
import com.velnenor.janus.database.AppDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket

/** The rules the translate flow rests on: error kinds, link following, the recent-languages list. */
@RunWith(RobolectricTestRunner::class)
class TranslationRulesTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val dao = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build().translationDao()

    private fun repository(urlPattern: String): TranslationRepository {
        System.setProperty(WIKIPEDIA_URL_PROPERTY, urlPattern)
        val wikipedia = AppModule.provideWikipediaApi(
            AppModule.provideRetrofitFactor(AppModule.provideOkHttpClient(), AppModule.provideMoshi()),
        )
        return TranslationRepository(dao, wikipedia, AndroidStringProvider(context))
    }

    private fun <T> failureOf(result: Result<T>) = result.exceptionOrNull() as TranslationException

    @Test
    fun failuresBecomeTheirErrorKinds() {
        // This server answers with the status code that stands in the place of the language.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { it.sendResponseHeaders(it.requestURI.path.split('/')[1].toInt(), -1); it.close() }
        server.start()
        val repository = repository("http://localhost:${server.address.port}/%s/")
        val expected = mapOf(429 to ErrorKind.RATE_LIMIT, 500 to ErrorKind.SERVER, 503 to ErrorKind.SERVER,
            404 to ErrorKind.NOT_FOUND, 400 to ErrorKind.UNKNOWN)
        for ((status, kind) in expected) {
            val error = failureOf(runBlocking { repository.searchArticles("Haus", "$status", "en") })
            assertEquals("HTTP $status", kind, error.kind)
            assertEquals(context.getString(kind.messageResId), error.message)
        }
        server.stop(0)

        val closedPort = ServerSocket(0).use { it.localPort }
        val offline = repository("http://localhost:$closedPort/%s/")
        assertEquals(ErrorKind.NETWORK, failureOf(runBlocking { offline.searchArticles("Haus", "de", "en") }).kind)
    }

    @Test
    fun translationFollowsTheLanguageLinkOrSaysWhyNot() {
        val repository = repository(JanusAppTest.stubUrl)
        val missing = failureOf(runBlocking { repository.translate("Nichtda", "de", "en") })
        assertEquals(ErrorKind.NOT_FOUND to "There is no article titled “Nichtda”.", missing.kind to missing.message)
        val unlinked = failureOf(runBlocking { repository.translate("Hausmeister", "de", "en") })
        assertEquals("“Hausmeister” has no language link to en.", unlinked.message)

        val saved = runBlocking { repository.translate("haus", "de", "fr") }.getOrThrow()
        assertEquals("Haus" to "Maison", saved.sourceWord to saved.translatedWord)
        assertEquals(listOf(saved), runBlocking { dao.getHistory("").first() })
    }

    @Test
    fun recentLanguagesAreNewestFirstWithoutRepeatsAndAtMostFive() {
        val recent = RecentLanguagesRepository(context.getSharedPreferences("recent-test", Context.MODE_PRIVATE))
        listOf("de", "fr", "es", "it", "pt", "nl", "fr").forEach { recent.addRecentLanguage(it) }
        assertEquals(listOf("fr", "nl", "pt", "it", "es"), recent.getRecentLanguages())
    }
}
