package destinations

/** The avatar purchase dialog's style: a dialog. */
typealias PurchaseAvatarDialogStyle = dialogs.DialogStyle
