/*
 * Routes each emitted value to one of several behaviours chosen by the integer case fixed at
 * construction, with source and target carrying whatever that case needs. Cases 0 and 1 keep the
 * first value that passes a suspend predicate and then stop the upstream flow, case 2 runs an
 * action before passing each value on, and case 3 sends a single START command. Cases 4 to 8 react
 * to offsets and interactions, and the default case filters invalidated table names. Each case
 * casts source and target, so a mismatched constructor call throws ClassCastException on the first
 * emit.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.launch
import r0.p3_2

/**
 * Collector whose behaviour is selected by [caseId]; [source] and [target] hold the per-case state.
 */
class MultiCaseCollector(
    private val source: Any?,
    private val caseId: Int,
    private val target: Any?
) : FlowCollector<Any?> {

    /**
     * Sets up case 2 with the action in source and the downstream collector in target.
     */
    constructor(downstream: FlowCollector<*>, action: suspend (Any?) -> Any?) : this(action, 2, downstream)

    /**
     * Sets up case 0 with the predicate in source and the result holder in target.
     */
    constructor(predicate: suspend (Any?) -> Boolean, result: Ref.ObjectRef<Any?>) : this(predicate, 0, result)

    override suspend fun emit(value: Any?) {
        when (caseId) {
            0 -> {
                val predicate = source as suspend (Any?) -> Boolean
                if (predicate(value)) {
                    (target as Ref.ObjectRef<Any?>).element = value
                    // Throwing AbortFlowException with this collector as owner ends the upstream
                    // collection after the first match, and the match stays in the ObjectRef.
                    throw AbortFlowException(this)
                }
            }
            1 -> {
                val predicate = source as suspend (Any?) -> Boolean
                if (predicate(value)) {
                    (target as Ref.ObjectRef<Any?>).element = value
                    throw AbortFlowException(this)
                }
            }
            2 -> {
                val downstream = target as FlowCollector<Any?>
                (source as suspend (Any?) -> Any?)(value)
                downstream.emit(value)
            }
            3 -> emitStart((value as Number).toInt())
            4 -> {
                val targetValue = value as Offset
                val animatable = source as Animatable<Offset, AnimationVector2D>
                // The offset animates only when both values are specified and y differs. For
                // example, current (0,10) and target (5,10) snap because y is equal. The launch
                // means emit does not wait for the animation.
                if (animatable.value.isSpecified && targetValue.isSpecified && animatable.value.y != targetValue.y) {
                    (target as CoroutineScope).launch { animatable.animateTo(targetValue) }
                } else {
                    animatable.snapTo(targetValue)
                }
            }
            5 -> {
                val interaction = value as Interaction
                val instance = source as q0.a_2
                if (interaction is PressInteraction.Press) {
                    // W is filled on the first press and reused by later presses.
                    var container = instance.W
                    if (container == null) {
                        container = q0.A_2.a(instance.V)
                        instance.W = container
                    }
                    val hostView = container.a(instance)
                    hostView.b(
                        interaction,
                        instance.R,
                        instance.Z,
                        instance.a0,
                        (instance.T.value as N0.t_2).a,
                        (instance.U.value as q0.h_2).d,
                        instance.b0
                    )
                    // Storing the result in X lets a later Release or Cancel reach the same
                    // object.
                    instance.X.value = hostView
                } else if (interaction is PressInteraction.Release) {
                    (instance.X.value as q0.t_2?)?.d()
                } else if (interaction is PressInteraction.Cancel) {
                    (instance.X.value as q0.t_2?)?.d()
                } else {
                    // Interactions that are not press events go to Q together with the scope held
                    // in target.
                    instance.Q.f(interaction, target as CoroutineScope)
                }
            }
            6 -> {
                val interaction = value as Interaction
                val node = source as q0.w_2
                if (interaction is PressInteraction) {
                    if (node.k0) {
                        node.M0(interaction)
                    } else {
                        node.l0.a(interaction)
                    }
                } else {
                    var stateLayer = node.h0
                    if (stateLayer == null) {
                        // h0 is built only once, so f1.f_2.m(node) runs only on that first
                        // creation.
                        stateLayer = C6.e_2(node.g0, node.d0)
                        f1.f_2.m(node)
                        node.h0 = stateLayer
                    }
                    stateLayer.f(interaction, target as CoroutineScope)
                }
            }
            7 -> {
                val interaction = value as Interaction
                val pressCount = source as Ref.IntRef
                if (interaction is PressInteraction.Press) {
                    // Counts presses still held down. Two presses and one release leave 1, so
                    // pressed stays true.
                    pressCount.element++
                } else if (interaction is PressInteraction.Release) {
                    pressCount.element--
                } else if (interaction is PressInteraction.Cancel) {
                    pressCount.element--
                }
                val pressed = pressCount.element > 0
                val node = target as p3_2
                // f1.f_2.n runs only when the pressed state actually flips, not on every
                // interaction.
                if (node.e0 != pressed) {
                    node.e0 = pressed
                    f1.f_2.n(node)
                }
            }
            8 -> {
                var interaction = value as Interaction
                val mapper = target as s0.k_2
                // Presses are re-emitted with shifted positions; their releases and cancels follow the mapped press
                if (interaction is PressInteraction.Press) {
                    // The press position is shifted by mapper.a. A press at (30,40) with a=(10,10)
                    // becomes (20,30), and the map b stores it keyed by the incoming press.
                    val mapped = PressInteraction.Press(interaction.pressPosition - mapper.a)
                    mapper.b.put(interaction, mapped)
                    interaction = mapped
                } else if (interaction is PressInteraction.Cancel) {
                    // Removing the entry keeps b from growing. If no mapping exists, the Cancel is
                    // forwarded unchanged.
                    val original = mapper.b.remove(interaction.press) as PressInteraction.Press?
                    if (original != null) {
                        interaction = PressInteraction.Cancel(original)
                    }
                } else if (interaction is PressInteraction.Release) {
                    val original = mapper.b.remove(interaction.press) as PressInteraction.Press?
                    if (original != null) {
                        interaction = PressInteraction.Release(original)
                    }
                }
                (source as FlowCollector<Any?>).emit(interaction)
            }
            else -> {
                // This branch handles every caseId outside 0 to 8.
                val invalidated = value as Set<String>
                // Keeps the observed table names that appear among the invalidated ones
                val matched = buildSet {
                    for (table in target as Array<String>) {
                        for (name in invalidated) {
                            // Names are compared ignoring case. Observed ["Songs"] and invalidated
                            // {"songs"} yield {"Songs"}, because the set keeps the observed
                            // spelling.
                            if (table.equals(name, ignoreCase = true)) {
                                add(table)
                            }
                        }
                    }
                }
                // Nothing is emitted when no observed table was invalidated.
                if (matched.isNotEmpty()) {
                    (source as FlowCollector<Any?>).emit(matched)
                }
            }
        }
    }

    suspend fun emitStart(count: Int) {
        // Zero or negative counts are ignored. The BooleanRef makes START go out only once, even
        // if the count drops and rises again.
        if (count > 0) {
            val started = source as Ref.BooleanRef
            if (!started.element) {
                started.element = true
                (target as FlowCollector<Any?>).emit(SharingCommand.START)
            }
        }
    }
}
