/*
 * Shows a finished translation as two labelled rows, first the source title and then the target
 * title. Each row holds the title and buttons to copy it, open its Wikipedia article, and bookmark
 * it. Language codes are turned into English names through the supported-languages map. Both
 * bookmark buttons act on the same saved translation through the view model's toggleBookmark,
 * which replaces the state with the updated entity.
 */
package com.velnenor.janus.app.ui.states

import androidx.annotation.StringRes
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
import androidx.compose.ui.text.TextStyle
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
    // TranslationState has a single subtype, so this one branch makes the when exhaustive; a new
    // subtype needs its own branch here.
    when (val translationState = state.translation) {
        is TranslationState.Translated -> {
            val translation = translationState.translation
            Column(Modifier.fillMaxWidth()) {
                // The label names the source language, for example "de" becomes German, with the
                // code itself as the fallback.
                Text(
                    stringResource(R.string.translation_source_from, languageName(translation.sourceLang)),
                    style = MaterialTheme.typography.labelMedium,
                )
                // Both rows take the same isBookmarked flag and toggle the same entity, so
                // bookmarking either row marks the whole translation and both icons change
                // together.
                TitleRow(
                    translation.sourceWord, translation.sourceLang, MaterialTheme.typography.titleMedium,
                    R.string.content_description_copy_source, R.string.content_description_open_source,
                    R.string.content_description_bookmark_source, translation.isBookmarked,
                ) { viewModel.toggleBookmark(translation) }
                Text(
                    stringResource(R.string.translation_target_in, languageName(translation.targetLang)),
                    modifier = Modifier.padding(top = 16.dp),
                    style = MaterialTheme.typography.labelMedium,
                )
                // The target title uses a larger style than the source, and its content
                // descriptions are distinct from the source row's so screen readers can tell the
                // rows apart.
                TitleRow(
                    translation.translatedWord, translation.targetLang, MaterialTheme.typography.headlineSmall,
                    R.string.content_description_copy, R.string.content_description_open_wikipedia,
                    R.string.content_description_bookmark, translation.isBookmarked,
                ) { viewModel.toggleBookmark(translation) }
            }
        }
    }
}

/** An article [title] of [lang] with its copy, open-in-Wikipedia and bookmark buttons. */
@Composable
private fun TitleRow(
    title: String,
    lang: String,
    style: TextStyle,
    @StringRes copyDescription: Int,
    @StringRes openDescription: Int,
    @StringRes bookmarkDescription: Int,
    isBookmarked: Boolean,
    onBookmark: () -> Unit,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The weight makes the title take the width left after the three buttons, so a long title
        // wraps instead of pushing the buttons off screen.
        Text(title, Modifier.weight(1f), style = style)
        CopyToClipboardButton(title, stringResource(copyDescription))
        // The article link is built from this row's own language, so the source row opens the
        // source wiki and the target row opens the target wiki.
        WikipediaLinkButton(wikipediaArticleUrl(lang, title), stringResource(openDescription))
        BookmarkButton(isBookmarked, stringResource(bookmarkDescription), onClick = onBookmark)
    }
}

/**
 * Returns the English name of a supported code, or the code unchanged if it is not supported: "ja"
 * gives "Japanese", while "xx" gives "xx".
 */
private fun languageName(code: String): String = supportedLanguagesMap[code]?.name ?: code
