package jp.nornevik.slo.modules.post.models

import android.os.Parcelable
import androidx.annotation.Keep
import java.util.Date
import app.core.BaseModel
import kc.u_2
import kotlinx.parcelize.Parcelize

/**
 * createdAt defaults to the moment the object is built, not a fixed date.
 */
@Keep
@Parcelize
data class WeeklyEventTopic(@u_2 val createdAt: Date = Date(), val topic: Topic = Topic()) :
    BaseModel(), Parcelable
