package app.family

// Library code that R8 merged into the DefaultValueProvider class (its kind 1), moved out of DefaultValueProvider.kt:
// rememberSaveableStateHolder's factory, which builds the runtime-saveable library's private SaveableStateHolderImpl
// (R8's i0.c_2). Only the library's own rememberSaveableStateHolder (i0/k_2.kt's copy of it) asks for it, and it stays out.

import java.util.LinkedHashMap

fun defaultValueProviderLibraryKind(): Any? = i0.c_2(LinkedHashMap())
