/*
 * Draws the language bar of the translate screen: a source selector, a swap button and a target
 * selector in one centered row. Each selector shows the name of its current code and opens a
 * picker dialog on click; the chosen code goes straight to the caller's callback. The caller owns
 * both language codes, so the only local state is whether each selector's dialog is open. Only the
 * source selector offers an extra auto-detect entry, with code "auto", ahead of the supported
 * languages.
 */
package com.velnenor.janus.app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SwapHoriz
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.velnenor.janus.app.R
import com.velnenor.janus.app.util.SupportedLanguage
import com.velnenor.janus.app.util.supportedLanguages
import com.velnenor.janus.app.util.supportedLanguagesMap
import com.velnenor.janus.app.viewmodels.TranslateViewState
import com.velnenor.janus.app.viewmodels.TranslationState

@Composable
fun LanguageSelectionRow(
    sourceLang: String,
    targetLang: String,
    pageState: TranslateViewState,
    recentLanguages: List<String>,
    onSourceLanguageSelected: (languageCode: String) -> Unit,
    onTargetLanguageSelected: (languageCode: String) -> Unit,
    onSwapLanguages: (sourceLanguage: String, targetLanguage: String, translatedWord: String) -> Unit,
) {
    val autoDetectLanguageName = stringResource(R.string.auto_detect_language_name)
    // Keyed on the localized name, so the entry is rebuilt only when that string changes, such as
    // after a locale switch, and is otherwise reused across recompositions.
    val autoDetectLanguage =
        remember(autoDetectLanguageName) {
            SupportedLanguage(
                "auto",
                autoDetectLanguageName,
                autoDetectLanguageName,
                0,
                0,
                0,
            )
        }

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        LanguageSelector(
            selectedLanguage = sourceLang,
            recentLanguages = recentLanguages,
            onLanguageSelected = onSourceLanguageSelected,
            prependLanguages = listOf(autoDetectLanguage),
            modifier =
                Modifier
                    .testTag("source_lang_selector"),
        )

        // This local val shadows the parameter, and inside the remember block the name still
        // refers to the parameter. The keys make the lambda capture the current page state and
        // codes rather than stale ones.
        val onSwapLanguages =
            remember(pageState, onSwapLanguages, targetLang, sourceLang) {
                {
                    // A word is passed only when both the page and its translation are in the
                    // Translated state; in every other case it is an empty string.
                    val translatedWord =
                        if (pageState is TranslateViewState.Translated &&
                            pageState.translation is TranslationState.Translated
                        ) {
                            pageState.translation.translation.translatedWord
                        } else {
                            ""
                        }
                    // The codes are passed in swapped order: with source "en" and target "de", the
                    // call receives ("de", "en", word).
                    onSwapLanguages(targetLang, sourceLang, translatedWord)
                }
            }

        IconButton(
            onClick = onSwapLanguages,
        ) {
            Icon(Icons.Filled.SwapHoriz, stringResource(R.string.content_description_swap_languages))
        }

        // No entries are prepended here, so "auto" cannot be picked as a target.
        LanguageSelector(
            selectedLanguage = targetLang,
            recentLanguages = recentLanguages,
            onLanguageSelected = onTargetLanguageSelected,
            modifier =
                Modifier
                    .testTag("target_lang_selector"),
        )
    }
}

@Composable
fun LanguageSelector(
    selectedLanguage: String,
    recentLanguages: List<String>,
    onLanguageSelected: (languageCode: String) -> Unit,
    prependLanguages: List<SupportedLanguage> = listOf(),
    modifier: Modifier = Modifier,
) {
    // Prepended entries come first, so the auto-detect option heads the source list.
    val languages = prependLanguages + supportedLanguages
    // Each selector keeps its own dialog flag, which survives recomposition.
    var showDialog by remember { mutableStateOf(false) }

    // Names resolve in order: prepended entries, then the supported-language map, then the raw
    // code. "auto" shows the localized auto-detect name, while an unknown code "xx" shows "xx" as
    // is.
    val selectedFromNonSupportedLang = prependLanguages.find { it.code == selectedLanguage }
    val selectedName = selectedFromNonSupportedLang?.name
        ?: supportedLanguagesMap[selectedLanguage]?.name
        ?: selectedLanguage

    Box(modifier = modifier) {
        Button(
            onClick = { showDialog = true },
        ) {
            Text(text = selectedName)
        }

        // The selection callback is passed through unchanged, and this composable clears the flag
        // only through onDismiss.
        if (showDialog) {
            SupportedLanguagePickerDialog(
                supportedLanguages = languages,
                recentLanguages = recentLanguages,
                onLanguageSelect = onLanguageSelected,
                onDismiss = { showDialog = false },
            )
        }
    }
}
