package app.model

/** The result the user filter screen hands back: the chosen filter. */
typealias UserFilterViewModelParams = UserFilter
