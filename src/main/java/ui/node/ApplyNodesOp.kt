/*
 * Descends the applier through a list of nodes. execute reads an array from object slot 0 of the
 * value stack and calls down for each element in array order, which leaves the applier at the last
 * one.
 */
package ui.node

import androidx.compose.runtime.Applier
import androidx.compose.runtime.SlotWriter
import app.ui.player.NodeMasks
import remember.RememberManager
import stack.ValueStack

/**
 * Takes the array of nodes held in object slot 0 and moves the applier down
 * into each of them, in order.
 */
internal class ApplyNodesOp(intArgs: Int, objectArgs: Int, nodeArgs: Int) :
    NodeOperation(intArgs, objectArgs, nodeArgs) {

    @Suppress("UNCHECKED_CAST")
    override fun execute(
        stack: ValueStack,
        applier: Applier<*>,
        slots: SlotWriter,
        rememberManager: RememberManager
    ) {
        applier as Applier<Any?>
        val nodes = stack.objectAt(0) as Array<Any?>
        for (node in nodes) {
            applier.down(node)
        }
    }

    override fun nameOf(i: Int): String {
        return when {
            // When NodeMasks.hasFlag(i, 0) holds, the argument is named "nodes"; otherwise the
            // base class names it.
            NodeMasks.hasFlag(i, 0) -> "nodes"
            else -> super.nameOf(i)
        }
    }

    companion object {
        /**
         * Shared instance with 0 int, 1 object and 1 node argument, matching the single array read
         * in execute.
         */
        val instance = ApplyNodesOp(0, 1, 1)
    }
}
