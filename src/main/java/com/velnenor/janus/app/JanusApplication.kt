package com.velnenor.janus.app

import dagger.hilt.android.HiltAndroidApp

/**
 * Root of the Janus Translator standalone app. Hilt gives it the dependency graph.
 */
@HiltAndroidApp
class JanusApplication : Hilt_JanusApplication()
