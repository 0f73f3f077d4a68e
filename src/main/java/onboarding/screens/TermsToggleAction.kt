/*
 * Flips the held Boolean value; the argument passed in is unused.
 */
package onboarding.screens

class TermsToggleAction(
    private val isChecked: j0.b1_2<Boolean>
) : Function1<Boolean, Unit> {

    override fun invoke(oldValue: Boolean) {
        isChecked.value = !isChecked.value
    }
}
