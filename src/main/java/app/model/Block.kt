/*
 * Parcelable record of one block from a blocker to a blockee; a default on every field gives
 * Kotlin a no-argument constructor.
 */
package app.model

import android.os.Parcelable
import com.google.firebase.firestore.ServerTimestamp as Timestamped
import app.core.StableMarker
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class Block(
    val id: String = "",
    val blocker: String = "",
    val blockee: String = "",
    @Timestamped val createdAt: Date = Date(),
): StableMarker(), Parcelable
