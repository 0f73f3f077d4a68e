package app.avatar

/**
 * The avatar selection's use cases under the names its view model gives them: the avatars of a
 * gender (avatars.json), an avatar's index in avatars.json, and the index saved as users/{uid}.avatar.
 */
typealias GetAvatarGendersUseCase = AvatarGenderCatalog
typealias GetAvatarIndexUseCase = AvatarCatalog
typealias SaveAvatarUseCase = ObserveFlagUseCase

operator fun ObserveFlagUseCase.invoke(index: Int) = observeFlag(index)
