/*
 * Three Material icon buttons each wrap an Icon in an IconButton, with a content description and a
 * tint that defaults to the theme's primary color. Each click lambda is built inside remember,
 * keyed on the values it captures, so it is reused across recompositions until a key changes. The
 * copy and bookmark buttons forward clicks to an optional caller callback.
 */
package com.velnenor.janus.app.ui.components

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.OpenInNew
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material.icons.filled.BookmarkBorder
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

@Composable
fun WikipediaLinkButton(
    url: String,
    contentDescription: String? = "Open in Wikipedia",
    tint: Color = MaterialTheme.colorScheme.primary
) {
    val context = LocalContext.current
    // Keying on url as well as context means a changed url gives a new lambda instead of one that
    // opens the old link.
    val onClick = remember(context, url) {
        {
            // ACTION_VIEW with the parsed URI lets the system choose an activity that handles the
            // link.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            context.startActivity(intent)
        }
    }

    IconButton(onClick = onClick) {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.OpenInNew,
            contentDescription = contentDescription,
            tint = tint
        )
    }
}

@Composable
fun CopyToClipboardButton(
    text: String,
    contentDescription: String? = "Copy to clipboard",
    tint: Color = MaterialTheme.colorScheme.primary,
    onClick: (() -> Unit)? = null
) {
    val context = LocalContext.current
    // onClick is a key too, so a new caller callback replaces the captured one.
    val onClickAction: () -> Unit = remember(context, text, onClick) {
        {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The clip label is always "article_title", whatever text is copied.
            val clip = ClipData.newPlainText("article_title", text)
            clipboard.setPrimaryClip(clip)
            // The callback runs only after the clip is set; a null callback is skipped.
            onClick?.invoke()
        }
    }

    IconButton(onClick = onClickAction) {
        Icon(
            imageVector = Icons.Filled.ContentCopy,
            contentDescription = contentDescription,
            tint = tint
        )
    }
}

@Composable
fun BookmarkButton(
    isBookmarked: Boolean = false,
    contentDescription: String? = "Bookmark",
    tint: Color = MaterialTheme.colorScheme.primary,
    onClick: (() -> Unit)? = null
) {
    // With a null onClick the button still shows, and clicks do nothing.
    val onClickAction: () -> Unit = remember(onClick) { { onClick?.invoke() } }

    IconButton(onClick = onClickAction) {
        Icon(
            imageVector = if (isBookmarked) Icons.Filled.Bookmark else Icons.Filled.BookmarkBorder,
            contentDescription = contentDescription,
            tint = tint
        )
    }
}
