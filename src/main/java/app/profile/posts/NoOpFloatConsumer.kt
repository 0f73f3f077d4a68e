/*
 * Shared no-op for callbacks that receive a Float value and ignore it.
 */
package app.profile.posts

object NoOpFloatConsumer : (Float) -> Unit {
    override fun invoke(value: Float) {}
}
