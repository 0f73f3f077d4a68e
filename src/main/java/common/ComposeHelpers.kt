/*
 * Shared helpers: composition setup with a parent check, a hash step, and status labels where
 * unknown codes yield the string "null".
 */
package common

import androidx.compose.ui.platform.m2_2
import j0.f2_2
import j0.j_2
import j0.y2_2
import kotlin.jvm.internal.Intrinsics

fun j_2.composeRoot(
    modifier: m2_2,
    materialTheme: q1.f_2.a_2.e,
    parent: j_2,
    providedValue: String,
    exportNodeInfoForEmulator: j_2
): f2_2<j_2> {
    y2_2.a(
        this,
        modifier,
        materialTheme
    )
    this.h()
    // Throws if parent is null, using providedValue as the parameter name.
    Intrinsics.checkNotNullParameter(parent, providedValue)
    return f2_2(exportNodeInfoForEmulator)
}

/**
 * For example, true with result 0 and prime 31 gives (1231 + 0) * 31 = 38161.
 */
fun Boolean.combineHash(result: Int, prime: Int): Int =
    (hashCode() + result) * prime

fun statusName(status: Int): String = when (status) {
    1 -> "OK"
    2 -> "BAD_CONFIG"
    else     -> "null"
}
