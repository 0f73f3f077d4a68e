package dialogs

/** The dialog style, by the name the photo quick-look destination imports. */
typealias DialogDestinationRule = DialogStyle
