/*
 * Lets the user pick a language from a dialog that lists recently used languages above the full
 * list. Recent codes are matched against supportedLanguages. Every row, recent or not, calls
 * onLanguageSelect with its code and then onDismiss. The Cancel button in the confirm slot and a
 * tap outside both dismiss without a pick.
 */
package com.velnenor.janus.app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.velnenor.janus.app.R
import com.velnenor.janus.app.util.SupportedLanguage

/** The [recentLanguages] first, then all [supportedLanguages]; a pick selects and closes. */
@Composable
fun SupportedLanguagePickerDialog(
    supportedLanguages: List<SupportedLanguage>,
    recentLanguages: List<String>,
    onLanguageSelect: (languageCode: String) -> Unit,
    onDismiss: () -> Unit,
) {
    // Keeps the recent order and drops codes with no match; for example, recent [de, xx, fr] with
    // only de and fr supported gives [de, fr].
    val recent = recentLanguages.mapNotNull { code -> supportedLanguages.find { it.code == code } }
    // One row builder is shared by both sections, so a pick behaves the same in each.
    val entry: @Composable (SupportedLanguage) -> Unit = { language ->
        ListItem(
            headlineContent = { Text(language.name) },
            supportingContent = { Text(language.nativeName) },
            modifier = Modifier.clickable {
                // The pick is reported before the dialog asks to close.
                onLanguageSelect(language.code)
                onDismiss()
            },
        )
    }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.language_picker_title)) },
        text = {
            LazyColumn {
                // The Recent heading appears only when at least one recent code matched a
                // supported language.
                if (recent.isNotEmpty()) {
                    item { Text(stringResource(R.string.language_selector_recent), style = MaterialTheme.typography.labelLarge) }
                    items(recent) { entry(it) }
                }
                item { Text(stringResource(R.string.language_selector_all_languages), style = MaterialTheme.typography.labelLarge) }
                // Recent languages are not removed here, so they appear a second time in the full
                // list.
                items(supportedLanguages) { entry(it) }
            }
        },
        confirmButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.button_cancel)) }
        },
    )
}
