package resource

import jp.nornevik.slo.R

/**
 * The id of the string resource this text names (a push message's title and body carry resource
 * names); 0 when the app has no string of that name.
 */
fun String.getStringResourceId(): Int =
    try {
        R.string::class.java.getField(this).getInt(null)
    } catch (e: ReflectiveOperationException) {
        0
    }
