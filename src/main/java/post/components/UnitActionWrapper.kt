/*
 * Wraps a no-argument action; invoking the wrapper delegates straight to it.
 */
package post.components

class UnitActionWrapper(private val action: (() -> Unit)) : (() -> Unit) by action
