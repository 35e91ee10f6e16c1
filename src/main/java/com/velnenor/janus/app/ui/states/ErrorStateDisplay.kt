/*
 * Shows a failed translate flow as a centred column: a red error icon, a title resolved from the
 * error kind's string resource, and the error message below it.
 */
package com.velnenor.janus.app.ui.states

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.velnenor.janus.app.R
import com.velnenor.janus.app.viewmodels.TranslateViewState

/** The title of the error's kind and its message. */
@Composable
fun ErrorStateDisplay(state: TranslateViewState.Error) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(top = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The icon has a content description, so screen readers announce the error even though the
        // title follows.
        Icon(
            Icons.Filled.ErrorOutline,
            contentDescription = stringResource(R.string.content_description_error),
            modifier = Modifier.size(48.dp),
            tint = MaterialTheme.colorScheme.error,
        )
        // Each ErrorKind carries its own titleResId, so adding a kind means giving it a title
        // string as well.
        Text(
            stringResource(state.kind.titleResId),
            modifier = Modifier.padding(top = 8.dp),
            style = MaterialTheme.typography.titleMedium,
        )
        // The message is centred because it can wrap to several lines under the shorter title.
        Text(state.message, style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center)
    }
}
