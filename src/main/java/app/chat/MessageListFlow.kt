package app.chat

import app.comment.Post
import app.profile.posts.ActionResult

class MessageListFlow(
    private val upstream: ek.g_2<kc.t_2>
) : ek.g_2<ActionResult> {

    override suspend fun a(collector: ek.h<ActionResult>) {
        upstream.a(MessageListCollector(collector))
    }

    // Parses every document; a page smaller than 50 items is the last one
    class MessageListCollector(
        private val collector: ek.h<ActionResult>
    ) : ek.h<kc.t_2> {

        override suspend fun c(value: kc.t_2) {
            val messages = mutableListOf<Post>()
            for (doc in value) {
                messages.add(doc.parse(Post::class.java))
            }
            // An empty page is reported as Failure. Otherwise fewer than 50 posts marks the last
            // page: 49 gives lastPage true, 50 gives false.
            val result = if (messages.isNotEmpty()) {
                ActionResult.Success(
                    posts = messages,
                    lastPage = messages.size < 50L
                )
            } else {
                ActionResult.Failure()
            }
            collector.c(result)
        }
    }
}
