/*
 * Flips the held Boolean value, ignoring the value passed in.
 */
package onboarding.screens

class PrivacyToggleAction(
    private val isChecked: j0.b1_2<Boolean>
) : Function1<Boolean, Unit> {

    override fun invoke(oldValue: Boolean) {
        isChecked.value = !isChecked.value
    }
}
