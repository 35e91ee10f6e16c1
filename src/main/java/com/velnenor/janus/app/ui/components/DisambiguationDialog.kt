/*
 * Shows a dialog that lists candidate language codes as buttons: tapping one reports that code,
 * while Cancel or a tap outside calls onDismiss. Each button is labelled with the language name
 * from supportedLanguagesMap. Picking a language does not close the dialog, so the caller must
 * hide it.
 */
package com.velnenor.janus.app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.velnenor.janus.app.R
import com.velnenor.janus.app.util.supportedLanguagesMap

/** Asks which of the [candidates] language codes the search term is in. */
@Composable
fun DisambiguationDialog(
    candidates: List<String>,
    onLanguageSelect: (languageCode: String) -> Unit,
    onDismiss: () -> Unit,
) {
    // The confirm slot is left empty because the language buttons do the choosing.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.disambiguation_title)) },
        text = {
            Column {
                Text(stringResource(R.string.disambiguation_message))
                candidates.forEach { code ->
                    TextButton(onClick = { onLanguageSelect(code) }) {
                        // A code with no entry in the map is shown as the code itself.
                        Text(supportedLanguagesMap[code]?.name ?: code)
                    }
                }
            }
        },
        confirmButton = {},
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.button_cancel)) }
        },
    )
}
