/*
 * Drives the Translate screen as a state machine held in pageState. A search goes through
 * Detecting when the source is "auto", then FetchingOptions, and ends in OptionsFetched,
 * AmbiguousSource or Error. A translation goes through Translating to Translated or Error.
 * Searches and translations share one job through launchReplacing, so a new one cancels the one
 * under way. lastResults keeps the last successful results, which translate uses for their source
 * language and backToSearchResults shows again. The target language is read when a request starts,
 * so changing it later does not affect one in flight.
 */
package com.velnenor.janus.app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velnenor.janus.app.R
import com.velnenor.janus.app.repository.ErrorKind
import com.velnenor.janus.app.repository.RecentLanguagesRepository
import com.velnenor.janus.app.repository.TranslationException
import com.velnenor.janus.app.repository.TranslationRepository
import com.velnenor.janus.app.util.LanguageDetector
import com.velnenor.janus.app.util.StringProvider
import com.velnenor.janus.app.util.TranslationFlowMessagesProvider
import com.velnenor.janus.database.entity.TranslationEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

/** What the Translate screen shows below the search field. */
sealed interface TranslateViewState {
    /**
     * This is the start state, and the state after clearSearch or a back with no results kept.
     */
    data object Empty : TranslateViewState

    data object Detecting : TranslateViewState

    /** Several languages fit [originalQuery]; the user picks one of the [candidates]. */
    data class AmbiguousSource(val candidates: List<String>, val originalQuery: String) : TranslateViewState

    data object FetchingOptions : TranslateViewState

    /** The titles found in [effectiveSourceLang], the language actually searched. */
    data class OptionsFetched(
        val effectiveSourceLang: String,
        val query: String,
        val translated: List<String>,
        val untranslated: List<String>,
    ) : TranslateViewState

    data object Translating : TranslateViewState

    /**
     * This wraps a TranslationState rather than the entity directly, so the view matches on its
     * subtype.
     */
    data class Translated(val translation: TranslationState) : TranslateViewState

    /**
     * kind selects the title shown by ErrorStateDisplay, and message is the body text.
     */
    data class Error(val kind: ErrorKind, val message: String) : TranslateViewState
}

sealed interface TranslationState {
    data class Translated(val translation: TranslationEntity) : TranslationState
}

@HiltViewModel
class TranslateViewModel @Inject constructor(
    private val repository: TranslationRepository,
    private val recentLanguagesRepository: RecentLanguagesRepository,
    private val stringProvider: StringProvider,
    private val flowMessagesProvider: TranslationFlowMessagesProvider,
    private val languageDetector: LanguageDetector,
) : ViewModel() {
    private val _sourceLanguage = MutableStateFlow(AUTO_DETECT)
    val sourceLanguage = _sourceLanguage.asStateFlow()

    private val _targetLanguage = MutableStateFlow("en")
    val targetLanguage = _targetLanguage.asStateFlow()

    private val _pageState = MutableStateFlow<TranslateViewState>(TranslateViewState.Empty)
    val pageState = _pageState.asStateFlow()

    /**
     * The list is read once at construction; afterwards it changes only through
     * updateRecentLanguage, which stores the repository's returned list.
     */
    private val _recentLanguages = MutableStateFlow(recentLanguagesRepository.getRecentLanguages())
    val recentLanguages = _recentLanguages.asStateFlow()

    private val _flowMessages = MutableStateFlow(flowMessagesProvider.next())
    val flowMessages = _flowMessages.asStateFlow()

    /** The results a translation was chosen from, for [backToSearchResults]. */
    private var lastResults: TranslateViewState.OptionsFetched? = null
    /**
     * This holds the single search or translation in flight; bookmark toggles are launched apart
     * from it and are never cancelled by it.
     */
    private var job: Job? = null

    fun setSourceLanguage(code: String) {
        _sourceLanguage.value = code
    }

    fun setTargetLanguage(code: String) {
        _targetLanguage.value = code
    }

    fun updateRecentLanguage(code: String) {
        _recentLanguages.value = recentLanguagesRepository.addRecentLanguage(code)
    }

    /** Searches [term] in [sourceLang], detecting the language first when it is [AUTO_DETECT]. */
    fun searchArticles(sourceLang: String, term: String) {
        val query = term.trim()
        // A blank or whitespace-only term does nothing and keeps the current state; for example, "
        // Haus " is searched as "Haus".
        if (query.isEmpty()) return
        launchReplacing {
            // An explicit source skips detection entirely.
            if (sourceLang != AUTO_DETECT) return@launchReplacing search(sourceLang, query)
            _pageState.value = TranslateViewState.Detecting
            // Detection runs on Dispatchers.Default so that scoring the text does not block the
            // main thread.
            val candidates = withContext(Dispatchers.Default) { languageDetector.detectLanguages(query) }
            // No candidates give an Error, one candidate is searched directly, and several ask the
            // user: for example, ["de"] searches German, while ["es", "it"] leads to
            // AmbiguousSource.
            when (candidates.size) {
                0 -> _pageState.value = TranslateViewState.Error(
                    ErrorKind.DETECTION_FAILED,
                    stringProvider.getString(R.string.error_detection_failed_message),
                )
                1 -> search(candidates.single(), query)
                else -> _pageState.value = TranslateViewState.AmbiguousSource(candidates, query)
            }
        }
    }

    /**
     * This takes the user's pick for an AmbiguousSource state, with its originalQuery, and
     * searches without detecting again.
     */
    fun resolveAmbiguity(lang: String, query: String) {
        launchReplacing { search(lang, query) }
    }

    /** Follows the language link of [title], one of the current results. */
    fun translate(title: String) {
        // Without remembered results this does nothing. The source language is the one the results
        // were found in, not the source selector, which may still be "auto".
        val results = lastResults ?: return
        launchReplacing {
            _pageState.value = TranslateViewState.Translating
            // The Translating state is replaced by either the translated entity or an Error built
            // from the failure.
            _pageState.value = repository.translate(title, results.effectiveSourceLang, _targetLanguage.value).fold(
                onSuccess = { TranslateViewState.Translated(TranslationState.Translated(it)) },
                onFailure = ::errorState,
            )
        }
    }

    /**
     * This runs outside launchReplacing, so a toggle is not cancelled by, and does not cancel, a
     * search or translation.
     */
    fun toggleBookmark(translation: TranslationEntity) {
        viewModelScope.launch {
            // The repository returns the updated entity, which then replaces the shown one, so the
            // view reflects the saved bookmark flag.
            val updated = repository.setBookmarked(translation, !translation.isBookmarked)
            // The check ensures a toggle that finishes after the user has left the translation
            // does not bring it back on screen.
            if (_pageState.value is TranslateViewState.Translated) {
                _pageState.value = TranslateViewState.Translated(TranslationState.Translated(updated))
            }
        }
    }

    fun backToSearchResults() {
        // This cancels the translation under way so its result cannot overwrite the restored
        // results.
        job?.cancel()
        _pageState.value = lastResults ?: TranslateViewState.Empty
    }

    fun clearSearch() {
        job?.cancel()
        // Forgetting the results means a later translate call does nothing and backToSearchResults
        // shows Empty.
        lastResults = null
        _pageState.value = TranslateViewState.Empty
        _flowMessages.value = flowMessagesProvider.next()
    }

    /**
     * lastResults is set only on success, so a failed search keeps the previous results for
     * backToSearchResults.
     */
    private suspend fun search(lang: String, query: String) {
        _pageState.value = TranslateViewState.FetchingOptions
        _pageState.value = repository.searchArticles(query, lang, _targetLanguage.value).fold(
            onSuccess = {
                TranslateViewState.OptionsFetched(lang, query, it.translated, it.untranslated)
                    .also { results -> lastResults = results }
            },
            onFailure = ::errorState,
        )
    }

    /**
     * The cast takes every repository failure as a TranslationException: its kind becomes the
     * error kind, and a null message becomes an empty string.
     */
    private fun errorState(error: Throwable): TranslateViewState.Error {
        val e = error as TranslationException
        return TranslateViewState.Error(e.kind, e.message.orEmpty())
    }

    /** A new search or translation replaces the one under way. */
    private fun launchReplacing(block: suspend () -> Unit) {
        // Cancelling first means a result of the older job that has not yet been written will not
        // replace the state of the newer one.
        job?.cancel()
        job = viewModelScope.launch { block() }
    }

    companion object {
        /**
         * This is the initial source value, and searchArticles compares against it to decide
         * whether to detect the language first.
         */
        const val AUTO_DETECT = "auto"
    }
}
