/*
 * Same forwarder: each invoke calls the wrapped onClick callback directly.
 */
package post.components

class PostRowCallbackWrapper2(
	private val onClick: () -> Unit
) : () -> Unit {
	override fun invoke() = onClick()
}
