package jp.nornevik.slo.posts

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.comment.Post
import jp.nornevik.slo.chat.nodes
import jp.nornevik.slo.login.document
import com.google.firebase.firestore.FirebaseFirestore
import jp.nornevik.slo.chat.ChatFixture
import jp.nornevik.slo.chat.click
import jp.nornevik.slo.chat.startMain
import jp.nornevik.slo.chat.waitForText
import app.core.ViewModelComponent
import jp.nornevik.slo.login.await
import jp.nornevik.slo.login.idleUntil
import kotlinx.coroutines.flow.first
import jp.nornevik.slo.login.viewModelComponent
import purchase.PurchaseDetail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

/**
 * J24 from the feed's bell: a premium user sees who liked their posts, not their own like; without premium the bell
 * opens the premium-only dialog. J33: a liker's profile from there sends a like.
 */
@RunWith(RobolectricTestRunner::class)
class LikesPagerTest {
    /** Ann (signed in) has a post liked by Ben and by herself. */
    private fun likedPost(): ChatFixture {
        val f = ChatFixture()
        val db = FirebaseFirestore.getInstance()
        db.collection("posts").document("mine").set(Post(id = "mine", creatorId = f.uid, createdAt = Date(1000)))
        db.collection("postLikes").document("mine").collection("likedUsers").document("b").set(mapOf("postId" to "mine", "uid" to "b", "createdAt" to Date()))
        db.collection("postLikes").document("mine").collection("likedUsers").document(f.uid).set(mapOf("postId" to "mine", "uid" to f.uid, "createdAt" to Date()))
        return f
    }

    /** Ann with a premium subscription opens the likes pager from the feed's bell. */
    private fun openLikesPagerAsPremium(f: ChatFixture): Activity {
        // The test's own purchase: the subscription store saves it as the billing flow does after a paid purchase.
        await { viewModelComponent().subscriptionsRepository().saveSubscription(f.uid, PurchaseDetail(purchaseToken = "t", userId = f.uid, isActive = true)) }

        val activity = startMain("POST")
        waitLong(activity, "Latest")
        // The feed reads the subscription from its store before the bell opens the likes pager.
        check(await { ViewModelComponent.createSubscriptionStatusUseCase(viewModelComponent()).isSubscribed().first() })
        idleUntil { true }
        click(topBarLastIcon(activity))
        return activity
    }

    @Test
    fun premiumUserSeesWhoLikedTheirPosts() {
        val activity = openLikesPagerAsPremium(likedPost())
        waitForText(activity, "Ben liked your post")
        check(jp.nornevik.slo.chat.withText(activity, "Ann liked your post").isEmpty())
    }

    /**
     * J33 from the likes pager: the profile of a liker with no room yet offers its skip and like buttons; the like
     * (the right one) records the right swipe, opens the chat room with an ice-breaker and shows the Match screen.
     */
    @Test
    fun likerProfileFromTheLikesPagerSendsALike() {
        val f = likedPost()
        FirebaseFirestore.getInstance().collection("chatRooms").document(f.roomId).delete()
        val activity = openLikesPagerAsPremium(f)
        click(clickableAfter(activity, "Ben liked your post", before = true))
        // the profile's bottom row: an emoji button each side of play (the play and arrow buttons carry no description)
        var emojis = emptyList<SemanticsNode>()
        idleUntil {
            emojis = nodes(activity).filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.contains(SemanticsProperties.ContentDescription) }
            emojis.size == 2
        }
        click(emojis.maxBy { it.boundsInRoot.left })
        idleUntil { document("swipes/${f.uid}/likedUsers", "b") != null }
        waitForText(activity, "It's a Match!")
        idleUntil { f.room() != null && f.messages().size == 2 }
    }

    @Test
    fun withoutPremiumTheBellOpensThePremiumOnlyDialog() {
        likedPost()
        val activity = startMain("POST")
        waitLong(activity, "Latest")
        click(topBarLastIcon(activity))
        waitForText(activity, "Premium Only")
        check(jp.nornevik.slo.chat.withText(activity, "Ben liked your post").isEmpty())
    }
}
