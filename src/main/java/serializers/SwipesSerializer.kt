package serializers

import app.data.Swipes

// The swipes cache (Swipes.pb): the users the signed-in user liked or skipped.
object SwipesSerializer {
    val instance = ProtoSerializer(Swipes.getDefaultInstance(), Swipes::parseFrom)
}
