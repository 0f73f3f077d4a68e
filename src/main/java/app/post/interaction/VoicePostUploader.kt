/*
 * Uploads a voice file for a comment and maps each upload state, in order via flatMapConcat, to a
 * comment result. A failure returns the untouched comment, loading gives an empty result, and
 * success attaches the uploaded URL, saves it on the post, then reports the updated comment.
 */
package app.post.interaction

import app.chat.PostDataRepository
import app.chat.UploadVoiceRepository
import app.chat.uploadCommentVoice
import app.comment.Comment
import app.media.LoadResult
import app.model.MessageResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow

class VoicePostUploader(private val uploadVoiceRepository: UploadVoiceRepository,
                        private val postDataRepository: PostDataRepository
) {

    suspend fun uploadVoice(postId: String, comment: Comment, filePath: String) : Flow<MessageResult<Comment>> {

        return uploadVoiceRepository
            .uploadCommentVoice(filePath)
            .flatMapConcat { uploadVoiceResult ->

                when(uploadVoiceResult) {

                    is LoadResult.Failure -> {
                        flow {
                            emit(MessageResult.Failure(comment))
                        }
                    }

                    is LoadResult.Loading -> {
                        flow {
                            emit(MessageResult.Empty)
                        }

                    }
                    is LoadResult.Success -> {
                        val voiceUrl = uploadVoiceResult.value
                        val finalComment = comment.copy(voiceUrl = voiceUrl)
                        // A success is emitted once for each value this post update emits, and
                        // only after it emits; if the update emits nothing, no success appears.
                        postDataRepository.updatePostVoiceCommentLocation(postId,finalComment = finalComment).flatMapConcat {
                            flow {
                                emit(MessageResult.Success(finalComment))
                            }
                        }
                    }
                }
            }
    }











}
