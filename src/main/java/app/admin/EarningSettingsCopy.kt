@file:JvmName("EarningSettingsCopy")

package app.admin

import com.pelvalin.app.data.net.EarningSettingsDto

/**
 * EarningSettingsDto's copy as the decompiled Java callers make it (Java cannot call Kotlin's
 * copy$default): where bit i of [mask] is set, field i keeps [s]'s value, elsewhere it takes the
 * argument; pendingWithdrawals (bit 8) is always kept.
 */
fun copy(
    s: EarningSettingsDto, enabled: Boolean, withdraw: Boolean, agency: Boolean, family: Boolean, kyc: Boolean,
    audioSaver: Boolean, paidDm: Boolean, withdrawDays: List<Int>?, mask: Int,
): EarningSettingsDto = s.copy(
    enabled = if (mask and 1 != 0) s.enabled else enabled,
    withdraw = if (mask and 2 != 0) s.withdraw else withdraw,
    agency = if (mask and 4 != 0) s.agency else agency,
    family = if (mask and 8 != 0) s.family else family,
    kyc = if (mask and 16 != 0) s.kyc else kyc,
    audioSaver = if (mask and 32 != 0) s.audioSaver else audioSaver,
    paidDm = if (mask and 64 != 0) s.paidDm else paidDm,
    withdrawDays = if (mask and 128 != 0) s.withdrawDays else withdrawDays,
)
