/*
 * Draws the welcome state from a shared layout: a 64dp icon over a centred message.
 * IconWithMessage takes the icon as a slot, gives it a modifier that sizes it and marks it as the
 * "shared_icon" shared element, and places the text 16dp below. The loading state also uses this
 * layout, and the search results header uses the same key. Because of that, the icon animates from
 * one state to the next instead of being redrawn.
 */
package com.velnenor.janus.app.ui.states

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Translate
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** The welcome [message] under the app's icon, shown before any search. */
@Composable
fun InitialEmptyState(
    message: String,
    sharedTransitionScope: SharedTransitionScope,
    animatedVisibilityScope: AnimatedVisibilityScope,
) {
    // The icon is decorative (null description), because the message below carries the meaning.
    IconWithMessage(message, sharedTransitionScope, animatedVisibilityScope) { modifier ->
        Icon(Icons.Filled.Translate, contentDescription = null, modifier = modifier, tint = MaterialTheme.colorScheme.primary)
    }
}

/** A [message] under an [icon] that is the "shared_icon" shared element of the Translate screen. */
@Composable
internal fun IconWithMessage(
    message: String,
    sharedTransitionScope: SharedTransitionScope,
    animatedVisibilityScope: AnimatedVisibilityScope,
    icon: @Composable (Modifier) -> Unit,
) {
    // sharedElement and rememberSharedContentState are members of SharedTransitionScope, so the
    // layout must run inside this with block.
    with(sharedTransitionScope) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(top = 32.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The slot must apply the modifier it is given; an icon that ignores it loses both the
            // 64dp size and its part in the shared transition.
            icon(
                Modifier
                    .size(64.dp)
                    .sharedElement(
                        sharedContentState = rememberSharedContentState(key = "shared_icon"),
                        animatedVisibilityScope = animatedVisibilityScope,
                    ),
            )
            Spacer(Modifier.height(16.dp))
            Text(message, style = MaterialTheme.typography.bodyLarge, textAlign = TextAlign.Center)
        }
    }
}
