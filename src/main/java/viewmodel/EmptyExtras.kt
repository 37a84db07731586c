package viewmodel

/** Extras with no entries, the default of [MutableExtras]. */
public object EmptyExtras : Extras()
