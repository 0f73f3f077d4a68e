/*
 * Holds two mutable flags and reports whether both are true, starting from false, false.
 */
package app.discovery

class BooleanAndCombiner(
    var left: Boolean,
    var right: Boolean,
) {
    constructor() : this(false, false)

    fun combine(): Boolean = left && right
}
