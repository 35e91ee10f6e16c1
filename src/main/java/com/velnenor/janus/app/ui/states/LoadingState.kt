package com.velnenor.janus.app.ui.states

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.runtime.Composable
import com.velnenor.janus.app.ui.components.JanusLoader

/** The turning loader with a [message] saying what is under way. */
@Composable
fun LoadingState(
    message: String,
    sharedTransitionScope: SharedTransitionScope,
    animatedVisibilityScope: AnimatedVisibilityScope,
) {
    IconWithMessage(message, sharedTransitionScope, animatedVisibilityScope) { modifier -> JanusLoader(modifier) }
}
