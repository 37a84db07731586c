package app.util

import app.feature.formatGroupedNumber

/** An amount with its thousands grouped, as the admin sheets show a balance (ModalSheetContent). */
fun formatAmount(value: Long): String = formatGroupedNumber(value)
