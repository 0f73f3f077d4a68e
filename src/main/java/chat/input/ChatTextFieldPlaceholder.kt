/*
 * Decorates the chat text field. When enabled is true, it draws a body-styled hint, using the
 * enabled-state string if placeholderEnabled is true and the disabled-state string otherwise. When
 * enabled is false, only the inner field appears.
 */
package chat.input

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.slo.SloTextStyle
import app.ui.components.SloText
import jp.nornevik.slo.R

internal class ChatTextFieldPlaceholder(
    private val enabled: Boolean,
    private val placeholderEnabled: Boolean
) {
    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit) {
        if (enabled) {
            SloText(
                text = if (placeholderEnabled) {
                    stringResource(R.string.text_placeholder_chat_input_field_enabled)
                } else {
                    stringResource(R.string.text_placeholder_chat_input_field_disabled)
                },
                style = SloTextStyle.BODY1
            )
        }
        // BasicTextField requires the decoration box to call innerTextField, otherwise no editable
        // text is shown. Here it always runs after the optional hint.
        innerTextField()
    }
}
