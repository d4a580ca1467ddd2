/*
 * A shared callback that does nothing when invoked.
 */
package com.branolix.ui.discover

object EmptyAction : () -> Unit {
    override fun invoke() {}
}
