/*
 * Shows the bookmarked translations as a list, and each row has a button that unbookmarks it and
 * then offers to restore it. The list comes from the view model's bookmarks state. A tap calls
 * setBookmarked with false at once. A coroutine then shows a snackbar and calls setBookmarked with
 * true only if its action is taken. The snackbar host, the coroutine scope and both snackbar
 * strings live for the whole screen, so every row's click handler shares them.
 */
package com.velnenor.janus.app

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.velnenor.janus.app.viewmodels.BookmarksViewModel
import kotlinx.coroutines.launch

/** The bookmarked translations; removing one offers Undo. */
@Composable
fun BookmarksScreen(viewModel: BookmarksViewModel = hiltViewModel()) {
    // collectAsState recomposes the screen on each new list, so a removed row drops out as soon as
    // the view model emits.
    val bookmarks by viewModel.bookmarks.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    // Both strings are read here, during composition, because the click handler's coroutine cannot
    // call stringResource.
    val removedMessage = stringResource(R.string.translation_removed)
    val undoLabel = stringResource(R.string.action_undo)

    Scaffold(snackbarHost = { SnackbarHost(snackbarHostState) }) { padding ->
        if (bookmarks.isEmpty()) {
            // The empty-state text is drawn alongside the empty LazyColumn, not in place of it.
            Text(stringResource(R.string.no_translations_available), Modifier.padding(padding).padding(16.dp))
        }
        LazyColumn(Modifier.fillMaxSize().padding(padding)) {
            // Keying rows by id keeps each row's state attached to the same translation while rows
            // are removed and restored.
            items(bookmarks, key = { it.id }) { translation ->
                TranslationListItem(translation) {
                    IconButton(
                        onClick = {
                            viewModel.setBookmarked(translation, false)
                            scope.launch {
                                val result = snackbarHostState.showSnackbar(removedMessage, undoLabel)
                                // Any other result, such as the snackbar timing out or being
                                // swiped away, leaves the translation unbookmarked.
                                if (result == SnackbarResult.ActionPerformed) {
                                    viewModel.setBookmarked(translation, true)
                                }
                            }
                        },
                    ) {
                        Icon(Icons.Filled.Bookmark, stringResource(R.string.content_description_bookmark))
                    }
                }
            }
        }
    }
}
