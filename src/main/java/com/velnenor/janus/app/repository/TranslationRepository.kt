/*
 * Turns Wikipedia searches and language links into translations and stores them in the database.
 * searchArticles searches the source language, then makes one language-link query over all hits to
 * split them into titles with and without a target-language link. translate follows one title's
 * link, stores the pair and returns it with its new row id. Both run through catching, which
 * rethrows cancellation and turns every other exception into a TranslationException with a
 * localized message. History and bookmarks are flows passed on from the DAO, and setBookmarked
 * writes a changed copy.
 */
package com.velnenor.janus.app.repository

import androidx.annotation.StringRes
import com.velnenor.janus.app.R
import com.velnenor.janus.app.di.LangWikipediaFactory
import com.velnenor.janus.app.util.StringProvider
import com.velnenor.janus.database.dao.TranslationDao
import com.velnenor.janus.database.entity.TranslationEntity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import retrofit2.HttpException
import java.io.IOException

/** What went wrong, with the title and default message the user is shown for it. */
enum class ErrorKind(@StringRes val titleResId: Int, @StringRes val messageResId: Int) {
    NETWORK(R.string.error_network_title, R.string.error_network_message),
    NOT_FOUND(R.string.error_not_found_title, R.string.error_not_found_message),
    RATE_LIMIT(R.string.error_rate_limit_title, R.string.error_rate_limit_message),
    SERVER(R.string.error_server_title, R.string.error_server_message),
    /**
     * UNKNOWN is used for any exception that toTranslationException cannot place in a more
     * specific kind.
     */
    UNKNOWN(R.string.error_unknown_title, R.string.error_unknown),
    DETECTION_FAILED(R.string.error_detection_failed_title, R.string.error_detection_failed_message),
}

/**
 * kind selects the title resource; message carries text that has already been localized.
 */
class TranslationException(val kind: ErrorKind, message: String) : Exception(message)

/** The titles a search found, split by whether they link to the target language. */
data class SearchOutcome(val translated: List<String>, val untranslated: List<String>)

/**
 * Finds articles in a source-language Wikipedia and follows their language links to the target
 * language. Every failure comes back as a [TranslationException].
 */
class TranslationRepository(
    private val translationDao: TranslationDao,
    private val wikipediaApi: LangWikipediaFactory,
    private val stringProvider: StringProvider,
) {
    /**
     * Example: if the search finds A, B and C and only A and C have a targetLang link, the outcome
     * is translated [A, C] and untranslated [B], each in search order.
     */
    suspend fun searchArticles(term: String, sourceLang: String, targetLang: String): Result<SearchOutcome> =
        catching {
            val api = wikipediaApi.create(sourceLang)
            val titles = api.search(term).query?.search.orEmpty().map { it.title }
            val linked =
                if (titles.isEmpty()) {
                    // With no hits there is nothing to look up, so the second request is skipped.
                    emptySet()
                } else {
                    // All titles go out in one request, joined by the '|' that MediaWiki uses
                    // between values. A page counts as linked only if one of its links is in
                    // targetLang.
                    api.languageLinks(titles.joinToString("|"), targetLang).query?.pages.orEmpty()
                        .filter { page -> page.langlinks.any { it.lang == targetLang } }
                        .map { it.title }
                        .toSet()
                }
            // partition matches titles by exact string and keeps search order in both lists.
            val (translated, untranslated) = titles.partition { it in linked }
            SearchOutcome(translated, untranslated)
        }

    /** Follows [title]'s language link to [targetLang] and saves the translation. */
    suspend fun translate(title: String, sourceLang: String, targetLang: String): Result<TranslationEntity> =
        catching {
            // Only the first returned page is used, because a single title is asked for.
            val page = wikipediaApi.create(sourceLang).languageLinks(title, targetLang).query?.pages?.firstOrNull()
            // An absent or missing page fails with NOT_FOUND and names the title that was asked
            // for.
            if (page == null || page.missing) {
                throw TranslationException(
                    ErrorKind.NOT_FOUND,
                    stringProvider.getString(R.string.error_page_not_found, title),
                )
            }
            // The entity and the error message both use page.title, the title as Wikipedia
            // returned it.
            val link =
                page.langlinks.firstOrNull { it.lang == targetLang }
                    ?: throw TranslationException(
                        ErrorKind.NOT_FOUND,
                        stringProvider.getString(R.string.error_langlinks_not_found, page.title, targetLang),
                    )
            val translation = TranslationEntity(
                sourceLang = sourceLang,
                targetLang = targetLang,
                sourceWord = page.title,
                translatedWord = link.title,
            )
            // insert returns the new row id, which goes into the returned copy so that later
            // bookmark updates address this row.
            translation.copy(id = translationDao.insert(translation))
        }

    fun getHistory(query: String): Flow<List<TranslationEntity>> = translationDao.getHistory(query)

    fun getBookmarks(): Flow<List<TranslationEntity>> = translationDao.getBookmarked()

    /**
     * The row is picked by the entity's id; the updated copy is returned so the caller can keep
     * using it.
     */
    suspend fun setBookmarked(translation: TranslationEntity, bookmarked: Boolean): TranslationEntity =
        translation.copy(isBookmarked = bookmarked).also { translationDao.update(it) }

    /**
     * CancellationException is rethrown so that cancelling the coroutine still stops the caller
     * instead of becoming a failure result.
     */
    private suspend fun <T> catching(block: suspend () -> T): Result<T> =
        try {
            Result.success(block())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(toTranslationException(e))
        }

    private fun toTranslationException(e: Exception): TranslationException {
        // Exceptions that are already classified keep their specific message.
        if (e is TranslationException) return e
        val kind =
            when {
                // 429 and 5xx are checked before 404. Any other HTTP status, such as 403, falls to
                // UNKNOWN, since HttpException is not an IOException.
                e is HttpException && e.code() == 429 -> ErrorKind.RATE_LIMIT
                e is HttpException && e.code() >= 500 -> ErrorKind.SERVER
                e is HttpException && e.code() == 404 -> ErrorKind.NOT_FOUND
                e is IOException -> ErrorKind.NETWORK
                else -> ErrorKind.UNKNOWN
            }
        // Mapped errors carry their kind's default message.
        return TranslationException(kind, stringProvider.getString(kind.messageResId))
    }
}
