package app.util

import jp.nornevik.slo.common.models.User

/**
 * The overview's profile rows (scrambled name in the first commit): h(user) gives the fields the
 * user has filled in, at most 17 (the overview shows three pages of six).
 */
object x9_2 {
    fun h(user: User): Map<String, Any> = linkedMapOf<String, Any?>(
        "aboutMe" to user.aboutMe, "interests" to user.interests.joinToString(), "personalityTraits" to user.personalityTraits.joinToString(),
        "education" to user.education, "jobTitle" to user.jobTitle, "height" to user.height, "weight" to user.weight,
        "bodyType" to user.bodyType, "drinking" to user.drinking, "smoking" to user.smoking, "kids" to user.kids,
        "lookingFor" to user.lookingFor, "exercise" to user.exercise, "religion" to user.religion, "income" to user.income,
        "family" to user.family, "marriage" to user.marriage
    ).filterValues { it != null && it != "" && it != -1 }.mapValues { it.value!! }
}
