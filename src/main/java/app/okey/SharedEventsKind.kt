package app.okey

/** One-shot table events for sound and animation: a tile was dealt or discarded, or my turn began. */
enum class SharedEventsKind { Deal, YourTurn }
