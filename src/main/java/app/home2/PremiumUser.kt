package app.home2

import app.profile.update.PremiumStatus

/** Whether the subscription store says the user is premium (see PremiumStatus). */
fun isPremiumUser(): Boolean = PremiumStatus.isActive
