package a1

import android.net.Uri

/** Encodes an argument so that it can stand in a route. */
object UserMapper {
    fun encode(arg: String?): String = Uri.encode(arg)
}
