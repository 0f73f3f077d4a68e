/*
 * Halves a size with integer division: 7 gives 3.
 */
package jp.nornevik.slo.modules.login.splash

object HalfIntLambda : (Int) -> Int {
    override fun invoke(fullSize: Int) = fullSize / 2
}
