package app.coroutines

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.SaveableHolder
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.autoSaver

/** Builds the error message for a value the registry cannot store. */
fun unsavableMessage(v: Any?): String =
    "$v cannot be saved using the current SaveableStateRegistry. The default " +
        "implementation only supports types which can be stored inside the " +
        "Bundle. Please consider implementing a custom Saver for this class " +
        "and pass it to rememberSaveable()."

/**
 * Remembers a value that is restored from the [LocalSaveableStateRegistry]
 * when available and recomputed with [calc] whenever [inputs] change.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun <T : Any> rememberSaveableState(
    vararg inputs: Any?,
    saver: Saver<T, out Any> = autoSaver(),
    calc: () -> T,
): T {
    // The composite key hash in base 36 keys this call site in the registry.
    val key = currentCompositeKeyHash.toString(36)
    // Unchecked cast; restore and update then accept the saved form as Any.
    saver as Saver<T, Any>
    val registry = LocalSaveableStateRegistry.current
    val shadow = remember {
        // A restored value wins over calc only on the first composition; remember skips this block
        // afterwards.
        val restored = registry?.consumeRestored(key)?.let { saver.restore(it) }
        SaveableHolder(
            saver,
            registry,
            key,
            restored ?: calc(),
            inputs,
        )
    }
    var current: T? = null
    // The stored value is reused only while inputs match element by element; any change forces
    // calc.
    if (inputs.contentEquals(shadow.inputs)) {
        current = shadow.value
    }
    // Also recomputes when the holder has no value.
    if (current == null) {
        current = calc()
    }
    val value: T = current
    // Push the latest saver, registry, key and value into the holder after composition
    SideEffect {
        shadow.update(saver, registry, key, value, inputs)
    }
    return value
}
