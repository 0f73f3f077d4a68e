package app.avatar

/** The wiring's name for the use case that writes the user's age (users/{uid}.age). */
typealias AvatarUserDataUseCase = UserDataUseCase
