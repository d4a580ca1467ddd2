/*
 * Unwinds the slot writer. It skips to the end of each open group and closes it, moving the
 * applier up whenever a closed group is a node, then closes one final group.
 */
package ui.node

import androidx.compose.runtime.Applier
import androidx.compose.runtime.SlotWriter
import remember.RememberManager
import stack.ValueStack

/**
 * Closes groups until slot index 0 lies inside the writer's parent group,
 * moving the applier up each time a node group is left, then ends one more
 * group.
 */
internal class MoveNodesOp(intArgs: Int, objectArgs: Int, nodeArgs: Int) :
    NodeOperation(intArgs, objectArgs, nodeArgs) {

    @Suppress("UNCHECKED_CAST")
    override fun execute(
        stack: ValueStack,
        applier: Applier<*>,
        slots: SlotWriter,
        rememberManager: RememberManager
    ) {
        applier as Applier<Any?>
        // The loop stops when the parent is group 0, or when the parent is negative (no open
        // group) and the table is not empty.
        while (!(slots.parent < 0 && slots.size > 0 || slots.parent == 0)) {
            slots.skipToGroupEnd()

            // parent is checked before endGroup, so the applier climbs once per node group closed
            // and stays in step with the slots.
            if (slots.isNode(slots.parent)) {
                applier.up()
            }

            slots.endGroup()
        }
        slots.endGroup()
    }

    companion object {
        val instance = MoveNodesOp(0, 0, 3)
    }
}
