package app.flow

import app.flow.P_2
import app.flow.d0_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingCommand
import java.io.Serializable

/**
 * Handles one sharing command: starts collecting the source into the state,
 * does nothing on stop, or re-emits the initial value on reset.
 */
internal suspend fun savedSongsSource(mode: SharingCommand, source: Flow<Any?>, stateFlow: d0_2, emitValue: Serializable) {
    when (mode) {
        // Collection suspends here until the source completes or the job is cancelled.
        SharingCommand.START ->
            source.collect(stateFlow)
        SharingCommand.STOP ->
            return
        // Reset throws when the initial value is P_2.a; otherwise the state is set back to it.
        SharingCommand.STOP_AND_RESET_REPLAY_CACHE ->
            if (emitValue === P_2.a) throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
            else stateFlow.i(emitValue)
    }
}
