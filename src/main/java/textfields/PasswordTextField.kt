/*
 * Renders a single-line password field that holds no visibility state of its own. The caller owns
 * isPasswordVisible and has to flip it inside onTogglePasswordVisibility, or tapping the trailing
 * button changes nothing on screen. That flag sets the lock icon's tint and spoken description,
 * and it goes to InputField.Password, which decides how the text is shown.
 */
package textfields

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.slo.SloTextStyle
import app.slo.SloTheme
import app.ui.components.InputField
import app.ui.components.SloTextField

/** A SloTextField for a password; the trailing button shows or hides the text. */
@Composable
fun PasswordTextField(
    modifier: Modifier = Modifier,
    style: SloTextStyle = SloTextStyle.BODY1,
    textAlign: TextAlign = TextAlign.Start,
    value: String,
    onValueChange: (String) -> Unit,
    label: (@Composable () -> Unit)? = null,
    isError: Boolean = false,
    errorMessage: String = "",
    isPasswordVisible: Boolean,
    onTogglePasswordVisibility: () -> Unit,
) {
    // The error flag and message pass straight through, and singleLine is fixed to true so the
    // password never wraps.
    SloTextField(
        modifier = modifier,
        style = style,
        textAlign = textAlign,
        value = value,
        onValueChange = onValueChange,
        label = label,
        trailingIcon = {
            IconButton(onClick = onTogglePasswordVisibility) {
                // The icon is the same lock in both states, so only its tint and description show
                // whether the password is visible.
                Icon(
                    Icons.Default.Lock,
                    contentDescription = if (isPasswordVisible) "Hide password" else "Show password",
                    tint = if (isPasswordVisible) SloTheme.colors.primary else SloTheme.colors.icon,
                )
            }
        },
        fieldType = InputField.Password(isPasswordVisible),
        isError = isError,
        singleLine = true,
        errorMessage = errorMessage,
    )
}
