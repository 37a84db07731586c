package app.resources

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import errors.logError
import java.util.regex.Pattern
import org.json.JSONObject

object Translations {

    // Supported languages: code → native name
    val supportedLanguages = listOf(
        "tr" to "\uD83C\uDDF9\uD83C\uDDF7 Türkçe",
        "en" to "\uD83C\uDDEC\uD83C\uDDE7 English",
        "ar" to "\uD83C\uDDF8\uD83C\uDDE6 العربية",
        "ur" to "\uD83C\uDDF5\uD83C\uDDF0 اردو",
        "hi" to "\uD83C\uDDEE\uD83C\uDDF3 हिन्दी",
        "id" to "\uD83C\uDDEE\uD83C\uDDE9 Bahasa Indonesia",
        "ms" to "\uD83C\uDDF2\uD83C\uDDFE Bahasa Melayu",
        "fa" to "\uD83C\uDDEE\uD83C\uDDF7 فارسی",
        "ru" to "\uD83C\uDDF7\uD83C\uDDFA Русский",
    )

    private val currentLanguage = mutableStateOf("tr")
    private var translations: Map<String, String> = emptyMap()

    /** Ordered list of pattern rules: regex → translated template with {0}, {1}, … placeholders */
    private var patternRules: List<Pair<Regex, String>> = emptyList()

    private val cache = HashMap<String, String>()
    private val placeholderPattern = Regex("\\{\\d+\\}")

    /**
     * Translate a Turkish string to the current language.
     * Returns the original string if:
     *  - current language is Turkish
     *  - no translation is found
     */
    fun translate(text: String): String {
        val lang = getCurrentLanguage()
        // Turkish is the source language, so text passes through unchanged and is never cached.
        if (lang == "tr") return text
        if (text.isBlank()) return text

        // Check cache
        synchronized(cache) {
            cache[text]?.let { return it }
        }

        var result = text

        // 1. Exact match
        val exact = translations[text]
        if (exact != null) {
            result = exact
        } else {
            // 2. Pattern match (placeholders)
            for (rule in patternRules) {
                // Rules are sorted longest-pattern-first, so the first match found is used.
                val match = rule.first.find(text) ?: continue
                var template = rule.second
                // Group 0 is the whole match, so after drop(1) index i lines up with {i}. Given
                // "{0} joined", the text "Ali joined" captures "Ali" for {0}.
                for ((i, args) in match.groupValues.drop(1).withIndex()) {
                    // Translate the argument itself if it's a known string
                    val translatedArg = translations[args] ?: args
                    template = template.replace("{$i}", translatedArg)
                }
                result = template
                break
            }
        }

        // Cache the result
        synchronized(cache) {
            // Clearing everything once past 4000 entries bounds memory; the map can briefly hold
            // 4001.
            if (cache.size > 4000) cache.clear()
            cache[text] = result
        }

        return result
    }

    fun getCurrentLanguage(): String = currentLanguage.value

    /**
     * Load a language asset file.
     * Expected format: a flat JSON object mapping source strings to translations.
     *
     * Keys containing placeholders like {0} are converted to regex patterns.
     * Plain keys are treated as exact string matches.
     */
    fun loadLanguage(context: Context, lang: String) {
        val exactMap = HashMap<String, String>()
        val patterns = mutableListOf<Pair<Regex, String>>()

        if (lang != "tr") {
            try {
                val json = context.assets.open("i18n/$lang.json")
                    .bufferedReader().use { it.readText() }
                val obj = JSONObject(json)

                for (key in obj.keys().asSequence().map { it as String }) {
                    val value = obj.optString(key)
                    // Empty values are skipped so that the source text is shown instead of a
                    // blank.
                    if (value.isEmpty()) continue

                    if (placeholderPattern.containsMatchIn(key)) {
                        // Key has placeholders → build regex pattern
                        val escaped = buildString {
                            var lastEnd = 0
                            for (m in placeholderPattern.findAll(key)) {
                                // Escape the literal part before this placeholder
                                append(Pattern.quote(key.substring(lastEnd, m.range.first)))
                                // Groups are numbered by position in the key, not by the digit
                                // inside the braces.
                                append("(.*?)")
                                lastEnd = m.range.last + 1
                            }
                            // Escape the tail after the last placeholder
                            append(Pattern.quote(key.substring(lastEnd)))
                        }
                        // Anchors force the whole text to match; DOT_MATCHES_ALL lets arguments
                        // span newlines.
                        val regex = Regex("^$escaped$", RegexOption.DOT_MATCHES_ALL)
                        patterns.add(regex to value)
                    } else {
                        exactMap[key] = value
                    }
                }
            } catch (e: Throwable) {
                logError(e)
            }
        }

        // Sort patterns: longer patterns first (more specific)
        patterns.sortByDescending { it.first.pattern.length }

        // Check if we have any translations at all
        val nothing = (exactMap.isEmpty() && patterns.isEmpty())
        // When nothing loaded, falling back to "tr" makes translate() return text unchanged.
        val effectiveLang = if (nothing && lang != "tr") "tr" else lang

        // The maps are swapped and the cache cleared under one lock, so no cached result from the
        // previous language remains.
        synchronized(cache) {
            translations = exactMap
            patternRules = patterns
            cache.clear()
        }
        // The language is set after the new maps are in place.
        currentLanguage.value = effectiveLang
    }
}
