package app.firestore.flow

import a1.l_2
import com.google.firebase.firestore.a_2
import com.google.firebase.firestore.f_2
import dk.p_2
import mc.n_2
import tc.j_2

object FirestoreFlows {

    @JvmStatic
    fun a_2.documentSnapshots(): ek.g_2<kc.g_2> {
        // Each collection registers its own listener. registration.remove() is passed to p_2.a, so
        // the listener is detached when this producer ends.
        return ek.b_2<kc.g_2> {
            val listener = CollectionListener(this)
            val executor = j_2.a
            l_2.e(executor, "Provided executor must not be null.")
            val options = n_2.a_2()
            options.a = false
            options.b = false
            options.c = false
            val registration = this@documentSnapshots.a(executor, options, listener)
            p_2.a(this) { registration.remove() }
        }
    }

    @JvmStatic
    fun f_2.querySnapshots(): ek.g_2<kc.t_2> {
        // Same setup as documentSnapshots, including all three options set to false.
        return ek.b_2<kc.t_2> {
            val listener = DocumentListener(this)
            val executor = j_2.a
            l_2.e(executor, "Provided executor must not be null.")
            val options = n_2.a_2()
            options.a = false
            options.b = false
            options.c = false
            val registration = this@querySnapshots.a(executor, options, listener)
            p_2.a(this) { registration.remove() }
        }
    }
}
