package app.chat

import app.media.RegistryCache
import app.profile.posts.UserMapper
import flow.Flow
import flow.ListFlow
import flow.attach
import jp.nornevik.slo.common.models.User
import logging.Logger2

interface UserRepository {

    suspend fun setPolitics(uid: String, political: Int)
    suspend fun setPreferredDatingTime(uid: String, preferredDateTime: Int)
    suspend fun setQuestion(uid: String, question: Int)
    suspend fun setReligion(uid: String, religion: String)
    suspend fun setSexTarget(uid: String, sex: String)
    suspend fun setSmoking(uid: String, smoking: Int)
    suspend fun createUser(uid: String): Flow<Boolean>
    suspend fun setUserName(uid: String, name: String)
    suspend fun setVoice(uid: String, voice: String)
    suspend fun setVoiceAmplitude(uid: String, amplitude: List<Int>)
    suspend fun setVoiceDuration(uid: String, seconds: Int)
    suspend fun setWeight(uid: String, weight: Int)
    suspend fun setZodiac(uid: String, zodiac: String)
    fun getUser(uid: String, cachePolicy: CachePolicy): Flow<User>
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

    object UserRepositoryDefaults {

        fun UserProfileRepository.getUser(
            uid: String,
            cachePolicy: CachePolicy = CachePolicy.ALWAYS
        ): Flow<User> {
            // branches follow the declaration order of CachePolicy; 0 is NEVER
            return when (cachePolicy.ordinal) {
                // Emits the cached user, or the default when uid has no entry, then attaches
                // UserFetchLambda for this uid.
                2 -> {
                    val cachedUser = RegistryCache.pending[uid] ?: UserMapper.defaultUser()
                    attach(ListFlow(cachedUser), UserFetchLambda(null, this, uid))
                }

                // Cache only: no fetch, and the default user when uid is not cached.
                1 -> {
                    val cachedUser = RegistryCache.pending[uid] ?: UserMapper.defaultUser()
                    ListFlow(cachedUser)
                }

                // Skips the cache and reads the user document directly.
                0 -> {
                    Logger2.log("From Network: CachePolicy.NEVER")
                    val docFlow = FirestoreUtils.documentFlow(usersCollection, uid, "usersCollection.document(uid)")
                    UserFlow(docFlow)
                }

                else -> {
                    // Any other ordinal yields only the default user.
                    ListFlow(UserMapper.defaultUser())
                }
            }
        }

        fun UserProfileRepository.getCurrentUser(
            uid: String,
            cachePolicy: CachePolicy = CachePolicy.ALWAYS
        ): Flow<User?> {
            // Passes uid and the policy through unchanged.
            return loadCurrentUser(uid, cachePolicy)
        }
    }
}
