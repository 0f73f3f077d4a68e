/*
 * Lays out the chat text field inside a row: a small spacer, then a box that fills the remaining
 * width, is at least button height tall, and centres a BasicTextField. Edits go straight to
 * onValueChange. A click runs ChatInputSendReadAction, the Done key runs ChatInputClearAction, and
 * the decoration box delegates to ChatTextFieldPlaceholder. placeholderEnabled controls both
 * whether the field is editable and whether a click opens the unlock dialog. enabled only controls
 * whether hint text is drawn.
 */
package chat.input

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.sp
import app.slo.SloTheme
import jp.nornevik.slo.modules.chat.chatdetails.viewmodels.ChatDetailViewModel

internal class ChatTextFieldContent(
    private val value: TextFieldValue,
    private val onValueChange: Function1<TextFieldValue, Unit>,
    private val placeholderEnabled: Boolean,
    private val changedFlags: Int,
    private val listState: androidx.navigation.NavController,
    private val viewModel: ChatDetailViewModel,
    private val fieldState: FocusManager,
    private val keyboardController: SoftwareKeyboardController?,
    private val enabled: Boolean
) {
    @Composable
    operator fun RowScope.invoke() {
        Spacer(modifier = Modifier.width(SloTheme.dimensions.spacerSmall))
        Box(
            modifier = Modifier
                .weight(1f)
                .heightIn(min = SloTheme.dimensions.buttonHeight),
            contentAlignment = Alignment.Center
        ) {
            BasicTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier
                    .onFocusChanged(ChatInputNoOpAction.instance)
                    .clickable(
                        onClick = ChatInputSendReadAction(
                            enabled = placeholderEnabled,
                            listState = listState,
                            viewModel = viewModel
                        )
                    )
                    .padding(vertical = SloTheme.dimensions.paddingXSmall),
                enabled = placeholderEnabled,
                textStyle = TextStyle(color = SloTheme.colors.textPrimary, fontSize = 18.sp),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(
                    onDone = ChatInputClearAction(
                        fieldState = fieldState,
                        keyboardController = keyboardController
                    )
                ),
                cursorBrush = SolidColor(SloTheme.colors.textPrimary),
                decorationBox = { innerTextField ->
                    ChatTextFieldPlaceholder(enabled, placeholderEnabled)(innerTextField)
                }
            )
        }
    }
}
