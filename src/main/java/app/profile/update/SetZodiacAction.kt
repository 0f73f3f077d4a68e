package app.profile.update

import app.data.UserProfile

/**
 * Action to set user's zodiac sign
 */
class SetZodiacAction(private val zodiac: String) {
    
    suspend operator fun invoke(data: UserProfile): UserProfile {
        // zodiac is passed on as given; the string is not validated here.
        return data.toBuilder().setZodiac(zodiac).build()
    }
}
