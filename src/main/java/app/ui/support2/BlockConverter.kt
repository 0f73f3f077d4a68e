package app.ui.support2

import app.model.Block

/**
 * The cached proto form of a block; createdAt is kept as epoch milliseconds.
 */
fun Block.toProtoBlock(): app.data.Block =
    app.data.Block.newBuilder()
        .setId(id)
        .setBlocker(blocker)
        .setBlockee(blockee)
        .setCreatedAt(createdAt.time)
        .build()
