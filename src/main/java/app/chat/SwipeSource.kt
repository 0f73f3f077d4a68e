package app.chat

/** The name the swipe holders give [SwipesSource]. */
typealias SwipeSource = SwipesSource
