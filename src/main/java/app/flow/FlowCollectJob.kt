/*
 * Collects source into stateFlow under a SharingStarted policy: Eagerly collects at once, Lazily
 * first calls P_2.j with the subscriber count, and any other policy turns each of its commands
 * into a savedSongsSource call.
 */
package app.flow

import app.flow.A_2
import app.flow.P_2
import app.flow.d0_2
import app.flow.t_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import java.io.Serializable

private suspend fun flowCollectJob(mode: SharingStarted, source: Flow<Any?>, stateFlow: d0_2, emitValue: Serializable) {
    when (mode) {
        SharingStarted.Eagerly -> {
            source.collect(stateFlow)
            return
        }
        // Lazily breaks out of the when, so the code after it runs.
        SharingStarted.Lazily -> {
        }
        else -> {
            val flow = P_2.h(mode.command(stateFlow.g()))
            val action: suspend (SharingCommand) -> Unit = { savedSongsSource(it, source, stateFlow, emitValue) }
            val query = t_2(action, null)
            P_2.f(P_2.n(flow, query), 0).collect(k6.A_2.P)
            return
        }
    }
    P_2.j(stateFlow.g(), A_2(2, null))
    source.collect(stateFlow)
}
