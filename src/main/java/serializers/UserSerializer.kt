package serializers

import app.data.UserProfile

// The signed-in user's profile cache (users.pb).
object UserSerializer {
    val instance = ProtoSerializer(UserProfile.getDefaultInstance(), UserProfile::parseFrom)
}
