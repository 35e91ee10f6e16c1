/*
 * Hosts the translation screen: it mirrors the view model's language, page-state, recent-language
 * and message flows into Compose state and keeps the typed search term locally. User actions in
 * the language row, search field and disambiguation dialog call back into the view model, which
 * moves the page state. AnimatedContent then swaps the body to match each state, and the back
 * handler reverses the state one step. States pass the SharedTransitionLayout and AnimatedContent
 * scopes down so that elements with matching keys can animate between them.
 */
package com.velnenor.janus.app.ui

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.velnenor.janus.app.R
import com.velnenor.janus.app.ui.components.DisambiguationDialog
import com.velnenor.janus.app.ui.components.JanusLoader
import com.velnenor.janus.app.ui.components.LanguageSelectionRow
import com.velnenor.janus.app.ui.components.SearchInputField
import com.velnenor.janus.app.ui.states.ErrorStateDisplay
import com.velnenor.janus.app.ui.states.InitialEmptyState
import com.velnenor.janus.app.ui.states.LoadingState
import com.velnenor.janus.app.ui.states.SearchResultsView
import com.velnenor.janus.app.ui.states.TranslationView
import com.velnenor.janus.app.util.supportedLanguagesMap
import com.velnenor.janus.app.viewmodels.TranslateViewModel
import com.velnenor.janus.app.viewmodels.TranslateViewState

/**
 * The main screen of the translation application, managing overall layout and state transitions.
*/
@Composable
fun TranslateScreen(
    viewModel: TranslateViewModel,
    initialSearchTerm: String? = null
) {
    // 1. Collect all necessary state directly
    var searchTerm by remember(initialSearchTerm) { mutableStateOf(initialSearchTerm ?: "") }
    // Each collectAsState read subscribes this composable to the flow, so any later emission
    // recomposes the whole screen with the new value.
    val sourceLang by viewModel.sourceLanguage.collectAsState()
    val targetLang by viewModel.targetLanguage.collectAsState()
    // pageState drives three things: whether the back handler is enabled, what it does, and which
    // body AnimatedContent shows.
    val pageState by viewModel.pageState.collectAsState()

    // Effect to trigger a search for the initial search term
    LaunchedEffect(initialSearchTerm) {
        // A null or empty initial term launches nothing. Because the effect is keyed on
        // initialSearchTerm, it runs again only when a different term arrives, not on every
        // recomposition.
        if (!initialSearchTerm.isNullOrEmpty()) {
            // sourceLang is read when the effect runs, just after composition. The search
            // therefore uses whatever source language the flow holds at that moment.
            viewModel.searchArticles(sourceLang, initialSearchTerm)
        }
    }

    val recentLanguages by viewModel.recentLanguages.collectAsState()
    // flowMessages supplies resource ids rather than text. Each state block below resolves them
    // with stringResource, so the resolved text follows the current locale.
    val flowMessages by viewModel.flowMessages.collectAsState()

    // Remembering the host keeps the same instance across recompositions. SearchResultsView is
    // handed this instance so its snackbars show in this Scaffold.
    val snackbarHostState = remember { SnackbarHostState() }
    // This can be null when no software keyboard controller is available, so onSearch calls hide()
    // through a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current

    /**
     * Context-Aware Back Navigation Handler
     * Enables system back navigation for all states EXCEPT Empty.
     */
    val isBackHandlerEnabled = pageState !is TranslateViewState.Empty

    // In the Empty state the handler is disabled, so back falls through to the system and normally
    // leaves the screen.
    BackHandler(enabled = isBackHandlerEnabled) {
        // The match uses the value captured at the last recomposition, which is the same state
        // that set the enabled flag.
        when (pageState) {
            is TranslateViewState.Translated -> {
                // Back from a translated article goes to the result list rather than to the empty
                // screen.
                viewModel.backToSearchResults()
            }
            is TranslateViewState.OptionsFetched -> {
                // Back from the result list or an error clears the search and returns to the Empty
                // state. That state then disables this handler, so the next back press leaves the
                // screen.
                viewModel.clearSearch()
            }
            is TranslateViewState.Error -> {
                // In the FetchingOptions, Translating, Detecting and AmbiguousSource states the
                // handler is still enabled. It takes the back press there without calling the view
                // model.
                viewModel.clearSearch()
            }
            is TranslateViewState.FetchingOptions,
            is TranslateViewState.Translating,
            is TranslateViewState.Detecting,
            is TranslateViewState.AmbiguousSource,
            is TranslateViewState.Empty -> {} // 不可能发生, 因为 BackHandler 被禁用
        }
    }

    // Scaffold supplies paddingValues for its snackbar host and bars, and the column below applies
    // them.
    Scaffold(
        snackbarHost = { SnackbarHost(snackbarHostState) }
    ) { paddingValues ->
        /*
         * The SharedTransitionLayout is the top of the shared element animation hierarchy.
         * It dynamically registers composables as shared elements across screens.
         */
        SharedTransitionLayout {
            // The two padding modifiers add up. The content is inset by 16dp plus whatever the
            // Scaffold reports.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp)
                    .padding(paddingValues),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // ----------------------------------------------------
                // 1. Language Selection Row (Constant UI Element)
                // ----------------------------------------------------
                LanguageSelectionRow(
                    sourceLang = sourceLang,
                    targetLang = targetLang,
                    pageState = pageState,
                    recentLanguages = recentLanguages,
                    onSourceLanguageSelected = { newSourceLang ->
                        viewModel.setSourceLanguage(newSourceLang)
                        viewModel.updateRecentLanguage(newSourceLang)
                    },
                    onTargetLanguageSelected = { newTargetLang ->
                        viewModel.setTargetLanguage(newTargetLang)
                        viewModel.updateRecentLanguage(newTargetLang)
                    },
                    onSwapLanguages = { newSourceLang, newTargetLang, newSearchTerm ->
                        viewModel.setSourceLanguage(newSourceLang)
                        viewModel.setTargetLanguage(newTargetLang)
                        searchTerm = newSearchTerm
                        if (newSearchTerm.isNotEmpty()) {
                            // newSourceLang is passed explicitly because the collected sourceLang
                            // still holds the old value until the next recomposition. Using it
                            // here would search in the language that was just swapped away.
                            viewModel.searchArticles(newSourceLang, newSearchTerm)
                        } else {
                            // When the swap yields an empty term, the screen is reset instead of
                            // searching for nothing.
                            viewModel.clearSearch()
                        }
                    }
                )
                // This spacer and the one after the search field give fixed 16dp gaps between the
                // three stacked sections.
                Spacer(Modifier.height(16.dp))
                // ----------------------------------------------------
                // 2. Search Input Field (Constant UI Element)
                // Use local searchTerm state
                // ----------------------------------------------------
                SearchInputField(
                    searchTerm = searchTerm,
                    onSearchTermChange = { searchTerm = it },
                    onSearch = {
                        keyboardController?.hide()
                        // Use current sourceLang in model to search
                        viewModel.searchArticles(sourceLang, searchTerm)
                    }
                )
                // The body below is the only part that changes with pageState. The language row
                // and search field stay composed across all states.
                Spacer(Modifier.height(16.dp))

                // ----------------------------------------------------
                // 3. Dynamic Search Results / Instructions (State-Driven)
                // State blocks pass the AnimatedVisibilityScope to define
                // the start/end of the shared element animation.
                // ----------------------------------------------------
                AnimatedContent(
                    targetState = pageState,
                    label = "TranslateScreenStateTransition"
                ) { targetState ->

                    when (targetState) {
                        // A. Empty State
                        is TranslateViewState.Empty -> {
                            // The text comes from flowMessages, so the resource ids can change
                            // while the screen is shown. They are resolved again on each
                            // recomposition.
                            val initialMessage = stringResource(flowMessages.welcomeMessageResId)
                            // The welcome view gets both scopes so it can take part in
                            // shared-element transitions with the loading and result views.
                            InitialEmptyState(
                                message = initialMessage,
                                sharedTransitionScope = this@SharedTransitionLayout,
                                animatedVisibilityScope = this@AnimatedContent
                            )
                        }

                        // B. Loading State (Searching/Preloading)
                        is TranslateViewState.FetchingOptions -> {
                            // FetchingOptions and Detecting both use LoadingState and differ only
                            // in the message resource. The switch between them therefore changes
                            // the text while the loader stays in place.
                            val loadingMessage = stringResource(flowMessages.loadingMessageResId)
                            // Inside this lambda, targetState is used instead of pageState. That
                            // way the outgoing content keeps drawing the state it was created for
                            // while the transition plays.
                            LoadingState(
                                message = loadingMessage,
                                sharedTransitionScope = this@SharedTransitionLayout,
                                animatedVisibilityScope = this@AnimatedContent
                            )
                        }

                        is TranslateViewState.Detecting -> {
                            // The detecting message is resolved from its own resource id, separate
                            // from the generic loading message.
                            val detectingMessage =
                                stringResource(flowMessages.detectingMessageResId)
                            LoadingState(
                                message = detectingMessage,
                                sharedTransitionScope = this@SharedTransitionLayout,
                                animatedVisibilityScope = this@AnimatedContent
                            )
                        }

                        // C. Search Results Ready (Options Fetched) state.
                        is TranslateViewState.OptionsFetched -> {
                            // 1. Fetch raw language data for display name
                            val sourceLangInfo = supportedLanguagesMap[targetState.effectiveSourceLang]

                            // Fallback logic
                            val sourceLangDisplayName = sourceLangInfo?.name ?: targetState.effectiveSourceLang
                            // The instruction resource is formatted with two arguments, source
                            // name then target code, both upper-cased. For example, a code missing
                            // from supportedLanguagesMap, such as "abc", falls back to the raw
                            // code and shows as "ABC".
                            val dynamicMessage = stringResource(
                                flowMessages.searchInstructionResId,
                                sourceLangDisplayName.uppercase(),
                                targetLang.uppercase()
                            )

                            // The results view receives the view model itself, so selecting an
                            // option triggers the translation directly from there.
                            SearchResultsView(
                                state = targetState,
                                model = viewModel,
                                targetLang = targetLang,
                                snackbarHostState = snackbarHostState,
                                infoMessage = dynamicMessage,
                                sharedTransitionScope = this@SharedTransitionLayout,
                                animatedVisibilityScope = this@AnimatedContent
                            )
                        }

                        // D. Translating State
                        is TranslateViewState.Translating -> {
                            // There is no dedicated composable for this state. The row is built
                            // inline, with the loader on the left and the progress text on the
                            // right.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp, vertical = 8.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Re-display Icon to maintain shared element visual anchor
                                JanusLoader(
                                    modifier = Modifier
                                        .size(48.dp)
                                        .sharedElement(
                                            sharedContentState = rememberSharedContentState(key = "shared_icon"),
                                            animatedVisibilityScope = this@AnimatedContent
                                        )
                                )
                                // The 8dp gap separates the 48dp loader from its label.
                                Spacer(Modifier.width(8.dp))
                                // Display "Translating to..." text
                                val translatingMessage =
                                    stringResource(R.string.translating_loading_message, targetLang.uppercase())
                                // The label is formatted from the current target language code,
                                // upper-cased, so it changes if the target is switched during the
                                // translation.
                                Text(
                                    text = translatingMessage,
                                    style = MaterialTheme.typography.labelMedium,
                                    color = MaterialTheme.colorScheme.onSurfaceVariant
                                )
                            }
                        }

                        // E. Translated Result state.
                        is TranslateViewState.Translated -> {
                            // The translated view receives the transition scopes so shared
                            // elements can animate from the translating row into the result.
                            TranslationView(
                                state = targetState,
                                sharedTransitionScope = this@SharedTransitionLayout,
                                animatedVisibilityScope = this@AnimatedContent
                            )
                        }

                        // F. Error state.
                        is TranslateViewState.Error -> {
                            // The error view receives no transition scopes, so it takes part only
                            // in AnimatedContent's default content transition.
                            ErrorStateDisplay(state = targetState)
                        }

                        // G. Disambiguation State
                        is TranslateViewState.AmbiguousSource -> {
                            // Keep the LoadingState UI visible while the dialog handles the user prompt
                            val detectingMessage =
                                stringResource(flowMessages.detectingMessageResId)
                            // The loader stays behind the dialog, so closing the dialog does not
                            // flash an empty body. resolveAmbiguity is given the original query
                            // from this state, not the live search field, because the user may
                            // have edited the field since. Dismissing the dialog resets to the
                            // Empty state through clearSearch.
                            LoadingState(
                                message = detectingMessage,
                                sharedTransitionScope = this@SharedTransitionLayout,
                                animatedVisibilityScope = this@AnimatedContent
                            )
                            // Show Disambiguation Dialog
                            DisambiguationDialog(
                                candidates = targetState.candidates,
                                onLanguageSelect = { selectedLang ->
                                    // Call ViewModel to resolve ambiguity with the original query
                                    viewModel.resolveAmbiguity(
                                        selectedLang,
                                        targetState.originalQuery
                                    )
                                },
                                onDismiss = {
                                    // If dismissed, clear the search/state
                                    viewModel.clearSearch()
                                }
                            )
                        }
                    }
                }
            } // end of Column
        } // end of SharedTransitionLayout
    }
}
