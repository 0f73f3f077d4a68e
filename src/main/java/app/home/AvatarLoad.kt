package app.home

import app.cache.AvatarRepository

/** The avatars for the given indices, in order (the name LoadUsersLambda loads them by). */
fun AvatarRepository.load(ids: List<Int>) = loadAvatarsByIndex(ids)
