/*
 * Each bottom bar destination pairs a route string, which identifies it, with an icon and the
 * string resource of its title.
 */
package com.velnenor.janus.app

import androidx.annotation.StringRes
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bookmarks
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.Translate
import androidx.compose.ui.graphics.vector.ImageVector

/** The bottom bar's destinations. */
enum class TabScreen(val route: String, val icon: ImageVector, @StringRes val titleRes: Int) {
    /**
     * Declaration order is the order of the enum's entries, so moving a line here changes wherever
     * that order is used.
     */
    Translate("translate", Icons.Filled.Translate, R.string.tab_translate),
    History("history", Icons.Filled.History, R.string.tab_history),
    Bookmarks("bookmarks", Icons.Filled.Bookmarks, R.string.tab_bookmarks),
}
