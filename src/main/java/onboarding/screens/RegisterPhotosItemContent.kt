/*
 * Composable body of a photos list item. It passes the column scope, the current isVisible value
 * and PhotosSingletons.photosItemComposable to q.w_2.c, and wraps this in trace start and end
 * calls.
 */
package onboarding.screens

class RegisterPhotosItemContent(
    private val columnScope: v.p_2,
    private val isVisible: j0.b1_2<Boolean>,
    private val outerChanged: Int
) : Function3<w.f_2, j0.j_2, Int, Unit> {

    override fun invoke(itemScope: w.f_2, composer: j0.j_2, changed: Int) {
        // Nothing changed and the composer may skip: reuse the previous output
        if ((changed and 0x51) == 16 && composer.s()) {
            // Skipping needs both conditions: changed masked with 0x51 must equal 16, and
            // composer.s() must be true. For example, changed 0x10 qualifies but 0x11 does not.
            composer.A()
        } else {
            // The start call here and the end call below are each guarded by j0.t_2.f().
            if (j0.t_2.f()) {
                j0.t_2.j(
                    1061031085,
                    changed,
                    -1,
                    "jp.nornevik.slo.modules.onboarding.screens.RegisterPhotosScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RegisterPhotosScreen.kt:228)"
                )
            }
            val visible = isVisible.value
            // outerChanged's bits under mask 0xe are merged with 0x180c00, so outerChanged 6 gives
            // 0x180c06.
            q.w_2.c(
                columnScope,
                visible,
                null,
                ig.y_2.f_3,
                null,
                null,
                PhotosSingletons.photosItemComposable,
                composer,
                (outerChanged and 0xe) or 0x180c00,
                26
            )
            if (j0.t_2.f()) {
                j0.t_2.i()
            }
        }
    }
}
