/*
 * Closed set of input field kinds; the phone number and password kinds also carry a country string
 * or a visibility flag.
 */
package app.ui.components

sealed class InputField {

    object Username : InputField()
    object Email : InputField()
    object Code : InputField()
    object Phone : InputField()

    data class PhoneNumber(
            val country: String
    ) : InputField()

    data class Password(
            val isVisible: Boolean
    ) : InputField()

    object Empty : InputField()
}
