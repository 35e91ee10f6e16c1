package com.velnenor.janus.app

import android.app.Activity
import android.content.Intent
import android.os.Bundle

/**
 * The cross-app "Translate with Janus" entry point (PROCESS_TEXT-filtered). It forwards the
 * selected text to [MainActivity] and finishes at once.
 */
class ProcessTextActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra is treated as empty, so nothing is forwarded.
        val text: CharSequence = intent?.getCharSequenceExtra(Intent.EXTRA_PROCESS_TEXT) ?: ""
        if (text.isNotEmpty()) {
            startActivity(
                Intent(this, MainActivity::class.java).apply {
                    action = Intent.ACTION_PROCESS_TEXT
                    putExtra(Intent.EXTRA_PROCESS_TEXT, text)
                    // NEW_TASK with CLEAR_TOP clears anything above an existing MainActivity in
                    // its task.
                    flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                },
            )
        }
        // Runs on every path, including empty text, so this activity never shows UI.
        finish()
    }
}
