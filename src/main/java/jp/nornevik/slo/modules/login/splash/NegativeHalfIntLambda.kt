/*
 * Negates a size then halves it toward zero: 7 gives -3.
 */
package jp.nornevik.slo.modules.login.splash

object NegativeHalfIntLambda : (Int) -> Int {
    override fun invoke(fullSize: Int) = -fullSize / 2
}
