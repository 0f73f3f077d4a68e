/*
 * Copies every field of the app's User into a new protobuf UserProfile through its generated
 * builder, one setter or addAll per field, and builds it in a single expression. Nothing is read
 * back or checked here. Adding a field to User means adding it here, to User.toUser() in
 * mappers/UserProfileMapper.kt, which sets the same fields, and to mappers.UserMapper.toUser.
 */
package mapper

import app.data.Address2
import app.data.UserProfile
import jp.nornevik.slo.common.models.User

/**
 * The app's User as the local (protobuf) UserProfile, field by field: the reverse of
 * mappers.UserMapper.toUser. The swipe-card queue stores its cards' users this way.
 */
object UserMapper {
    /**
     * Only profileImages goes through orEmpty, so a null list is stored as an empty one and reads
     * back as empty, not null. Every other value goes straight to its generated setter, and
     * protobuf-java setters throw on null.
     */
    fun toUserProfile(user: User): UserProfile = UserProfile.newBuilder()
        .setId(user.id)
        .setAddress(Address2.newBuilder().setCity(user.address.city).setAdminArea(user.address.adminArea).setCountry(user.address.country).build())
        .setGeohash(user.geohash)
        .setAvatar(user.avatar)
        .setBirthday(user.birthday)
        .setAge(user.age)
        .setName(user.name)
        .addAllProfileImages(user.profileImages.orEmpty())
        .setGender(user.gender)
        .setSexualOrientation(user.sexualOrientation)
        .setVoiceUrl(user.voiceUrl)
        .setVoiceDuration(user.voiceDuration)
        .addAllVoiceAmplitude(user.voiceAmplitude)
        .setQuestion(user.question)
        .addAllInterests(user.interests)
        .setAboutMe(user.aboutMe)
        .addAllPersonalityTraits(user.personalityTraits)
        .setEducation(user.education)
        .setJobTitle(user.jobTitle)
        .setCompany(user.company)
        .setHeight(user.height)
        .setWeight(user.weight)
        .setDrinking(user.drinking)
        .setSmoking(user.smoking)
        .setKids(user.kids)
        .setLookingFor(user.lookingFor)
        .setExercise(user.exercise)
        .setReligion(user.religion)
        .setIncome(user.income)
        .setBodyType(user.bodyType)
        .setFamily(user.family)
        .setMarriage(user.marriage)
        .setDayOff(user.dayOff)
        .setPolitics(user.politics)
        .setCovidVaccine(user.covidVaccine)
        .setZodiac(user.zodiac)
        .setPersonalityType(user.personalityType)
        .setLastRelationship(user.lastRelationship)
        .setTurnedOn(user.turnedOn)
        .setNumOfSexualRelationship(user.numOfSexualRelationship)
        .setPreferredDatingTime(user.preferredDatingTime)
        .build()
}
