@file:JvmName("KeyboardTypeBridge")

package app.admin

import androidx.compose.ui.text.input.KeyboardType

/** The keyboard types a form asks for, to find one by the int that Java code keeps of it. */
private val keyboardTypes = listOf(
    KeyboardType.Text, KeyboardType.Ascii, KeyboardType.Number, KeyboardType.Phone, KeyboardType.Uri,
    KeyboardType.Email, KeyboardType.Password, KeyboardType.NumberPassword, KeyboardType.Decimal,
)

/** The int Java keeps of the value class [type] (its hash code is that int). */
fun keyboardTypeValue(type: KeyboardType): Int = type.hashCode()

/** The KeyboardType whose int Java keeps as [value]; Text for an unknown one. */
fun keyboardTypeOf(value: Int): KeyboardType = keyboardTypes.firstOrNull { it.hashCode() == value } ?: KeyboardType.Text

/** KeyboardType's toString of the int [value], for Java. */
fun keyboardTypeName(value: Int): String = keyboardTypeOf(value).toString()
