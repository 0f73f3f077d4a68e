/*
 * Parcelable request from a sender to a receiver; approval, rejection and revocation are three
 * separate flags that all start false.
 */
package app.model

import android.os.Parcelable
import com.google.firebase.firestore.ServerTimestamp as Timestamped
import app.core.StableMarker
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * Defaults on every field yield the no-argument constructor Firestore needs to build it.
 */
@Parcelize
data class SecretAccessRequest(
    val id: String = "",
    val receiver: String = "",
    val sender: String = "",
    val approved: Boolean = false,
    val rejected: Boolean = false,
    val revoked: Boolean = false,
    @Timestamped val createdAt: Date = Date(),
) : StableMarker(), Parcelable
