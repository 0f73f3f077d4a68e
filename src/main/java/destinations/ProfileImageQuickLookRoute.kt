package destinations

/** The quick-look dialog's route class, by the name its destination calls. */
typealias ProfileImageQuickLookRoute = ProfileImageQuickLookDialogRoute
