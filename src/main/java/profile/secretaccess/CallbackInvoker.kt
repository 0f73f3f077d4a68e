/*
 * Wraps a no-argument callback in a function object that forwards each call to it.
 */
package profile.secretaccess

class CallbackInvoker(val callback: () -> Unit) : () -> Unit {

    override fun invoke() {
        callback()
    }
}
