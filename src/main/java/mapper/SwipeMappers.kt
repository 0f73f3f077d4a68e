package mapper

import java.util.Date

/** The cached (protobuf) form of a swipe, and back. */
fun app.model.Swipe.toProtoSwipe(): app.data.Swipe =
    app.data.Swipe.newBuilder().setId(id).setCreatedAt(createdAt.time).build()

fun app.data.Swipe.toSwipe(): app.model.Swipe = app.model.Swipe(id = id, createdAt = Date(createdAt))
