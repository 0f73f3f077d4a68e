package app.chat

/** The weekly-event screen's name for the posts repository. */
typealias PostRepositoryImpl = PostsRepositoryImpl
