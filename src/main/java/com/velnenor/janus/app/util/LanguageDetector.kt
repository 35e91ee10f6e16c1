package com.velnenor.janus.app.util

import com.optimaize.langdetect.LanguageDetectorBuilder
import com.optimaize.langdetect.i18n.LdLocale
import com.optimaize.langdetect.ngram.NgramExtractors
import com.optimaize.langdetect.profiles.LanguageProfileReader
import com.optimaize.langdetect.text.CommonTextObjectFactories
import javax.inject.Inject

interface LanguageDetector {
    /** The codes of the languages [text] is likely written in, most likely first; empty if none. */
    fun detectLanguages(text: String): List<String>
}

/** Detects among the [supportedLanguages] with Optimaize's built-in language profiles. */
class OptimaizeLanguageDetector @Inject constructor() : LanguageDetector {
    override fun detectLanguages(text: String): List<String> =
        detector.getProbabilities(textObjectFactory.forText(text)).map { it.locale.language }

    private companion object {
        // Reading the profiles is slow, so it happens once, on the first detection.
        val detector by lazy {
            LanguageDetectorBuilder.create(NgramExtractors.standard())
                .withProfiles(
                    LanguageProfileReader().readBuiltIn(supportedLanguages.map { LdLocale.fromString(it.code) }),
                )
                .build()
        }
        val textObjectFactory by lazy { CommonTextObjectFactories.forDetectingShortCleanText() }
    }
}
