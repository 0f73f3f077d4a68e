/*
 * Publishes a voice post in two stages: it uploads the recording, then creates the post from the
 * upload result. Each upload state becomes a Result2, so callers see progress, failure or the post
 * creation's own emissions as a single flow.
 */
package app.post.interaction

import app.chat.CreatePostLambda
import app.chat.PostDataRepository
import app.chat.PostsRepositoryImpl
import app.chat.UploadVoiceRepository
import app.comment.Post
import app.comment.Result2
import app.media.LoadResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

/**
 * Publishes a recorded post: the voice file goes to postStorage/{uid}/voices, then the post with
 * its download URL as content is set in posts (CreatePostLambda).
 */
class PostVoiceSource(
    private val firestoreStorage: UploadVoiceRepository,
    private val repository: PostDataRepository,
    private val uid: String
) {
    /**
     * flatMapConcat handles upload emissions in order and fully collects one inner flow before
     * starting the next. Loading maps to Result2.Loading, and Failure carries a Post holding only
     * the creator id. Success builds the post with the uploaded file's URL as its content,
     * together with the length, amplitude, tags and weekly flag.
     */
    operator fun invoke(
        filePath: String,
        recordingLength: Int,
        amplitude: List<Int>,
        categoryTags: List<Int>,
        weeklyEvent: Boolean = false
    ): Flow<Result2> = firestoreStorage.uploadVoiceRecording(filePath).flatMapConcat { result ->
        when (result) {
            is LoadResult.Loading -> flowOf(Result2.Loading)
            is LoadResult.Failure -> flowOf(Result2.Failure(Post(creatorId = uid)))
            is LoadResult.Success -> flow(
                CreatePostLambda(
                    repository as PostsRepositoryImpl,
                    Post(
                        creatorId = uid,
                        content = result.value,
                        recordingLength = recordingLength,
                        amplitude = amplitude,
                        categoryTags = categoryTags,
                        weeklyEvent = weeklyEvent
                    )
                )
            )
        }
    }
}
