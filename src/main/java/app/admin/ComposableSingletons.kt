package app.admin

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.login.invokeComposable
import app.palette.PaletteTheme

/*
 * The slots of the admin's Greek-named holders (ChatComposables, SettingsComposables, ComposeLambdaHolder wrap
 * them in ComposableLambdaImpl). Nothing gives their texts: each shows what its one reader shows it for, else the
 * plain word of its name. A slot is a list item's or a button's content (a scope first) or a plain one.
 */
open class WordSlot(private val word: String) : (Any?, Composer, Int) -> Unit, (Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = invoke(composer, changed)

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) composer.skipToGroupEnd()
        else invokeComposable(composer) { Text(word, color = PaletteTheme.palette.text) }
    }
}

/** ChatComposables' and SettingsComposables' slots of this name (Omega: the messenger's older-page button). */
class ComposableSingletons private constructor(word: String) : WordSlot(word) {
    companion object {
        @JvmField val Omega = ComposableSingletons("Daha eski")
        @JvmField val Zeta = ComposableSingletons("Zeta")
        @JvmField val Eta = ComposableSingletons("Eta")
        @JvmField val Theta = ComposableSingletons("Teta")
        /** CpOfferRequest's kinds 0-4: a CP offer's answer buttons (0 and 1 the first commit's "Kabul 💞" and "Reddet", StoreComposableCache 2 and 1). */
        @JvmField val lambda3: Any = app.family.StoreComposableCache.storeLambda2
        @JvmField val lambda5: Any = app.family.StoreComposableCache.storeLambda1
        @JvmField val lambda15 = ComposableSingletons("Gönder")
        @JvmField val lambda17 = ComposableSingletons("Vazgeç")
        @JvmField val lambda19 = ComposableSingletons("Kapat")
    }
}

/** SettingsComposables' slots (Alpha to Gamma: the refund tabs' empty items, LambdaDispatcher kind 13; Kappa: the purchases list's empty item, LazyListBuilder kind 2; Delta: the gifts' claw-back button, ComposableSectionLambda kind 1). */
// Each slot is a scope's content (three arguments); Kotlin's function casts read the first arity a class has (two
// here) unless FunctionBase names it, so a lazy list's item threw ClassCastException.
class SettingsComposableSingletons private constructor(word: String) : WordSlot(word), kotlin.jvm.internal.FunctionBase<Unit> {
    override val arity: Int get() = 3

    companion object {
        @JvmField val Alpha = SettingsComposableSingletons("İade yok")
        @JvmField val Beta = SettingsComposableSingletons("Geri alınan hediye yok")
        @JvmField val Gamma = SettingsComposableSingletons("Şüpheli kayıt yok")
        @JvmField val Delta = SettingsComposableSingletons("Hediyeleri geri al")
        @JvmField val Epsilon = SettingsComposableSingletons("Epsilon")
        @JvmField val Iota = SettingsComposableSingletons("Yota")
        @JvmField val Kappa = SettingsComposableSingletons("Satın alma yok")
        @JvmField val LambdaMu = SettingsComposableSingletons("Mü")
        @JvmField val Nu = SettingsComposableSingletons("Nü")
    }
}

/** ComposeLambdaHolder's numbered slots. */
class ContentLambdas private constructor(word: String) : WordSlot(word) {
    companion object {
        @JvmField val lambda1 = ContentLambdas("Bir")
        @JvmField val lambda2 = ContentLambdas("İki")
        @JvmField val lambda7 = ContentLambdas("Yedi")
        @JvmField val lambda8 = ContentLambdas("Sekiz")
        @JvmField val lambda9 = ContentLambdas("Dokuz")
        @JvmField val lambda10 = ContentLambdas("On")
        @JvmField val lambda11 = ContentLambdas("On bir")
    }
}
