/*
 * Contract for reading and writing user profile data keyed by uid. Most members are suspending
 * setters that each write one profile field, taking coded Int values, free strings or string
 * lists. createUser suspends and returns a Flow<Boolean>. getUser and getUsers do not suspend and
 * instead return flows of User models, with only the single-user read taking a CachePolicy.
 */
package app.chat

import jp.nornevik.slo.common.models.User
import kotlinx.coroutines.flow.Flow

interface UserRepository {

    suspend fun setPolitics(uid: String, political: Int)
    suspend fun setPreferredDatingTime(uid: String, preferredDateTime: Int)
    suspend fun setQuestion(uid: String, question: Int)
    suspend fun setReligion(uid: String, religion: String)
    suspend fun setSexTarget(uid: String, sex: String)
    suspend fun setSmoking(uid: String, smoking: Int)
    /**
     * Both suspends and returns a flow, so callers must await the call and then collect the
     * Boolean result.
     */
    suspend fun createUser(uid: String): Flow<Boolean>
    suspend fun setUserName(uid: String, name: String)
    suspend fun setVoice(uid: String, voice: String)
    /**
     * Amplitude samples travel as a list of Ints, set apart from the voice string and its duration
     * in seconds.
     */
    suspend fun setVoiceAmplitude(uid: String, amplitude: List<Int>)
    suspend fun setVoiceDuration(uid: String, seconds: Int)
    suspend fun setWeight(uid: String, weight: Int)
    suspend fun setZodiac(uid: String, zodiac: String)
    /**
     * Work happens when the returned flow is collected, with cachePolicy passed through to the
     * read.
     */
    fun getUser(uid: String, cachePolicy: CachePolicy): Flow<User>
    /**
     * Yields the requested users together as one list per emission, not a separate flow for each
     * uid.
     */
    fun getUsers(uids: List<String>): Flow<List<User>>
    suspend fun setAboutMe(uid: String, aboutMe: String)
    suspend fun setAge(uid: String, age: Int)
    suspend fun setBodyType(uid: String, bodyType: Int)
    suspend fun setCompany(uid: String, company: String)
    suspend fun setCovidVaccine(uid: String, covidVaccine: Int)
    suspend fun setBirthday(uid: String, dayOfBirth: String)
    suspend fun setDayOff(uid: String, dayOff: Int)
    suspend fun setDrinking(uid: String, drinking: Int)
    suspend fun setEducation(uid: String, education: Int)
    suspend fun setExercise(uid: String, exercise: Int)
    suspend fun setFamily(uid: String, family: Int)
    suspend fun setGender(uid: String, gender: String)
    suspend fun setHeight(uid: String, height: Int)
    suspend fun setProfileImages(uid: String, images: List<String>)
    suspend fun setIncome(uid: String, income: Int)
    suspend fun setInterests(uid: String, interests: List<String>)
    suspend fun setJobTitle(uid: String, jobTitle: String)
    suspend fun setKids(uid: String, kids: Int)
    suspend fun setLastRelationship(uid: String, lastRelationship: Int)
    suspend fun setLookingFor(uid: String, lookingFor: Int)
    suspend fun setMarriage(uid: String, marriage: Int)
    suspend fun setNumOfSexualRelationship(uid: String, numOfSexualRelationship: Int)
    suspend fun setPersonalityTraits(uid: String, traits: List<String>)
    suspend fun setPersonalityType(uid: String, personalityType: String)
}
