package serializers

import app.data.MatchState

// The matched users cache (matchedUsers.pb).
object MatchStateSerializer {
    val instance = ProtoSerializer(MatchState.getDefaultInstance(), MatchState::parseFrom)
}
