package app.chat

import app.comment.Post
import app.profile.posts.ActionResult
import com.google.firebase.firestore.QuerySnapshot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** 게시물 스냅샷(QuerySnapshot) Flow를 [ActionResult] Flow로 변환.
 *  성공 시 게시물 목록과 "마지막 페이지 여부" 전달
 *   - 50개 미만이면 마지막 페이지
 *   - 비어 있으면 [ActionResult.Failure]
 */
class PostListFlow(private val source: Flow<QuerySnapshot>) : Flow<ActionResult> {

    override suspend fun collect(collector: FlowCollector<ActionResult>) {
        source.collect(PostListCollector(collector))
    }

    /**
     * - 스냅샷 → [ActionResult](Success / 빈 목록 Failure)로 변환해 collector로 위임
     */
    private class PostListCollector(private val collector: FlowCollector<ActionResult>) : FlowCollector<QuerySnapshot> {
        override suspend fun emit(value: QuerySnapshot) {
            val posts = value.map { it.toObject(Post::class.java) }
            val result = if (posts.isNotEmpty()) {
                ActionResult.Success(posts, isEnd = posts.size < 50)
            } else {
                ActionResult.Failure()
            }
            collector.emit(result)
        }
    }
}
