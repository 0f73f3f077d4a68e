/*
 * Lets one wrapper object serve several callback interfaces by casting target to a different type
 * in each override, so an instance must be given a target matching the callback it is registered
 * for or the cast throws ClassCastException.
 */
package app.util2

import android.database.Cursor
import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import jp.nornevik.slo.core.imagecropper.SloCropImageActivity
import lc.g_2
import app.util2.v_2
import s7.b0_2

/**
 * Routes each interface callback to the target object it wraps.
 */
class CallbackAdapter(@JvmField val target: Any) :
    t7.b_2.a_2<Any?>,
    ActivityResultCallback<Any?>,
    b0_2.a_2<Any?, Any?>,
    wc.a_2.a_3<Any?> {

    override fun c(result: wc.b_2<Any?>) {
       (target as g_2).apply {
            // Synchronized on target so z is set, H0 runs and z.b is called as one step.
            synchronized(this) {
                z = result.get() as nb.b_2
                H0()
                z.b(y)}
        }
    }

    override fun onActivityResult(result: Any?) {
        (target as SloCropImageActivity).setCropUri(result as Uri?)
    }

    override fun b(resultSet: Any?): Any? {
        (target as b0_2).run {
            (resultSet as Cursor).run {
                // Every remaining row becomes one d call with MAX_RETRIES_REACHED.
                while(moveToNext()) {
                    d(getInt(0),
                        o7.c_2.a_2.MAX_RETRIES_REACHED,
                        getString(1))
                }
            }
        }
        return null
    }

    override fun s(): Any? {
        (target as v_2).run {
            b.L().forEach { c.b(it, 1) }
        }
        return null
    }
}
