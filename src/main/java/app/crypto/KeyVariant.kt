package app.crypto

/** The base of the key variants: EmptyPayload, NullSettings, CustomKey. */
abstract class KeyVariant
