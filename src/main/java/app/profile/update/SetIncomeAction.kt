/*
 * Returns a copy of the profile whose income field is set to income.
 */
package app.profile.update

import app.data.UserProfile

internal class SetIncomeAction(private val income: Int) {
    suspend operator fun invoke(profile: UserProfile): UserProfile =
        profile.toBuilder().apply {
            setIncome(income)
        }.build()
}
