/*
 * Describes one subscription plan, readable from JSON through Moshi and passable between Android
 * components as a Parcelable.
 */
package jp.nornevik.slo.modules.billpay.models

import android.os.Parcelable
import base.BaseModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Every property has a default, so JSON that omits a key yields that default, for example
 * recurringPeriod -1.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class SubscriptionPlan(
    val name: String = "",
    val productId: String = "",
    val recurringPeriod: Int = -1,
    val totalPrice: Double = 0.0,
    val monthlyPrice: Double = 0.0,
    val descriptionRes: String = "",
    val discountRate: Double = 0.0,
    val isPopular: Boolean = false
) : BaseModel(), Parcelable
