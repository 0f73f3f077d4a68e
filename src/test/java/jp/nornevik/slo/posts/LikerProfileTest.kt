package jp.nornevik.slo.posts

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.comment.Post
import app.core.ViewModelComponent
import com.google.firebase.firestore.FirebaseFirestore
import jp.nornevik.slo.chat.ChatFixture
import jp.nornevik.slo.chat.click
import jp.nornevik.slo.chat.nodes
import jp.nornevik.slo.chat.startMain
import jp.nornevik.slo.login.await
import jp.nornevik.slo.login.document
import jp.nornevik.slo.login.idleUntil
import jp.nornevik.slo.login.viewModelComponent
import kotlinx.coroutines.flow.first
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import purchase.PurchaseDetail
import java.util.Date

/**
 * J33 from the app: a premium user opens, from the likes pager, the profile of someone who liked their post and has
 * no room with them yet; the profile then offers its like and chat buttons, and the left one sends them a like.
 */
@RunWith(RobolectricTestRunner::class)
class LikerProfileTest {
    @Test
    fun likerProfileFromTheLikesPagerSendsALike() {
        val f = ChatFixture()
        val db = FirebaseFirestore.getInstance()
        db.collection("chatRooms").document(f.roomId).delete()
        db.collection("posts").document("mine").set(Post(id = "mine", creatorId = f.uid, createdAt = Date(1000)))
        db.collection("postLikes").document("mine").collection("likedUsers").document("b").set(mapOf("postId" to "mine", "uid" to "b", "createdAt" to Date()))
        // The test's own purchase: the subscription store saves it as the billing flow does after a paid purchase.
        await { viewModelComponent().subscriptionsRepository().saveSubscription(f.uid, PurchaseDetail(purchaseToken = "t", userId = f.uid, isActive = true)) }

        val activity = startMain("POST")
        waitLong(activity, "Latest")
        check(await { ViewModelComponent.createSubscriptionStatusUseCase(viewModelComponent()).isSubscribed().first() })
        idleUntil { true }
        click(topBarLastIcon(activity))
        click(clickableAfter(activity, "Ben liked your post", before = true))
        // the profile's bottom row: an emoji button each side of play (the play and arrow buttons carry no description)
        var emojis = emptyList<SemanticsNode>()
        idleUntil {
            emojis = nodes(activity).filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.contains(SemanticsProperties.ContentDescription) }
            emojis.size == 2
        }
        click(emojis.minBy { it.boundsInRoot.left })
        idleUntil { document("swipes/${f.uid}/likedUsers", "b") != null }
    }
}
