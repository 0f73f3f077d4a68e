/*
 * Returns null for any argument, for use as a per-item mapper.
 */
package post.screens

object NoKeyFunction : Function1<Any, Nothing?> {
  override fun invoke(it: Any): Nothing? {
    return null
  }
}
