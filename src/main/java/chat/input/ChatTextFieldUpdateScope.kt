/*
 * Stores every argument ChatTextField needs so that the composer can call it again without the
 * caller. invoke replays the stored values with the composer it is given and ignores the incoming
 * int.
 */
package chat.input

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import jp.nornevik.slo.modules.chat.chatdetails.viewmodels.ChatDetailViewModel
import androidx.navigation.NavController

// Restarts ChatTextField with the same arguments when its scope is invalidated
internal class ChatTextFieldUpdateScope(
    private val modifier: Modifier,
    private val value: TextFieldValue,
    private val enabled: Boolean,
    private val onValueChange: Function1<TextFieldValue, Unit>,
    private val readOnly: Boolean,
    private val listState: NavController,
    private val viewModel: ChatDetailViewModel,
    private val changedFlags: Int,
    private val defaultFlags: Int
) {
    @Composable
    operator fun invoke(composer: Composer, it: Int) = ChatTextField(
        modifier,
        value,
        enabled,
        onValueChange,
        readOnly,
        listState,
        viewModel,
        composer,
        changedFlags or 1,
        defaultFlags
    )
}
