/*
 * Pairs two integer bounds, start and end; nothing here checks their order.
 */
package app.model

import app.core.StableMarker

data class AgeRange(
    val start: Int,
    val end: Int,
) : StableMarker()
