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
    val a0 = args[0]
    val a1 = args[1]
    val a2 = args[2]
    collector.emit(target(a0, a1, a2))
}

/** Emits the result of a five-argument transform. */
private suspend fun invokeWith5Args(
    target: suspend (Any?, Any?, Any?, Any?, Any?) -> Any?,
    collector: FlowCollector<Any?>,
    args: Array<out Any?>,
) {
    // Needs at least five args; any beyond the fifth are ignored.
    val a0 = args[0]
    val a1 = args[1]
    val a2 = args[2]
    val a3 = args[3]
    val a4 = args[4]
    collector.emit(target(a0, a1, a2, a3, a4))
}

/** Emits the result of a two-argument transform. */
private suspend fun invokeWith2Args(
    target: suspend (Any?, Any?) -> Any?,
    collector: FlowCollector<Any?>,
    args: Array<out Any?>,
) {
    // Needs at least two args; any beyond the second are ignored.
    val a0 = args[0]
    val a1 = args[1]
    collector.emit(target(a0, a1))
}
