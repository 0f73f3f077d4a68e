package app.ui.state

/** A block's document id: the blocker's uid followed by the blockee's (as blocks are written). */
fun combineUidAndKey(uid: String, key: String) = uid + key
