package chat.input

import bk.d0_2
import e0.r2_2

class ConnectionStateCoroutine(val owner: r2_2) : suspend (d0_2) -> Unit {
    // Calls n() while o() holds, p() otherwise
    override suspend fun invoke(scope: d0_2) {
        // The scope argument is unused, and each call makes exactly one owner call.
        if (owner.o()) {
            owner.n()
        } else {
            owner.p()
        }
    }
}
