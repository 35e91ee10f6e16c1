package com.velnenor.janus.app.di

import android.net.Uri
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.ConcurrentHashMap

/**
 * One [Retrofit] per Wikipedia language, all on the shared [OkHttpClient] and [Moshi].
 */
class LangRetrofitFactory(
    private val okHttpClient: OkHttpClient,
    private val moshi: Moshi,
) {
    private val retrofits = ConcurrentHashMap<String, Retrofit>()

    fun create(lang: String): Retrofit =
        retrofits.getOrPut(lang) {
            Retrofit.Builder()
                .baseUrl(wikipediaBaseUrl(lang))
                .client(okHttpClient)
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .build()
        }
}

/** The [WikipediaApi] of a language. */
class LangWikipediaFactory(private val retrofitFactory: LangRetrofitFactory) {
    fun create(lang: String): WikipediaApi = retrofitFactory.create(lang).create(WikipediaApi::class.java)
}

/**
 * The JVM system property that replaces the Wikipedia base URL pattern, `%s` standing for the
 * language code (runs and tests point it at the stand-in in stubs/).
 */
const val WIKIPEDIA_URL_PROPERTY = "janus.wikipedia.url"

fun wikipediaBaseUrl(lang: String): String =
    System.getProperty(WIKIPEDIA_URL_PROPERTY, "https://%s.wikipedia.org/").format(lang)

fun wikipediaArticleUrl(lang: String, title: String): String =
    wikipediaBaseUrl(lang) + "wiki/" + Uri.encode(title.replace(' ', '_'))
