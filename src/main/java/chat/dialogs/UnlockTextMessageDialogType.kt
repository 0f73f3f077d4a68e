package chat.dialogs

import com.ramcosta.composedestinations.spec.DestinationStyle
import dialogs.DialogStyle

/** The unlock-text-message dialog is shown in the app's plain dialog style. */
val UnlockTextMessageDialogType: DestinationStyle = DialogStyle
