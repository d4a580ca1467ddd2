/*
 * Calls onReuse on the applier's current node. The cast throws ClassCastException unless that node
 * is a ComposeNodeLifecycleCallback, and no stack, slot or remember data is used.
 */
package ui.node

import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposeNodeLifecycleCallback
import androidx.compose.runtime.SlotWriter
import remember.RememberManager
import stack.ValueStack

/**
 * Notifies the applier's current node, which must be a
 * [ComposeNodeLifecycleCallback], that it is being reused.
 */
internal class NodeCallbackOp(intArgs: Int, objectArgs: Int, nodeArgs: Int) :
    NodeOperation(intArgs, objectArgs, nodeArgs) {

    override fun execute(
        stack: ValueStack,
        applier: Applier<*>,
        slots: SlotWriter,
        rememberManager: RememberManager
    ) {
        (applier.current as ComposeNodeLifecycleCallback).onReuse()
    }

    companion object {
        /**
         * Shared instance; execute reads no arguments from the stack.
         */
        val instance = NodeCallbackOp(0, 0, 3)
    }
}
