/*
 * Defines the fixed set of languages the app offers and a lookup from code to language.
 */
package com.velnenor.janus.app.util

/**
 * A language the app offers. The counts are those of its Wikipedia; 0 means not known.
 */
data class SupportedLanguage(
    val code: String,
    val name: String,
    val nativeName: String,
    val articleCount: Int = 0,
    val activeUsers: Int = 0,
    val depth: Int = 0,
)

/**
 * Every entry leaves the three counts at 0, which means they are not known; the list order is the
 * order in which the languages are listed.
 */
val supportedLanguages: List<SupportedLanguage> =
    listOf(
        SupportedLanguage("en", "English", "English"),
        SupportedLanguage("de", "German", "Deutsch"),
        SupportedLanguage("fr", "French", "Français"),
        SupportedLanguage("es", "Spanish", "Español"),
        SupportedLanguage("it", "Italian", "Italiano"),
        SupportedLanguage("pt", "Portuguese", "Português"),
        SupportedLanguage("nl", "Dutch", "Nederlands"),
        SupportedLanguage("pl", "Polish", "Polski"),
        SupportedLanguage("sv", "Swedish", "Svenska"),
        SupportedLanguage("ru", "Russian", "Русский"),
        SupportedLanguage("uk", "Ukrainian", "Українська"),
        SupportedLanguage("ja", "Japanese", "日本語"),
    )

/**
 * This map backs languageName in the translation view; if two entries shared a code, associateBy
 * would keep the later one.
 */
val supportedLanguagesMap: Map<String, SupportedLanguage> = supportedLanguages.associateBy { it.code }
