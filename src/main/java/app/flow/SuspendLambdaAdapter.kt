package app.flow

import kotlinx.coroutines.flow.FlowCollector

/** Emits the result of a three-argument transform. */
private suspend fun invokeWith3Args(
    target: suspend (Any?, Any?, Any?) -> Any?,
    collector: FlowCollector<Any?>,
    args: Array<out Any?>,
) {
    // args needs at least three elements; shorter arrays throw ArrayIndexOutOfBoundsException,
    // extra elements are ignored.
    collector.emit(target(args[0], args[1], args[2]))
}

/** Emits the result of a five-argument transform. */
private suspend fun invokeWith5Args(
    target: suspend (Any?, Any?, Any?, Any?, Any?) -> Any?,
    collector: FlowCollector<Any?>,
    args: Array<out Any?>,
) {
    // Needs at least five args; any beyond the fifth are ignored.
    collector.emit(target(args[0], args[1], args[2], args[3], args[4]))
}

/** Emits the result of a two-argument transform. */
private suspend fun invokeWith2Args(
    target: suspend (Any?, Any?) -> Any?,
    collector: FlowCollector<Any?>,
    args: Array<out Any?>,
) {
    // Needs at least two args; any beyond the second are ignored.
    collector.emit(target(args[0], args[1]))
}
