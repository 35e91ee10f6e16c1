package com.velnenor.janus.app.di

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The two MediaWiki action API queries the app makes against one language's Wikipedia.
 */
interface WikipediaApi {
    /** Full-text search for [term] among the articles of this Wikipedia. */
    @GET("w/api.php?action=query&list=search&format=json&formatversion=2")
    suspend fun search(
        @Query("srsearch") term: String,
        @Query("srlimit") limit: Int = 20,
    ): SearchResponse

    /** The language links to [targetLang] of the '|'-separated [titles]. */
    @GET("w/api.php?action=query&prop=langlinks&lllimit=max&format=json&formatversion=2")
    suspend fun languageLinks(
        @Query("titles") titles: String,
        @Query("lllang") targetLang: String,
    ): LangLinksResponse
}

data class SearchResponse(val query: SearchQuery? = null)

data class SearchQuery(val search: List<SearchHit> = emptyList())

data class SearchHit(val title: String)

data class LangLinksResponse(val query: PagesQuery? = null)

data class PagesQuery(val pages: List<Page> = emptyList())

data class Page(
    val title: String,
    val missing: Boolean = false,
    val langlinks: List<LangLink> = emptyList(),
)

data class LangLink(val lang: String, val title: String)
