/*
 * Counts how many profile parts a User has filled in and stores that count as a fraction of 32 in
 * the edit delegate's profileProgress, which ProfileEditScreen animates. It reads only the User
 * and writes only that one value.
 */
package app.profile.edit

import jp.nornevik.slo.common.models.User
import jp.nornevik.slo.modules.profile.viewmodels.ProfileViewModel

internal class ProfileCompletionCalculator(
    private val model: ProfileViewModel,
    private val user: User
) {

    /**
     * Each image in profileImages adds one step, and each of the 28 filled fields below adds one
     * more, so 4 images with all 28 fields give 32 steps.
     */
    fun run() {
        with(model.editProfileDelegateImpl) {
            var steps = 0

            // A null image list adds nothing instead of failing.
            user.profileImages?.size?.let {
                steps += it
            }
            // String and collection fields count as filled when they are not empty.
            if (user.voiceUrl.isNotEmpty())
                steps = steps.inc()
            if (user.interests.isNotEmpty())
                steps = steps.inc()
            if (user.aboutMe.isNotEmpty())
                steps = steps.inc()
            if (user.personalityTraits.isNotEmpty())
                steps = steps.inc()
            // Numeric fields count only above -1, so 0 counts as filled and -1 does not.
            if (user.education > -1)
                steps = steps.inc()
            if (user.jobTitle.isNotEmpty())
                steps = steps.inc()
            if (user.company.isNotEmpty())
                steps = steps.inc()
            if (user.height > -1)
                steps = steps.inc()
            if (user.weight > -1)
                steps = steps.inc()
            if (user.drinking > -1)
                steps = steps.inc()
            if (user.smoking > -1)
                steps = steps.inc()
            if (user.kids > -1)
                steps = steps.inc()
            if (user.lookingFor > -1)
                steps = steps.inc()
            if (user.exercise > -1)
                steps = steps.inc()
            if (user.religion.isNotEmpty())
                steps = steps.inc()
            if (user.income > -1)
                steps = steps.inc()
            if (user.bodyType > -1)
                steps = steps.inc()
            if (user.family > -1)
                steps = steps.inc()
            if (user.marriage > -1)
                steps = steps.inc()
            if (user.dayOff > -1)
                steps = steps.inc()
            if (user.politics > -1)
                steps = steps.inc()
            if (user.covidVaccine > -1)
                steps = steps.inc()
            if (user.zodiac.isNotEmpty())
                steps = steps.inc()
            if (user.personalityType.isNotEmpty())
                steps = steps.inc()

            if (user.lastRelationship > -1)
                steps = steps.inc()

            if (user.turnedOn > -1)
                steps = steps.inc()

            if (user.numOfSexualRelationship > -1)
                steps = steps.inc()

            if (user.preferredDatingTime > -1)
                steps = steps.inc()

            // Float division keeps the fraction: 3 images plus 5 filled fields give 8 steps, and 8
            // / 32 gives a progress of 0.25.
            profileProgress.value = steps.toFloat() / 32
        }
    }
}
