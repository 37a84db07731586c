/*
 * Holds optional handles for four sharing platforms plus an integer field.
 */
package app.earn

data class PaylasimHesaplari(val tiktok: String?, val youtube: String?, val gunlukHak: Int, val instagram: String?, val facebook: String?)
