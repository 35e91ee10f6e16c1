/*
 * Exposes the bookmarked translations as a StateFlow and passes bookmark changes to the
 * repository.
 */
package com.velnenor.janus.app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velnenor.janus.app.repository.TranslationRepository
import com.velnenor.janus.database.entity.TranslationEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class BookmarksViewModel @Inject constructor(
    private val repository: TranslationRepository,
) : ViewModel() {
    /**
     * The list is empty until the repository's first emission. WhileSubscribed(5_000) keeps the
     * query alive for five seconds after the last collector leaves, so a quick resubscribe does
     * not restart it.
     */
    val bookmarks: StateFlow<List<TranslationEntity>> =
        repository.getBookmarks().stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    fun setBookmarked(translation: TranslationEntity, bookmarked: Boolean) {
        // This is fire-and-forget: the list changes only when the repository's flow emits again.
        viewModelScope.launch { repository.setBookmarked(translation, bookmarked) }
    }
}
