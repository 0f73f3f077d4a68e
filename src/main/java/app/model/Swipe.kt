/*
 * Swipe record holding only an id and a creation date.
 */
package app.model

import com.google.firebase.firestore.ServerTimestamp as Timestamped
import app.core.StableMarker
import java.util.Date

data class Swipe(
    val id: String = "",
    @Timestamped val createdAt: Date = Date(),
) : StableMarker()
