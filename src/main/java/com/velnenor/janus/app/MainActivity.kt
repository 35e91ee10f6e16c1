/*
 * Builds the app's Compose UI in one activity: onCreate reads any forwarded selected text once,
 * then JanusApp hosts a NavHost whose routes come from TabScreen, with a bottom bar to switch
 * between them. The text flows from the launching intent into initialText and reaches only
 * TranslateScreen, together with a Hilt-provided TranslateViewModel. The back stack is the shared
 * state: the bar reads its selection from it, and each tab click rewrites it so Translate stays at
 * the root.
 */
package com.velnenor.janus.app

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import android.content.Intent
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.velnenor.janus.app.ui.TranslateScreen
import com.velnenor.janus.app.ui.theme.JanusTheme
import com.velnenor.janus.app.viewmodels.TranslateViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * The standalone app's root. Three top-level destinations — translate, history, bookmarks — share
 * one [NavHost] behind a bottom [NavigationBar].
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Hand over from the SplashScreen into the app theme.
        installSplashScreen()
        // The splash screen is installed before super.onCreate, which is the order the
        // splash-screen library expects.
        super.onCreate(savedInstanceState)

        // A one-shot PROCESS_TEXT hand-off — consumed only on the very first creation, so a
        // config-change recreation doesn't re-apply the forwarded text.
        val processText =
            if (savedInstanceState == null && intent?.action == Intent.ACTION_PROCESS_TEXT) {
                // A missing extra yields null, so JanusApp starts with no initial text.
                intent?.getCharSequenceExtra(Intent.EXTRA_PROCESS_TEXT)?.toString()
            } else {
                null
            }

        setContent {
            JanusTheme {
                JanusApp(initialText = processText)
            }
        }
    }
}

@Composable
fun JanusApp(initialText: String? = null) {
    val navController = rememberNavController()
    // The bar's highlight is read back from the navigation back stack, so Back and recreation
    // keep it in step with the destination shown.
    val backStackEntry by navController.currentBackStackEntryAsState()
    // A route that matches no tab, such as a null one before the NavHost shows its first
    // destination, falls back to Translate, so one tab is always highlighted.
    val current = TabScreen.entries.find { it.route == backStackEntry?.destination?.route }
        ?: TabScreen.Translate

    Scaffold(
        bottomBar = {
            NavigationBar {
                TabScreen.entries.forEach { tab ->
                    NavigationBarItem(
                        selected = current == tab,
                        onClick = {
                            navController.navigate(tab.route) {
                                // Pops back to Translate, which stays on the stack, so the stack
                                // is Translate plus at most one other tab. For example, going from
                                // Translate to History to Bookmarks pops History, saving its
                                // state, and leaves Translate then Bookmarks.
                                popUpTo(TabScreen.Translate.route) {
                                    inclusive = false
                                    saveState = true
                                }
                                // Tapping the tab that is already shown does not push a duplicate
                                // entry.
                                launchSingleTop = true
                                // Brings back the state that saveState stored when this tab was
                                // last popped.
                                restoreState = true
                            }
                        },
                        icon = { Icon(tab.icon, contentDescription = null) },
                        label = { Text(stringResource(tab.titleRes)) },
                    )
                }
            }
        },
    ) { inner ->
        NavHost(
            navController = navController,
            startDestination = TabScreen.Translate.route,
            modifier = Modifier.padding(inner),
        ) {
            composable(TabScreen.Translate.route) {
                // Only this destination receives the forwarded text.
                TranslateScreen(hiltViewModel<TranslateViewModel>(), initialText)
            }
            composable(TabScreen.History.route) { HistoryScreen() }
            composable(TabScreen.Bookmarks.route) { BookmarksScreen() }
        }
    }
}

@Preview
@Composable
fun JanusAppPreview() {
    // The preview has no forwarded text, so it renders the plain start state.
    JanusTheme { JanusApp() }
}
