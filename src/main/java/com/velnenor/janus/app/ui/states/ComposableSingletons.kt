package com.velnenor.janus.app.ui.states

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal object ComposableSingletons {
    /**
     * Kept in an object so every caller reuses one shared lambda instance.
     */
    object SearchResultsViewKt {
        // Lazy list item that draws the divider between search result sections.
        internal val sectionDivider: @Composable LazyItemScope.() -> Unit = { SectionDivider() }
    }
}
