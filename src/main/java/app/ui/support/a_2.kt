package app.ui.support

import app.model.SecretAccessRequest

/** The secret-access relation before it loads: no request (scrambled name in the first commit). */
object a_2 {
    fun e(): SecretAccessRequest = SecretAccessRequest()
}
