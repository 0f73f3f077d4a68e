/*
 * Wraps a Material TextField in a column and derives its keyboard options and visual
 * transformation from the InputField type. Its text style comes from a SloTextStyle with the
 * requested alignment applied. When isError is set, a small spacer and the error message in the
 * error color appear below the field. The two helper functions map each InputField case to a
 * transformation and a keyboard type. Their when expressions have no else branch, so any new
 * InputField case must be added to both.
 */
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import app.media.PhoneMaskTransformation
import app.media.PhoneNumberTransformation
import app.slo.SloTextStyle
import app.slo.SloTheme
import app.slo.getFontStyle

/**
 * In the default colors, the focused indicator uses the error color, while the unfocused and
 * disabled indicators use primary. The error cursor uses secondary.
 */
@Composable
fun SloTextField(
    modifier: Modifier = Modifier,
    style: SloTextStyle = SloTextStyle.BODY1,
    textAlign: TextAlign = TextAlign.Start,
    value: String,
    onValueChange: (String) -> Unit,
    label: (@Composable () -> Unit)? = null,
    placeholder: (@Composable () -> Unit)? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    fieldType: InputField = InputField.Username,
    isError: Boolean = false,
    readOnly: Boolean = false,
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    colors: TextFieldColors = TextFieldDefaults.textFieldColors(
        disabledIndicatorColor = SloTheme.colors.primary,
        unfocusedIndicatorColor = SloTheme.colors.primary,
        errorIndicatorColor = SloTheme.colors.error,
        cursorColor = SloTheme.colors.primary,
        focusedIndicatorColor = SloTheme.colors.error,
        errorCursorColor = SloTheme.colors.secondary,
        backgroundColor = SloTheme.colors.surface,
        textColor = SloTheme.colors.textPrimary,
        leadingIconColor = SloTheme.colors.primary
    ),
    errorMessage: String = ""
) {
    // Alignment is set inside the text style because TextField takes it only through textStyle.
    val textStyle = getFontStyle(style).copy(textAlign = textAlign)
    val shape = SloTheme.shapes.medium

    val keyboardOptions: KeyboardOptions = getKeyboardOption(fieldType)

    val visualTransformation: VisualTransformation = getVisualTransformation(fieldType)

    // The caller's modifier goes to the TextField, not to this Column, so size and padding set by
    // the caller apply to the field alone.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier,
            readOnly = readOnly,
            textStyle = textStyle,
            label = label,
            placeholder = placeholder,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            isError = isError,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            singleLine = singleLine,
            maxLines = maxLines,
            shape = shape,
            colors = colors
        )
        // errorMessage defaults to empty, so isError without a message still adds the spacer and
        // an empty caption below the field.
        if (isError) {
            Spacer(modifier = Modifier.height(SloTheme.dimensions.spacerXSmall))
            SloText(text = errorMessage, color = SloTheme.colors.error, style = SloTextStyle.CAPTION)
        }
    }
}

/**
 * Password input stays masked unless isVisible is true. PhoneNumber formats text for its country,
 * Phone applies a mask, and all other types show text unchanged.
 */
@Composable
fun getVisualTransformation(filedType: InputField): VisualTransformation = when (filedType) {
    is InputField.Password -> {
        if (!filedType.isVisible) PasswordVisualTransformation() else VisualTransformation.None
    }
    is InputField.PhoneNumber -> PhoneNumberTransformation(filedType.country)
    is InputField.Phone -> PhoneMaskTransformation()
    is InputField.Username, is InputField.Email, is InputField.Code, is InputField.Empty -> VisualTransformation.None
}

/**
 * Code and both phone variants get a numeric keyboard. Username and Empty get a plain text
 * keyboard.
 */
@Composable
fun getKeyboardOption(filedType: InputField): KeyboardOptions = when (filedType) {
    is InputField.Email -> KeyboardOptions(keyboardType = KeyboardType.Email)
    is InputField.Username, is InputField.Empty -> KeyboardOptions(keyboardType = KeyboardType.Text)
    is InputField.Password -> KeyboardOptions(keyboardType = KeyboardType.Password)
    is InputField.Code -> KeyboardOptions(keyboardType = KeyboardType.Number)
    is InputField.PhoneNumber -> KeyboardOptions(keyboardType = KeyboardType.Number)
    is InputField.Phone -> KeyboardOptions(keyboardType = KeyboardType.Number)
}
