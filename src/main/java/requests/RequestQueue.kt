package requests

/** A request waiting its turn in a [RequestQueue]; SwitchLambda kind 4 takes a cancelled one out. */
class QueuedRequest

/** The requests waiting their turn, oldest first. */
class RequestQueue : java.util.LinkedList<QueuedRequest>()
