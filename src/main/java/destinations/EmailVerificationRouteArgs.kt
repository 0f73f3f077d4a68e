package destinations

import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType

/** Encodes a string argument into a route, as the library's string nav type serializes it. */
fun DestinationsStringNavType.encodeArg(argName: String, arg: String): String = serializeValue(argName, arg)
