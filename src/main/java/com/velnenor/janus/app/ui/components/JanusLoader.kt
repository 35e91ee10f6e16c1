/*
 * Draws the translate icon in the theme's primary colour, spinning without end as a busy
 * indicator. An infinite transition moves an angle from 0 to 360 degrees every 1,200 ms with
 * linear easing, and the icon is rotated by that angle. The test tag lets UI tests find it.
 */
package com.velnenor.janus.app.ui.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Translate
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.testTag

/** The app's icon, turning while work is under way. */
@Composable
fun JanusLoader(modifier: Modifier = Modifier) {
    // Linear easing keeps the speed constant at 300 degrees per second. Because 360 and 0 look the
    // same, each restart shows no jump.
    val angle by rememberInfiniteTransition(label = "JanusLoader").animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(tween(1_200, easing = LinearEasing)),
        label = "JanusLoaderAngle",
    )
    // contentDescription is null, so accessibility services skip the icon. The caller's modifier
    // comes first, with the tag and rotation added after it.
    Icon(
        Icons.Filled.Translate,
        contentDescription = null,
        modifier = modifier.testTag("janus_loader").rotate(angle),
        tint = MaterialTheme.colorScheme.primary,
    )
}
