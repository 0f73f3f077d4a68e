package app.userstate

/** A card of the home deck: the user, its swipe state, avatar and distance. */
typealias SwipeUserCard = UserState
