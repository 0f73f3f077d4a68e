package app.profile.update

import app.data.MatchState
import app.data.UserProfile
import jp.nornevik.slo.common.models.User

/**
 * Adds [user] to the matched users; [profile], when given, is stored as is instead of the
 * profile built from the user's id, name, avatar, age, gender and geohash.
 */
class UserProfileUpdate(private val user: User, private val profile: UserProfile?) : suspend (MatchState) -> MatchState {
    override suspend fun invoke(state: MatchState): MatchState =
        state.toBuilder().addMatchedUsers(
            profile ?: UserProfile.newBuilder().setId(user.id).setName(user.name).setAvatar(user.avatar)
                .setAge(user.age).setGender(user.gender).setGeohash(user.geohash).build()
        ).build()
}
