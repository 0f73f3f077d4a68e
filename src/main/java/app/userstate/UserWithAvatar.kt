/*
 * Pairs a user with its avatar as a Parcelable, generated by Parcelize, for Android Bundles and
 * Intents.
 */
package app.userstate

import android.os.Parcelable
import app.core.StableMarker
import jp.nornevik.slo.common.models.Avatar
import jp.nornevik.slo.common.models.User
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserWithAvatar(val user: User,
                          val avatar: Avatar) : StableMarker(), Parcelable
