package mappers

import app.data.Address2
import app.data.UserProfile
import jp.nornevik.slo.common.models.User

// The names the users repository's flows give the mapping between the app's User and the local
// UserProfile store (UserProfileRepository, UserFetchLambda, AddAllMatchedUsersAction).

/** The user as the local UserProfile store keeps it (the reverse of UserMapper.toUser(profile)). */
fun User.toUser(): UserProfile = UserProfile.newBuilder()
    .setId(id)
    .setAddress(Address2.newBuilder().setCity(address.city).setAdminArea(address.adminArea).setCountry(address.country).build())
    .setGeohash(geohash)
    .setAvatar(avatar)
    .setBirthday(birthday)
    .setAge(age)
    .setName(name)
    .addAllProfileImages(profileImages.orEmpty())
    .setGender(gender)
    .setSexualOrientation(sexualOrientation)
    .setVoiceUrl(voiceUrl)
    .setVoiceDuration(voiceDuration)
    .addAllVoiceAmplitude(voiceAmplitude)
    .setQuestion(question)
    .addAllInterests(interests)
    .setAboutMe(aboutMe)
    .addAllPersonalityTraits(personalityTraits)
    .setEducation(education)
    .setJobTitle(jobTitle)
    .setCompany(company)
    .setHeight(height)
    .setWeight(weight)
    .setDrinking(drinking)
    .setSmoking(smoking)
    .setKids(kids)
    .setLookingFor(lookingFor)
    .setExercise(exercise)
    .setReligion(religion)
    .setIncome(income)
    .setBodyType(bodyType)
    .setFamily(family)
    .setMarriage(marriage)
    .setDayOff(dayOff)
    .setPolitics(politics)
    .setCovidVaccine(covidVaccine)
    .setZodiac(zodiac)
    .setPersonalityType(personalityType)
    .setLastRelationship(lastRelationship)
    .setTurnedOn(turnedOn)
    .setNumOfSexualRelationship(numOfSexualRelationship)
    .setPreferredDatingTime(preferredDatingTime)
    .build()

/** The user for the local UserProfile store. */
fun UserMapper.toUser(user: User): UserProfile = user.toUser()

/** The user given when a document is missing. */
fun UserMapper.emptyUser(): User = defaultUser()

/** A user read from a cache counts as cached once it has an id (an empty cache gives the empty user). */
fun UserMapper.isCached(user: User): Boolean = user.id.isNotEmpty()
