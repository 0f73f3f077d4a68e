package jp.nornevik.slo.profile

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.chat.UsersRepository
import app.core.AppComponent
import app.core.SingletonComponentImpl
import app.core.ViewModelComponent
import jp.nornevik.slo.modules.profile.viewmodels.ProfileViewModel
import jp.nornevik.slo.modules.profile.viewmodels.ProfileOverviewViewModel
import jp.nornevik.slo.modules.profile.viewmodels.ProfileAvatarSelectionViewModel
import kotlinx.coroutines.flow.first
import android.graphics.Bitmap
import android.net.Uri
import java.io.File
import analytics.AnalyticsLogger
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavController
import app.profile.edit.AboutMeSaveAction
import app.profile.edit.SaveInterestsAction
import app.profile.overview.SavePersonalityTraitsAction
import jp.nornevik.slo.common.models.User
import app.avatar.invoke
import org.junit.Assert.assertTrue
import app.data.MatchState
import app.data.UserProfile
import jp.nornevik.slo.chat.MemoryDataStore
import jp.nornevik.slo.chat.idling
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import jp.nornevik.slo.core.SloApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J34 a profile field dialog's save (users/{uid}.field); J25 from the app: posts/ManagePostsTest. */
@RunWith(RobolectricTestRunner::class)
class ProfileDataTest {
    private val db get() = FirebaseFirestore.getInstance()
    private val appComponent get() = ApplicationProvider.getApplicationContext<SloApp>().generatedComponent() as AppComponent
    private lateinit var uid: String

    @Before
    fun setUp() {
        FirebaseAuth.resetStandIn()
        db.reset()
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("me@example.com", "secret1")
        // The sign-up completes on the main looper, so without this idle currentUserId() could
        // still be null and the !! would throw.
        shadowOf(Looper.getMainLooper()).idle()
        uid = appComponent.currentUserId()!!
    }

    /**
     * A new repository on each call, writing to the app component's users collection, with
     * in-memory data stores seeded with the protos' default instances.
     */
    private fun users() = UsersRepository(
        AppComponent.usersCollection(appComponent), MemoryDataStore(UserProfile.getDefaultInstance()),
        MemoryDataStore(MatchState.getDefaultInstance()), MemoryDataStore(app.data.SwipeCardQueue.getDefaultInstance())
    )

    @Test
    fun profileFieldSaveWritesUserDocument() = idling {
        users().createUser(uid)
        users().setHeight(uid, 172)
        users().setGender(uid, "female")
        val doc = db.collection("users").document(uid).get().result
        assertEquals(172L, doc.getLong("height"))
        // The gender setter writes the `sex` field, and the height comes back as a Long.
        assertEquals("female", doc.getString("sex"))
    }

    /**
     * T is erased, so the cast is unchecked: a wrong T fails only where the returned value is
     * used, not here.
     */
    private fun <T> viewModel(name: String): T {
        val models = ViewModelComponent(appComponent, SingletonComponentImpl(appComponent)).viewModelProviders()
        @Suppress("UNCHECKED_CAST")
        return models[name]!!.get() as T
    }

    /** J32: the profile hub's view model loads the signed-in user's document (users/{uid}). */
    @Test
    fun profileHubLoadsTheUsersFields() {
        db.collection("users").document(uid).set(mapOf("id" to uid, "name" to "Aiko", "height" to 12L, "aboutMe" to "Hi"))
        val vm = viewModel<ProfileViewModel>("jp.nornevik.slo.modules.profile.viewmodels.ProfileViewModel")
        vm.loadCurrentUser()
        // Loading is done once the name is non-empty, so the seeded document must carry a
        // non-empty name or this loop never ends.
        idling { while (vm.currentUserState.value.name.isEmpty()) Thread.sleep(10) }
        val user = vm.currentUserState.value
        assertEquals(listOf(uid, "Aiko", "Hi"), listOf(user.id, user.name, user.aboutMe))
        // Stored as 12L, read back as the Int 12 on the loaded user.
        assertEquals(12, user.height)
    }

    /** J33: a secret-access request from another user's profile (the like and the chat: LikesPagerTest, from the app). */
    @Test
    fun otherUsersProfileAsksSecretAccess() {
        val other = "ren"
        db.collection("users").document(other).set(mapOf("id" to other, "name" to "Ren"))
        idling { users().createUser(uid) }
        val vm = viewModel<ProfileOverviewViewModel>("jp.nornevik.slo.modules.profile.viewmodels.ProfileOverviewViewModel")
        vm.requestSecretAccess(other)

        // The request's id is the two ids joined, sender first: uid "u1" and "ren" give "u1ren".
        val requested = db.collection("secretAccessRequests").document(uid + other)
        idling { while (!requested.get().result.exists()) Thread.sleep(10) }
        val request = requested.get().result
        assertEquals(listOf(uid, other), listOf(request.getString("sender"), request.getString("receiver")))
    }

    /** J34: each field dialog's save (ProfileViewModel.set*) writes its own field of users/{uid}. */
    @Test
    fun eachProfileDialogSavesItsOwnField() {
        idling { users().createUser(uid) }
        val vm = viewModel<ProfileViewModel>("jp.nornevik.slo.modules.profile.viewmodels.ProfileViewModel")
        // linkedMapOf keeps insertion order, so the index-based values below line up with the
        // keys: height 1, weight 2, and so on up to education 18.
        val saves = linkedMapOf<String, (Int) -> Unit>(
            "height" to vm::setHeight, "weight" to vm::setWeight, "bodyType" to vm::setBodyType,
            "drinking" to vm::setDrinking, "smoking" to vm::setSmoking, "kids" to vm::setKids,
            "lookingFor" to vm::setLookingFor, "exercise" to vm::setExercise, "income" to vm::setIncome,
            "family" to vm::setFamily, "marriage" to vm::setMarriage, "dayOff" to vm::setDayOff,
            "politics" to vm::setPolitics, "covidVaccine" to vm::setCovidVaccine,
            "lastRelationship" to vm::setLastRelationship, "numOfSexualRelationship" to vm::setNumOfSexualRelationship,
            "preferredDatingTime" to vm::setPreferredDatingTime, "education" to vm::setEducation
        )
        // A distinct value per setter means a setter that wrote the wrong field would show up as a
        // mismatched number.
        saves.values.forEachIndexed { i, save -> save(i + 1) }
        vm.setReligion("buddhism"); vm.setZodiac("leo"); vm.setPersonalityType("INTJ")
        vm.setJobTitle("pilot"); vm.setCompany("Sky")
        val texts = mapOf("religion" to "buddhism", "zodiac" to "leo", "personalityType" to "INTJ", "jobTitle" to "pilot", "company" to "Sky")
        val doc = db.collection("users").document(uid)
        // Polls until all 23 fields (18 numeric, 5 text) are non-null.
        idling { while (!texts.keys.plus(saves.keys).all { doc.get().result.get(it) != null }) Thread.sleep(10) }
        val saved = doc.get().result
        // Firestore returns the numbers as Long, hence the toLong() on the expected value.
        saves.keys.forEachIndexed { i, field -> assertEquals(field, (i + 1).toLong(), saved.getLong(field)) }
        texts.forEach { (field, value) -> assertEquals(field, value, saved.getString(field)) }
    }

    /** J37: a free avatar is saved by its avatars.json index; a premium one is owned only once it is in the purchase history. */
    @Test
    fun avatarSelectionSavesFreeAvatarAndChecksPremiumOwnership() {
        idling { users().createUser(uid) }
        val vm = viewModel<ProfileAvatarSelectionViewModel>("jp.nornevik.slo.modules.profile.viewmodels.ProfileAvatarSelectionViewModel")
        val avatars = idling { vm.getAvatars("Woman").first() }
        // The first emission of the "Woman" list gives these four drawables, in this order.
        assertEquals(listOf("woman_a_1", "woman_a_2", "woman_b_1", "woman_c_1"), avatars.map { it.drawableRes })

        // The name picked is woman_a_2, at position 1 in this list, yet the stored `avatar` is 5:
        // its avatars.json index, not its list position.
        vm.updateAvatarName(avatars[1].drawableRes)
        // avatarIndexState stays below 0 until the name has been resolved to an index.
        idling { while (vm.avatarIndexState.value < 0) Thread.sleep(10) }
        // The write happens when the use case's flow is collected, so it must be collected before
        // the document is read.
        idling { vm.avatarIndexUseCase(vm.avatarIndexState.value).first() }
        assertEquals(5L, db.collection("users").document(uid).get().result.getLong("avatar"))

        val premium = avatars[2]
        assertFalse(premium.isFree)
        // With an empty purchase history the premium product is not owned.
        assertFalse(idling { vm.checkIfAvatarPurchased(premium.productId).first() })
        // A history entry whose productName equals the product id is enough to make the check
        // below return true.
        db.collection("oneTimePurchases").document(uid).collection("history").document("order1")
            .set(mapOf("productName" to premium.productId))
        assertTrue(idling { vm.checkIfAvatarPurchased(premium.productId).first() })
        assertEquals(listOf(premium.productId), idling { vm.getPurchasedProductNames().first() })
    }

    /** J35: the about me, interests and personality traits screens' save actions write users/{uid}. */
    @Test
    fun aboutMeInterestsAndTraitsSave() {
        idling { users().createUser(uid) }
        val vm = viewModel<ProfileViewModel>("jp.nornevik.slo.modules.profile.viewmodels.ProfileViewModel")
        // The save actions read their input from this delegate's state, so each value is set
        // before its action runs.
        val edit = vm.editProfileDelegateImpl
        val me = User(id = uid)
        val nav = NavController(ApplicationProvider.getApplicationContext())
        // A logger that does nothing, so the actions can run without analytics.
        val noLog = object : AnalyticsLogger { override fun logEvent(eventName: String, params: android.os.Bundle) {} }
        edit.aboutMeText.value = "Tea and long walks"
        // Each action is run straight away through its invoke operator.
        AboutMeSaveAction(me, noLog, vm, nav, mutableStateOf(0))()
        edit.selectedInterests.addAll(listOf("coffee", "hiking"))
        SaveInterestsAction(me, vm, noLog, nav)()
        edit.secondTextState.addAll(listOf("calm", "curious"))
        SavePersonalityTraitsAction(me, vm, noLog, nav)()

        val doc = db.collection("users").document(uid)
        // Polls until all three fields have been written.
        idling { while (listOf("aboutMe", "interests", "personalityTraits").any { doc.get().result.get(it) == null }) Thread.sleep(10) }
        val saved = doc.get().result
        assertEquals("Tea and long walks", saved.getString("aboutMe"))
        assertEquals(listOf("coffee", "hiking"), saved.get("interests"))
        assertEquals(listOf("calm", "curious"), saved.get("personalityTraits"))
    }

    /** J36: a photo with a face is uploaded to users/{uid}/photos/0 and listed in users/{uid}.face; removing it empties the list. */
    @Test
    fun profilePhotoFaceCheckUploadAndRemove() {
        idling { users().createUser(uid) }
        val photos = viewModel<ProfileViewModel>("jp.nornevik.slo.modules.profile.viewmodels.ProfileViewModel")
            .editProfileDelegateImpl.uploadPhotosModel
        val context = ApplicationProvider.getApplicationContext<SloApp>()
        val file = File(context.cacheDir, "face.png")
        // A blank 200x200 PNG; the test expects detection to report exactly one face for it.
        file.outputStream().use { Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val uri = Uri.fromFile(file)

        // -1 marks "no answer yet"; the callback turns a null result into 0, so the wait ends
        // whether or not faces were found.
        var faces = -1
        photos.detectFaces(uri) { found, _ -> faces = found?.size ?: 0 }
        idling { while (faces < 0) Thread.sleep(10) }
        assertEquals(1, faces)

        // Saves into photo slot 0, then polls uploadSuccess until the upload is done.
        photos.savePhoto(uri, 0)
        idling { while (!photos.uploadSuccess.value) Thread.sleep(10) }
        val doc = db.collection("users").document(uid)
        @Suppress("UNCHECKED_CAST")
        val face = doc.get().result.get("face") as List<String>
        assertEquals(1, face.size)
        assertTrue(File(Uri.parse(face[0]).path!!).exists())

        // Removal is given a mutable copy of the list and slot 0; afterwards the list is empty and
        // the file is gone.
        idling { photos.removePhotoUseCase.removeImageAndSync(face.toMutableList(), 0) }
        assertEquals(emptyList<String>(), doc.get().result.get("face"))
        assertFalse(File(Uri.parse(face[0]).path!!).exists())
    }
}
