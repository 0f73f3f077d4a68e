package serializers

import app.data.Account2

// The app state cache (appState.pb).
object Account2Serializer {
    val instance = ProtoSerializer(Account2.getDefaultInstance(), Account2::parseFrom)
}
