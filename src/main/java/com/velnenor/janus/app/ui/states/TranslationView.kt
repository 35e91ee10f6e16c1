package com.velnenor.janus.app.ui.states

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.velnenor.janus.app.R
import com.velnenor.janus.app.di.wikipediaArticleUrl
import com.velnenor.janus.app.ui.components.BookmarkButton
import com.velnenor.janus.app.ui.components.CopyToClipboardButton
import com.velnenor.janus.app.ui.components.WikipediaLinkButton
import com.velnenor.janus.app.util.supportedLanguagesMap
import com.velnenor.janus.app.viewmodels.TranslateViewModel
import com.velnenor.janus.app.viewmodels.TranslateViewState
import com.velnenor.janus.app.viewmodels.TranslationState

/**
 * The source title and the title its language link leads to, each with copy, open and bookmark
 * buttons. The view model is the Translate screen's own (same back stack entry).
 */
@Composable
fun TranslationView(
    state: TranslateViewState.Translated,
    sharedTransitionScope: SharedTransitionScope,
    animatedVisibilityScope: AnimatedVisibilityScope,
    viewModel: TranslateViewModel = hiltViewModel(),
) {
    when (val translationState = state.translation) {
        is TranslationState.Translated -> {
            val translation = translationState.translation
            Column(Modifier.fillMaxWidth()) {
                Text(
                    stringResource(R.string.translation_source_from, languageName(translation.sourceLang)),
                    style = MaterialTheme.typography.labelMedium,
                )
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(translation.sourceWord, Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
                    CopyToClipboardButton(translation.sourceWord, stringResource(R.string.content_description_copy_source))
                    WikipediaLinkButton(
                        wikipediaArticleUrl(translation.sourceLang, translation.sourceWord),
                        stringResource(R.string.content_description_open_source),
                    )
                    BookmarkButton(
                        translation.isBookmarked,
                        stringResource(R.string.content_description_bookmark_source),
                        onClick = { viewModel.toggleBookmark(translation) },
                    )
                }
                Text(
                    stringResource(R.string.translation_target_in, languageName(translation.targetLang)),
                    modifier = Modifier.padding(top = 16.dp),
                    style = MaterialTheme.typography.labelMedium,
                )
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(translation.translatedWord, Modifier.weight(1f), style = MaterialTheme.typography.headlineSmall)
                    CopyToClipboardButton(translation.translatedWord, stringResource(R.string.content_description_copy))
                    WikipediaLinkButton(
                        wikipediaArticleUrl(translation.targetLang, translation.translatedWord),
                        stringResource(R.string.content_description_open_wikipedia),
                    )
                    BookmarkButton(
                        translation.isBookmarked,
                        stringResource(R.string.content_description_bookmark),
                        onClick = { viewModel.toggleBookmark(translation) },
                    )
                }
            }
        }
    }
}

private fun languageName(code: String): String = supportedLanguagesMap[code]?.name ?: code
