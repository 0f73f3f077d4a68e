package mappers

import app.data.UserProfile
import jp.nornevik.slo.common.models.Address
import jp.nornevik.slo.common.models.User

/**
 * Builds the app's User: the empty one screens start from, and the one held in the local
 * UserProfile store.
 */
object UserMapper {

    /** The user a screen shows before the real one arrives. */
    fun initialUser(): User = User()

    /** The user given when none can be read. */
    fun defaultUser(): User = User()

    /** The user held in the local UserProfile store. */
    fun toUser(profile: UserProfile): User = User(
        id = profile.id,
        address = Address(profile.address.city, profile.address.adminArea, profile.address.country),
        geohash = profile.geohash,
        avatar = profile.avatar,
        birthday = profile.birthday,
        age = profile.age,
        name = profile.name,
        profileImages = profile.profileImagesList.toList(),
        gender = profile.gender,
        sexualOrientation = profile.sexualOrientation,
        voiceUrl = profile.voiceUrl,
        voiceDuration = profile.voiceDuration,
        voiceAmplitude = profile.voiceAmplitudeList.toList(),
        question = profile.question,
        interests = profile.interestsList.toList(),
        aboutMe = profile.aboutMe,
        personalityTraits = profile.personalityTraitsList.toList(),
        education = profile.education,
        jobTitle = profile.jobTitle,
        company = profile.company,
        height = profile.height,
        weight = profile.weight,
        drinking = profile.drinking,
        smoking = profile.smoking,
        kids = profile.kids,
        lookingFor = profile.lookingFor,
        exercise = profile.exercise,
        religion = profile.religion,
        income = profile.income,
        bodyType = profile.bodyType,
        family = profile.family,
        marriage = profile.marriage,
        dayOff = profile.dayOff,
        politics = profile.politics,
        covidVaccine = profile.covidVaccine,
        zodiac = profile.zodiac,
        personalityType = profile.personalityType,
        lastRelationship = profile.lastRelationship,
        turnedOn = profile.turnedOn,
        numOfSexualRelationship = profile.numOfSexualRelationship,
        preferredDatingTime = profile.preferredDatingTime,
    )
}
