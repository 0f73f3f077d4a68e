/*
 * Pairs a Topic with its createdAt date; defaults on both fields give Firestore's object mapping a
 * no-argument constructor.
 */
package jp.nornevik.slo.modules.post.models

import android.os.Parcelable
import androidx.annotation.Keep
import java.util.Date
import app.core.StableMarker
import com.google.firebase.firestore.ServerTimestamp
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class WeeklyEventTopic(@ServerTimestamp val createdAt: Date = Date(), val topic: Topic = Topic()) :
    StableMarker(), Parcelable
