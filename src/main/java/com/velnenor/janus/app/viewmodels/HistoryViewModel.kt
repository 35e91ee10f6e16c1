/*
 * Backs the history screen: the search text is held in a StateFlow, and each new value switches
 * the history list to a fresh repository query for that text.
 */
package com.velnenor.janus.app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velnenor.janus.app.repository.TranslationRepository
import com.velnenor.janus.database.entity.TranslationEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import javax.inject.Inject

@HiltViewModel
class HistoryViewModel @Inject constructor(
    private val repository: TranslationRepository,
) : ViewModel() {
    /**
     * It starts empty; per the DAO's contract, an empty query matches every saved translation, so
     * the full history shows at first.
     */
    private val _query = MutableStateFlow("")
    val query = _query.asStateFlow()

    /** The saved translations matching [query], newest first. */
    @OptIn(ExperimentalCoroutinesApi::class)
    val history: StateFlow<List<TranslationEntity>> =
        _query.flatMapLatest { repository.getHistory(it) }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    /**
     * A StateFlow ignores equal values, so setting the same text again does not restart the query;
     * a new text makes flatMapLatest drop the old query.
     */
    fun setQuery(query: String) {
        _query.value = query
    }
}
