/*
 * Keeps one user's profile in two places, a local DataStore of UserProfile and the Firestore users
 * collection. Each setter first rewrites the cached profile through a matching update action and
 * then writes the same value to the user's document. Some of those document writes are awaited and
 * some are only started. getUser chooses between the cache, the network or both, based on
 * CachePolicy. getUsers loads several users with one id query, and the class also exposes the
 * stores for matched users and swipe cards.
 */
package app.chat

import androidx.datastore.core.DataStore
import app.data.MatchState
import app.data.SwipeCardQueue
import app.data.UserProfile
import app.profile.update.SetAboutMe
import app.profile.update.SetAge
import app.profile.update.SetBirthday
import app.profile.update.SetBodyType
import app.profile.update.SetCompany
import app.profile.update.SetCovidVaccine
import app.profile.update.SetDayOff
import app.profile.update.SetDrinkingAction
import app.profile.update.SetEducationAction
import app.profile.update.SetExerciseAction
import app.profile.update.SetFamilyAction
import app.profile.update.SetGenderAction
import app.profile.update.SetHeightAction
import app.profile.update.SetIncomeAction
import app.profile.update.SetInterestsAction
import app.profile.update.SetJobTitleAction
import app.profile.update.SetKidsAction
import app.profile.update.SetLastRelationshipAction
import app.profile.update.SetLookingForAction
import app.profile.update.setMarriage
import app.profile.update.SetName
import app.profile.update.setPersonalityTraits
import app.profile.update.setPersonalityType
import app.profile.update.SetPolitics
import app.profile.update.SetPreferredDatingTime
import app.profile.update.SetProfileImages
import app.profile.update.SetQuestion
import app.profile.update.setRelationshipIndex
import app.profile.update.SetReligion
import app.profile.update.SetSexualOrientation
import app.profile.update.SetSmoking
import app.profile.update.SetVoiceAmplitudes
import app.profile.update.SetVoiceDurationAction
import app.profile.update.SetVoiceUrlAction
import app.profile.update.SetWeightAction
import app.profile.update.SetZodiacAction
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.SetOptions
import jp.nornevik.slo.common.models.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.tasks.await
import mappers.UserMapper

/**
 * usersCollection and userCache are not declared as properties here; they are passed to
 * UserProfileRepository, and the method bodies use them as inherited members.
 */
class UsersRepository(
    usersCollection: CollectionReference,
    userCache: DataStore<UserProfile>,
    // The matched-users store is read by the unmatch use case; the swipe-card store by home.
    val matchedUsersCache: DataStore<MatchState>,
    private val swipeCardQueueCache: DataStore<SwipeCardQueue>,
) : UserProfileRepository(usersCollection, userCache), UserRepository {

    /** The swipe-card queue store, which the home view model and its cache use cases update. */
    internal val swipeCardQueueStore get() = swipeCardQueueCache

    /**
     * DataStore.updateData suspends until the new profile is persisted, so the cache always
     * changes first. The Firestore Task is not awaited, so the function returns before the server
     * confirms, and a failed write does not reach the caller.
     */
    override suspend fun setPolitics(uid: String, political: Int){
        userCache.updateData { SetPolitics(it, political) }
        usersCollection.document(uid).update("politics", political)
    }

    override suspend fun setPreferredDatingTime(uid: String, preferredDateTime: Int){
        userCache.updateData { SetPreferredDatingTime(it, preferredDateTime) }
        usersCollection.document(uid).update("preferredDatingTime", preferredDateTime)
    }

    /**
     * This update is awaited, so a failed write throws from await. By then the cached profile
     * already holds the new question, and nothing here rolls it back.
     */
    override suspend fun setQuestion(uid: String, question: Int){
        userCache.updateData { SetQuestion(it, question) }
        usersCollection.document(uid).update(mapOf("question" to question)).await()

    }

    override suspend fun setReligion(uid: String, religion: String){
        userCache.updateData { SetReligion(it, religion) }
        usersCollection.document(uid).update("religion", religion)
    }

    override suspend fun setSexTarget(
        uid: String,
        sex: String,
    ){
        // The action is built from the value and then applied to the current profile. The document
        // field is "sex_tgt", which is not named after the method.
        userCache.updateData { SetSexualOrientation(sex)(it) }
        usersCollection.document(uid).update(mapOf("sex_tgt" to sex)).await()
    }

    override suspend fun setSmoking(uid: String, smoking: Int){
        userCache.updateData { SetSmoking(smoking)(it) }
        usersCollection.document(uid).update("smoking", smoking)

    }

    /**
     * The flow is returned only after the merge write succeeds. If the write fails, await throws
     * and the caller gets an exception instead of a flow.
     */
    override suspend fun createUser(uid: String) : Flow<Boolean> {
        // Merge so that an existing user document keeps its other fields.
        usersCollection.document(uid).set(mapOf("id" to uid), SetOptions.merge()).await()
        return flowOf(true)
    }

    override suspend fun setUserName(uid: String, name: String) {

        // The cache is written before the document, so the local name changes even if the awaited
        // Firestore update later throws.
        userCache.updateData { SetName(name)(it) }

        usersCollection.document(uid).update(mapOf("name" to name)).await()
    }

    override suspend fun setVoice(uid: String, voice: String) {

        // The Firestore update happens only after the cached profile has been persisted.
        userCache.updateData { SetVoiceUrlAction(voice)(it) }

        usersCollection.document(uid).update("voice", voice).await()
    }

    override suspend fun setVoiceAmplitude(uid: String, amplitude: List<Int>) {

        // The whole amplitude list replaces the stored "voiceAmplitude" array and is not merged
        // with it.
        userCache.updateData { SetVoiceAmplitudes(amplitude)(it) }

        usersCollection.document(uid).update("voiceAmplitude", amplitude).await()
    }

    override suspend fun setVoiceDuration(uid: String, seconds: Int) {

        // The duration is stored under "voiceDuration" as a count of seconds, as the parameter
        // name states.
        userCache.updateData { SetVoiceDurationAction(seconds)(it) }

        usersCollection.document(uid).update("voiceDuration", seconds).await()
    }

    override suspend fun setWeight(uid: String, weight: Int){
        userCache.updateData { SetWeightAction(weight)(it) }
        usersCollection.document(uid).update("weight", weight)
    }

    override suspend fun setZodiac(uid: String, zodiac: String){
        userCache.updateData { SetZodiacAction(zodiac)(it) }
        usersCollection.document(uid).update("zodiac", zodiac)
    }

    /**
     * The stream each branch returns differs in where its users come from and whether it writes
     * network results back through NetworkUserEmitter.
     */
    override fun getUser(uid: String, cachePolicy: CachePolicy): Flow<User> {
        return when (cachePolicy) {
            // This branch listens to the user's document and maps each snapshot through
            // defaultUser. It does not read or write the local cache.
            CachePolicy.NETWORK_ONLY -> {
                usersCollection.document(uid)
                    .asFlow()
                    .defaultUser()
                    .errorLog("Users Collection: ")
            }
            // This branch reads only the local cache, through userAlt. No Firestore request is
            // made here.
            CachePolicy.NETWORK_ELSE_CACHE -> userCache
                .data
                .userAlt()
                .errorLog("get User first cache: ")

            // The cached user is emitted first. Only after the cache flow finishes does
            // onCompletion attach the document listener, whose users follow in the same stream.
            CachePolicy.CACHE_ELSE_NETWORK -> userCache
                .data
                .user()
                .onCompletion {
                    // Each network user is passed downstream before NetworkUserEmitter is called
                    // with it, so collectors see the user without waiting for that call.
                    emitAll(
                        usersCollection.document(uid)
                            .asFlow()
                            .defaultUser()
                            // Each network user goes on at once, then into the local user cache.
                            .transform { emit(it); NetworkUserEmitter(this@UsersRepository)(it) }
                    )
                }
                .errorLog()


            else -> flowOf(UserMapper.defaultUser())
        }
    }

    /**
     * Duplicate ids are removed before the query, so ["a", "b", "a"] becomes whereIn("id", ["a",
     * "b"]). An empty list short-circuits to one empty list, because Firestore rejects whereIn
     * with no values.
     */
    override fun getUsers(uids: List<String>): Flow<List<User>> {
        return flow {
            // The choice runs inside flow {}, so no query is built until the flow is collected,
            // and flowOn moves that work to Dispatchers.IO.
            emitAll(if (uids.isEmpty()) flowOf(emptyList()) else usersCollection.whereIn("id", uids.distinct()).asFlow())
        }
            .errorLog("Getting Users in a chat: ")
            .flowOn(Dispatchers.IO)
    }

    /**
     * This action takes the current profile and the value together, unlike the curried actions
     * used by most setters below.
     */
    override suspend fun setAboutMe(uid: String, aboutMe: String) {
        userCache.updateData { SetAboutMe(it, aboutMe) }
        usersCollection.document(uid).update("aboutMe", aboutMe)
    }
    /**
     * Written with a map, so only "age" changes, and the write is awaited.
     */
    override suspend fun setAge(uid: String, age: Int){
        userCache.updateData { SetAge(it, age) }
        usersCollection.document(uid).update(mapOf("age" to age)).await()
    }
    override suspend fun setBodyType(uid: String, bodyType: Int){
        userCache.updateData { SetBodyType(it, bodyType) }
        usersCollection.document(uid).update("bodyType", bodyType)
    }
    override suspend fun setCompany(uid: String, company: String){
        userCache.updateData { SetCompany(company)(it) }
        usersCollection.document(uid).update("company", company)
    }
    override suspend fun setCovidVaccine(uid: String, covidVaccine: Int){
        userCache.updateData { SetCovidVaccine(covidVaccine)(it) }
        usersCollection.document(uid).update("covidVaccine", covidVaccine)
    }
    /**
     * The birthday is kept as the caller's string under "birthday" and is not parsed here.
     */
    override suspend fun setBirthday(uid: String, dayOfBirth: String){
        userCache.updateData { SetBirthday(dayOfBirth)(it) }
        usersCollection.document(uid).update(mapOf("birthday" to dayOfBirth)).await()
    }
    override suspend fun setDayOff(uid: String, dayOff: Int){
        userCache.updateData { SetDayOff(dayOff)(it) }
        usersCollection.document(uid).update("dayOff", dayOff)
    }
    override suspend fun setDrinking(uid: String, drinking: Int){
        userCache.updateData { SetDrinkingAction(drinking)(it) }
        usersCollection.document(uid).update("drinking", drinking)
    }
    override suspend fun setEducation(uid: String, education: Int){
        userCache.updateData { SetEducationAction(education)(it) }
        usersCollection.document(uid).update("education", education)
    }
    override suspend fun setExercise(uid: String, exercise: Int){
        userCache.updateData { SetExerciseAction(exercise)(it) }
        usersCollection.document(uid).update("exercise", exercise)
    }
    override suspend fun setFamily(uid: String, family: Int){
        userCache.updateData { SetFamilyAction(family)(it) }
        usersCollection.document(uid).update("family", family)
    }
    /**
     * The gender value is stored in the "sex" field, and the write is awaited.
     */
    override suspend fun setGender(uid: String, gender: String){
        userCache.updateData { SetGenderAction(gender)(it) }
        usersCollection.document(uid).update(mapOf( "sex" to gender)).await()
    }
    override suspend fun setHeight(uid: String, height: Int){
        userCache.updateData { SetHeightAction(height)(it) }
        usersCollection.document(uid).update("height", height)
    }
    /**
     * The images list replaces the whole "face" array, and this write is awaited.
     */
    override suspend fun setProfileImages(uid: String, images: List<String>){
        userCache.updateData { SetProfileImages(it, images) }
        usersCollection.document(uid).update("face", images).await()
    }
    override suspend fun setIncome(uid: String, income: Int){
        userCache.updateData { SetIncomeAction(income)(it) }
        usersCollection.document(uid).update("income", income)
    }
    /**
     * The interests list overwrites the stored array without being merged with it.
     */
    override suspend fun setInterests(uid: String, interests: List<String>){
        userCache.updateData { SetInterestsAction(interests)(it) }
        usersCollection.document(uid).update("interests", interests)
    }
    override suspend fun setJobTitle(uid: String, jobTitle: String){
        userCache.updateData { SetJobTitleAction(jobTitle)(it) }
        usersCollection.document(uid).update("jobTitle", jobTitle)
    }
    override suspend fun setKids(uid: String, kids: Int){
        userCache.updateData { SetKidsAction(kids)(it) }
        usersCollection.document(uid).update("kids", kids)
    }
    override suspend fun setLastRelationship(uid: String, lastRelationship: Int){
        userCache.updateData { SetLastRelationshipAction(lastRelationship)(it) }
        usersCollection.document(uid).update("lastRelationship", lastRelationship)
    }
    override suspend fun setLookingFor(uid: String, lookingFor: Int){
        userCache.updateData { SetLookingForAction(lookingFor)(it) }
        usersCollection.document(uid).update("lookingFor", lookingFor)
    }
    /**
     * This setter and the next three use extension functions on the profile instead of the action
     * classes.
     */
    override suspend fun setMarriage(uid: String, marriage: Int){
        userCache.updateData { it.setMarriage(marriage) }
        usersCollection.document(uid).update("marriage", marriage)
    }
    /**
     * The cache is changed through setRelationshipIndex, while the document field is
     * "numOfSexualRelationship".
     */
    override suspend fun setNumOfSexualRelationship(uid: String, numOfSexualRelationship: Int){
        userCache.updateData { it.setRelationshipIndex(numOfSexualRelationship) }
        usersCollection.document(uid).update("numOfSexualRelationship", numOfSexualRelationship)
    }
    override suspend fun setPersonalityTraits(uid: String, traits: List<String>){
        userCache.updateData { it.setPersonalityTraits(traits) }
        usersCollection.document(uid).update("personalityTraits", traits)
    }
    /**
     * The personality type string is written to the cache and then to the document without any
     * check.
     */
    override suspend fun setPersonalityType(uid: String, personalityType: String){
        userCache.updateData { it.setPersonalityType(personalityType) }
        usersCollection.document(uid).update("personalityType", personalityType)
    }


}
