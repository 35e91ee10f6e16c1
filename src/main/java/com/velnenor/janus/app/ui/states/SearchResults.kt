/*
 * Lists the results of an article search, or a no-results message when both lists are empty. The
 * header icon uses the same "shared_icon" key as the empty and loading states, so the icon shrinks
 * into the header when results arrive. Translated titles come first and call the view model's
 * translate on a tap. Untranslated titles come under a divider and a label, and tapping one only
 * shows a snackbar.
 */
package com.velnenor.janus.app.ui.states

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Translate
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.velnenor.janus.app.R
import com.velnenor.janus.app.viewmodels.TranslateViewModel
import com.velnenor.janus.app.viewmodels.TranslateViewState
import kotlinx.coroutines.launch

// This file is not named SearchResultsView.kt: the Compose compiler would then give its lambdas
// the JVM class that ComposableSingletons.SearchResultsViewKt already is.

/**
 * The articles found: those with a language link to [targetLang] first, which translate on a tap,
 * then the untranslated ones, which only say so in a snackbar.
 */
@Composable
fun SearchResultsView(
    state: TranslateViewState.OptionsFetched,
    model: TranslateViewModel,
    targetLang: String,
    snackbarHostState: SnackbarHostState,
    infoMessage: String,
    sharedTransitionScope: SharedTransitionScope,
    animatedVisibilityScope: AnimatedVisibilityScope,
) {
    // When there are no titles at all, only a title and a message are shown: no header and no
    // list.
    if (state.translated.isEmpty() && state.untranslated.isEmpty()) {
        Column(Modifier.padding(top = 32.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(stringResource(R.string.empty_state_no_results_title), style = MaterialTheme.typography.titleMedium)
            Text(stringResource(R.string.empty_state_no_results_message))
        }
        return
    }
    // showSnackbar is a suspend function and click handlers are not, so taps launch it in this
    // composition-bound scope.
    val scope = rememberCoroutineScope()
    // This is resolved here because stringResource is composable and cannot run inside a click
    // lambda; for example, targetLang "fr" puts "FR" into the message.
    val notAvailable = stringResource(R.string.translation_not_available, targetLang.uppercase())
    LazyColumn {
        // The header is the first lazy item, so it scrolls away with the list.
        item {
            Row(verticalAlignment = Alignment.CenterVertically) {
                with(sharedTransitionScope) {
                    // At 24dp, this is the small end of the shared-icon animation from the 64dp
                    // icon of the empty and loading states.
                    Icon(
                        Icons.Filled.Translate,
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .sharedElement(
                                sharedContentState = rememberSharedContentState(key = "shared_icon"),
                                animatedVisibilityScope = animatedVisibilityScope,
                            ),
                        tint = MaterialTheme.colorScheme.primary,
                    )
                }
                Spacer(Modifier.width(8.dp))
                Text(infoMessage, style = MaterialTheme.typography.labelMedium)
            }
        }
        // The view model translates a tapped title with the source language of its last results,
        // which is the language these titles were found in.
        items(state.translated) { title ->
            ListItem(
                headlineContent = { Text(title) },
                modifier = Modifier.clickable { model.translate(title) },
            )
        }
        // The divider and section label are added only when at least one untranslated title
        // exists, so a list of only translated titles has no trailing separator.
        if (state.untranslated.isNotEmpty()) {
            item(content = ComposableSingletons.SearchResultsViewKt.sectionDivider)
            item {
                Text(
                    stringResource(R.string.search_results_untranslated_section),
                    style = MaterialTheme.typography.labelLarge,
                )
            }
            // These titles are dimmed with onSurfaceVariant but stay clickable, so the tap can
            // explain why no translation follows.
            items(state.untranslated) { title ->
                ListItem(
                    headlineContent = { Text(title, color = MaterialTheme.colorScheme.onSurfaceVariant) },
                    modifier = Modifier.clickable { scope.launch { snackbarHostState.showSnackbar(notAvailable) } },
                )
            }
        }
    }
}

/**
 * A horizontal divider with 8dp of space above and below.
 */
@Composable
fun SectionDivider() {
    HorizontalDivider(Modifier.padding(vertical = 8.dp))
}
