package com.velnenor.janus.app

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.onRoot
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Not a test: the README's start command. Starts the app from its launcher intent (or, with
 * -Djanus.text=..., hands it that text as PROCESS_TEXT does) against stubs/, prints what the
 * screen shows and writes target/janus-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : JanusAppTest() {
    @Test
    fun start() {
        val text = System.getProperty("janus.text")
        if (text == null) {
            launchApp()
        } else {
            val request = Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain")
                .setClassName(context, ProcessTextActivity::class.java.name)
                .putExtra(Intent.EXTRA_PROCESS_TEXT, text)
            Robolectric.buildActivity(ProcessTextActivity::class.java, request).setup()
            launchApp(shadowOf(context as Application).nextStartedActivity ?: return println("Nothing was opened."))
        }
        compose.waitForIdle()
        waitForIdleApp()
        println("Janus shows:\n  " + texts().joinToString("\n  "))
        val png = File("target/janus-screen.png")
        png.outputStream().use { compose.onRoot().captureToImage().asAndroidBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${png.absolutePath}")
    }
}
