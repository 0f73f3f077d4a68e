package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.slo.SloTextStyle
import textfields.PasswordTextField

/** A password field under the parameter names the login screen passes. */
@Composable
fun SloTextField(
    modifier: Modifier,
    style: SloTextStyle,
    textAlign: TextAlign,
    value: String,
    onValueChange: (String) -> Unit,
    passwordVisible: Boolean,
    onPasswordVisibilityChange: () -> Unit,
) = PasswordTextField(
    modifier = modifier,
    style = style,
    textAlign = textAlign,
    value = value,
    onValueChange = onValueChange,
    isPasswordVisible = passwordVisible,
    onTogglePasswordVisibility = onPasswordVisibilityChange,
)
