/*
 * Holds either a successful value or a failure kind with a message.
 */
package com.branolix.data.wavlake

sealed interface WavlakeResult<out T> {
    data class Ok<T>(val value: T) : WavlakeResult<T>
    data class Failed(val kind: FailureKind, val message: String) : WavlakeResult<Nothing>
}
