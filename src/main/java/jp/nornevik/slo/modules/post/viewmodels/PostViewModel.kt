/*
 * Backs the voice-post screens: it records and plays takes through two delegates, saves posts and
 * comments, changes likes, and loads three post feeds into state flows. PlaybackControl and
 * RecordingController calls go to audioPlayDelegate and audioRecordDelegate, and the init block
 * links the two so that starting playback stops a recording. Every save reads the current take
 * through getRecordedPath() and its amplitudes through getSelectedTags(), sets isSavingPost, and
 * clears it when the use case reports Success or Failure. Each feed loader runs a query flow,
 * turns each snapshot into posts paired with their creators and avatars, keeps only the first
 * combined list and publishes it. All three loaders share the _refreshing flag.
 */
package jp.nornevik.slo.modules.post.viewmodels

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cache.clear.AudioPlayerViewModel
import app.cache.clear.PlaybackControl
import app.postfeed.StartCountdownAction
import app.postfeed.StartTimerAction
import ui.RecordingController
import ui.RecordingViewModel
import app.matching.WaveformLoader as GetRecordedAmplitudeUseCase
import app.post.interaction.UserDataUseCase
import app.firestore.flow.FirestoreFlows
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import app.post.interaction.WeeklyEventTopicFlow
import jp.nornevik.slo.modules.post.models.WeeklyEventTopic
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.social.models.PostLike
import app.media.PlayerType
import app.comment.Result2 as PostSaveResult
import app.comment.PostWithCreator
import app.comment.creatorsOf
import com.google.firebase.firestore.Query
import app.profile.posts.ActionResult
import app.post.interaction.PostEmojiAdder as AddPostEmojiUseCase
import app.post.interaction.PostLikeAdder as AddPostLikeUseCase
import app.post.interaction.PostMessagesUseCase as GetCommentsUseCase
import app.post.interaction.PostDataDeleter as GetLatestPostsUseCase
import app.post.interaction.PostDataCleaner as GetPopularPostsNextUseCase
import app.post.interaction.PostDataLoader as GetPopularPostsUseCase
import app.post.interaction.PostEmojisUseCase as GetPostEmojisUseCase
import app.post.interaction.PostRepositoryHolder as GetPostLikesUseCase
import app.post.interaction.PostDataUpdater as GetPostsNextUseCase
import app.post.interaction.UserDataUseCase as GetUsersByUidUseCase
import app.post.interaction.PostDataSubscriber as GetWeeklyEventPostsNextUseCase
import app.post.interaction.PostDataReporter as GetWeeklyEventPostsUseCase
import app.post.interaction.PostDataMapper as GetWeeklyEventTopicUseCase
import app.post.interaction.PostEmojiRemover as RemovePostEmojiUseCase
import app.post.interaction.PostLikeRemover as RemovePostLikeUseCase
import app.post.interaction.VoicePostUploader as SaveCommentUseCase
import app.post.interaction.PostVoiceSource as SavePostUseCase
import app.chat.ErrorToMessageLambda
import app.chat.MessageListFlow
import app.chat.PostsRepositoryImpl
import app.chat.ErrorToMessageLambda as WeeklyEventErrorToMessageLambda
import app.chat.MessageListFlow as WeeklyEventMessageListFlow
import subscription.SubscriptionStatusUseCase as GetActiveSubscriptionUseCase
import app.userstate.UserWithAvatar
import app.comment.Comment
import app.comment.Post
import app.model.MessageResult
import jp.nornevik.slo.common.models.User
import post.screens.RecordingState
import app.cache.AvatarLoader as GetAvatarUseCase
import app.cache.AvatarRepository as GetAvatarsUseCase
import app.cache.UserDataQuery as GetCurrentUserUseCase

/**
 * Most use cases are public vals and a few are private. The injected dispatcher runs the feed
 * loaders and comment saving, while likes and post saves launch on Dispatchers.IO directly.
 */
class PostViewModel(
    val getCurrentUserUseCase: GetCurrentUserUseCase,
    val getUserUseCase: UserDataUseCase,
    val getUsersByUidUseCase: GetUsersByUidUseCase,
    val saveCommentUseCase: SaveCommentUseCase,
    private val savePostUseCase: SavePostUseCase,
    private val getPostsUseCase: GetLatestPostsUseCase,
    val getPostsNextUseCase: GetPostsNextUseCase,
    private val getPopularPostsUseCase: GetPopularPostsUseCase,
    val getPopularPostsNextUseCase: GetPopularPostsNextUseCase,
    private val getWeeklyEventPostsUseCase: GetWeeklyEventPostsUseCase,
    val getWeeklyEventTopicUseCase: GetWeeklyEventTopicUseCase,
    val getWeeklyEventPostsNextUseCase: GetWeeklyEventPostsNextUseCase,
    val getCommentsUseCase: GetCommentsUseCase,
    private val savePostLikeUseCase: AddPostLikeUseCase,
    private val getPostLikesUseCase: GetPostLikesUseCase,
    private val removePostLikeUseCase: RemovePostLikeUseCase,
    val savePostEmojiUseCase: AddPostEmojiUseCase,
    val getPostEmojisUseCase: GetPostEmojisUseCase,
    val removePostEmojiUseCase: RemovePostEmojiUseCase,
    private val getAudioAmplitudeUseCase: GetRecordedAmplitudeUseCase,
    val getAvatarUseCase: GetAvatarUseCase,
    val getAvatarsUseCase: GetAvatarsUseCase,
    val checkActiveSubscriptionUseCase: GetActiveSubscriptionUseCase,
    val audioRecordDelegate: RecordingViewModel,
    val audioPlayDelegate: AudioPlayerViewModel,
    val dispatcher:CoroutineDispatcher
) : ViewModel(), PlaybackControl by audioPlayDelegate, RecordingController by audioRecordDelegate {
    // True from the start of a post or comment save until its Success or Failure result arrives.
    // Saves set it inside their coroutine and clear it on the Main dispatcher.
    val isSavingPost = mutableStateOf(false)
    // The mic button of the recording screens.
    val recordingState = mutableStateOf(RecordingState.DEFAULT)
    // Latest-feed list, replaced whole by loadPosts. postsFlow is the same MutableStateFlow
    // object, not a read-only view, so code holding either name can write it.
    internal val _posts = MutableStateFlow<List<PostWithCreator>>(mutableListOf())
    val postsFlow = _posts
    // Set from the isEnd of a Success result in loadPosts; a Failure result leaves it unchanged.
    internal val _noMorePostResult = MutableStateFlow(false)
    val noMorePostFlow = _noMorePostResult
    internal val _popularPosts = MutableStateFlow<List<PostWithCreator>>(mutableListOf())
    val popularPostsFlow = _popularPosts
    internal val _weeklyEventPosts = MutableStateFlow<List<PostWithCreator>>(mutableListOf())
    val weeklyEventPostsFlow = _weeklyEventPosts
    // Like _noMorePostResult, these two end flags change only on Success results, from
    // loadPopularPosts and loadWeeklyEventPosts.
    internal val _noMorePopularPostResult = MutableStateFlow(false)
    val noMorePopularPostFlow = _noMorePopularPostResult
    internal val _noMoreWeeklyEventPostResult = MutableStateFlow(false)
    val noMoreWeeklyEventPostFlow = _noMoreWeeklyEventPostResult
    // Shared by all three loaders: each sets it true when its flow starts and false when it
    // completes. When loads overlap, the first to finish clears it while another is still running.
    internal val _refreshing = MutableStateFlow(false)
    val refreshingFlow = _refreshing
    init {
        // Starting playback ends any recording in progress, so that a recording is stopped
        // whenever playback begins.
        audioPlayDelegate.onStartedCallback = { stopRecording() }
        // The player's stop callback is where isPlaying is cleared for the UI.
        audioPlayDelegate.onStoppedCallback = { audioPlayDelegate.isPlaying.value = false }
        // A saved take under 3 s is dropped as too short (StartCountdownAction); a longer one is up for review.
        audioRecordDelegate.onSaved = { StartCountdownAction(this)() }
        audioRecordDelegate.onError= {
            audioPlayDelegate.isPlaying.value = false
            audioRecordDelegate.isWarning.value = false
            // A take the recorder could not keep (stopped too soon) resets the mic to 40 s as too short.
            StartTimerAction(this@PostViewModel)()
        }
    }
    // Returns the recorder and player to idle. A stop call is made only when its flag says that
    // side is active. Then the timer is reset to 40000 ms shown as "00:40", and every flag is
    // forced false, including ones a stop callback would otherwise clear.
    fun resetAudioState() {
        if (audioRecordDelegate.isRecording.value) stopRecording()
        if (audioPlayDelegate.isPlaying.value) stopPlaying(PlayerType.DEFAULT_PLAYER)
        audioRecordDelegate.timer.setTimer(40000L, "00:40")
        audioPlayDelegate.duration.value = 0
        audioRecordDelegate.isRecording.value = false
        audioRecordDelegate.isWarning.value = false
        audioPlayDelegate.isPlaying.value = false
    }
    // Runs on Dispatchers.IO without waiting; the returned Job lets a caller join or cancel the
    // removal.
    fun unlikePost(postId: String): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            removePostLikeUseCase.removeLike(postId)
        }
    }
    // Same pattern as unlikePost, adding instead of removing.
    fun likePost(postId: String): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            savePostLikeUseCase.addLike(postId)
        }
    }
    // Passes the recorded path, topicId, the amplitudes from getSelectedTags(), the caller's
    // selectedTags and isPreview to the save use case. The collect handles every result the use
    // case emits: only Failure and Success clear isSavingPost, only Success calls onComplete, and
    // any other result leaves the flag set.
    fun savePost(topicId:Int,selectedTags: List<Int>,isPreview:Boolean = false,onComplete:()->Unit): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            isSavingPost.value = true
            savePostUseCase(getRecordedPath(),topicId,getSelectedTags(),selectedTags,isPreview).collect{result->
                if(result is PostSaveResult.Failure){
                    withContext(Dispatchers.Main) {
                        isSavingPost.value = false
                    }
                }
                if(result is PostSaveResult.Success){
                    withContext(Dispatchers.Main) {
                        isSavingPost.value = false
                        onComplete()
                    }
                }
            }
        }
    }
    // Forwards to the recorder; the init block's onStartedCallback calls this when playback
    // starts.
    fun stopRecording() {
        audioRecordDelegate.stopRecording()
    }
    // These overrides forward straight to the delegate that the class delegation already names.
    override fun stopPlaying(playerType: PlayerType) {
        audioPlayDelegate.stopPlaying(playerType)
    }
    override fun initRecorder(maxDuration: Long, defaultDisplayCount: String) {
        audioRecordDelegate.initRecorder(maxDuration, defaultDisplayCount)
    }
    override fun startPlaying(url: String, playerType: PlayerType) {
        audioPlayDelegate.startPlaying(url, playerType)
    }

    override fun startRecording(path: String, onTick: () -> Unit, onFinish: () -> Unit) {
        audioRecordDelegate.startRecording(path, onTick, onFinish)
    }


    // Returns the amplitude list that getAudioAmplitudeUseCase loads from the file at
    // getRecordedPath(). savePost, sendVoicePost and postWeeklyEvent all send it as the take's
    // amplitude data.
    fun getSelectedTags(): List<Int>{
        return  getAudioAmplitudeUseCase.loadAmplitudes(getRecordedPath())
    }

    fun getPlayerDuration(url: String):Int = audioPlayDelegate.prepareAndGetDuration(url)

    // A one-shot load of the popular feed. It queries up to 50 posts, turns the first snapshot
    // into posts with creators, and publishes that list; the flow is not kept live afterwards.
    fun loadPopularPosts(){
        viewModelScope.launch(dispatcher) {
            // The most liked first, then the most emoji reactions, with at most 50 documents.
            val popularPosts =
                (getPopularPostsUseCase.repository as PostsRepositoryImpl).postsCollection.orderBy("likeCount", Query.Direction.DESCENDING)
                    .orderBy("emojiCount", Query.Direction.DESCENDING)
                    .limit(50L).let {
                        // The snapshot flow is wrapped into ActionResult values, and catch passes
                        // any exception from it to ErrorToMessageLambda as the flow's error
                        // handler.
                        val firestoreFlow= FirestoreFlows.querySnapshots(it)
                        val res=MessageListFlow(firestoreFlow)
                        val catEx=res.catch ( ErrorToMessageLambda())
                        catEx

                    }.let{
                        // flatMapLatest cancels the user and avatar lookups of an older snapshot
                        // when a newer one arrives.
                        it.flatMapLatest { action ->
                            val posts = when (action) {
                                is ActionResult.Success -> {
                                    // Only a Success result updates the end flag. A Failure
                                    // becomes an empty list, which still goes through the user and
                                    // avatar lookups.
                                    _noMorePopularPostResult.emit(action.isEnd)
                                    action.posts
                                }
                                is ActionResult.Failure -> emptyList()
                            }
                            // Pairs each post with its creator and the creator's avatar.
                            getUsersByUidUseCase.getUsers(posts.map { it.creatorId }).flatMapLatest { users ->
                                getAvatarsUseCase.loadAvatarsByIndex(users.map { it.avatar }).map { avatars ->
                                    users.zip(avatars).map { (user, avatar) -> UserWithAvatar(user, avatar) }
                                        .creatorsOf(posts)
                                }
                            }
                        }
                    }.onStart {
                        _refreshing.emit(true)
                    }.onCompletion {
                        // onCompletion also runs when firstOrNull cancels the flow after its first
                        // item, so the flag is cleared whether the load emits, fails or is
                        // cancelled.
                        _refreshing.emit(false)
                    }.firstOrNull()

            // firstOrNull yields null only if the flow finishes without emitting; in that case the
            // previous list stays as it was.
            popularPosts?.let{
                // Resetting to an empty list first makes the following emit a change of value even
                // when the loaded list equals the old one. A collector may briefly see the empty
                // list.
                _popularPosts.value= emptyList()
                _popularPosts.emit(it)
            }

        }
    }
    // Returns the use case's flow as is; nothing is collected here.
    fun getPostLikes(postId:String): Flow<List<PostLike>> {
        return getPostLikesUseCase(postId)
    }
    // Uses the same one-shot pipeline as loadPopularPosts, but its source is the repository's
    // observeLatestPosts() flow and no catch is added. An exception that reaches firstOrNull ends
    // this launched coroutine.
    fun loadPosts() {
        viewModelScope.launch(dispatcher) {
            // Users and avatars are matched by index, and zip stops at the shorter list. For
            // example, 3 users and 2 avatars give 2 UserWithAvatar values, which creatorsOf then
            // matches to postList.
            val posts =getPostsUseCase.repository.observeLatestPosts()
             .flatMapLatest { action ->
                 val postList = when (action) {
                     is ActionResult.Success -> {
                         _noMorePostResult.emit(action.isEnd)
                         action.posts
                     }

                     is ActionResult.Failure -> emptyList()
                 }
                 // Pairs each post with its creator and the creator's avatar.
                 getUsersByUidUseCase.getUsers(postList.map { it.creatorId }).flatMapLatest { users ->
                     getAvatarsUseCase.loadAvatarsByIndex(users.map { it.avatar }).map { avatars ->
                         users.zip(avatars).map { (user, avatar) -> UserWithAvatar(user, avatar) }
                             .creatorsOf(postList)
                     }
                 }
             }.onStart {
                 _refreshing.emit(true)
             }.onCompletion {
                 _refreshing.emit(false)
             }.firstOrNull()

            // Same reset-then-emit step as the popular feed, for the same reason.
            posts?.let {
                _posts.value= emptyList()
                _posts.emit(it)
            }
        }
    }


    // Keeps only documents with weeklyEvent true. Both orderBy calls use Firestore's default
    // ascending direction, unlike the popular query, so the 50 posts with the lowest likeCount
    // come first.
    fun loadWeeklyEventPosts(){
        viewModelScope.launch(dispatcher) {
            val weeklyEventPosts =
                (getWeeklyEventPostsUseCase.repository as PostsRepositoryImpl).postsCollection.orderBy("likeCount")
                    .orderBy("emojiCount")
                    .whereEqualTo("weeklyEvent", true)
                    .limit(50L).let {

                        // WeeklyEventMessageListFlow and WeeklyEventErrorToMessageLambda are
                        // import aliases of MessageListFlow and ErrorToMessageLambda, so this step
                        // behaves exactly like the popular feed's.
                        val firestoreFlow= FirestoreFlows.querySnapshots(it)
                        val res= WeeklyEventMessageListFlow(firestoreFlow)
                        val catEx=res.catch (WeeklyEventErrorToMessageLambda())
                        catEx
                    }.flatMapLatest { action ->
                        val posts = when (action) {
                            is ActionResult.Success -> {
                                // As in the other feeds, only Success changes the end flag.
                                _noMoreWeeklyEventPostResult.emit(action.isEnd)
                                action.posts
                            }
                            is ActionResult.Failure -> emptyList()
                        }
                        // Pairs each post with its creator and the creator's avatar.
                        getUsersByUidUseCase.getUsers(posts.map { it.creatorId }).flatMapLatest { users ->
                            getAvatarsUseCase.loadAvatarsByIndex(users.map { it.avatar }).map { avatars ->
                                users.zip(avatars).map { (user, avatar) -> UserWithAvatar(user, avatar) }
                                    .creatorsOf(posts)
                            }
                        }
                    }.onStart {
                        _refreshing.emit(true)
                    }.onCompletion {
                        _refreshing.emit(false)
                    }.firstOrNull()

            // Same reset-then-emit step as the other two feeds.
            weeklyEventPosts?.let{
                _weeklyEventPosts.value= emptyList()
                _weeklyEventPosts.emit(it)
            }


        }
    }
    // Drops the take and goes back to an unpressed mic.
    fun resetRecording() {
        resetAudioState()
        recordingState.value = RecordingState.DEFAULT
    }

    /**
     * The recording screen's send: a comment is stored under the commented post
     * (posts/{id}/messages), anything else is published as a post with its categories.
     */
    fun sendVoicePost(
        isComment: Boolean,
        argument: Post,
        currentUser: User,
        otherUser: User,
        categoryIds: List<Int>,
        duration: Long,
        onDone: () -> Unit
    ) {
        // The comment branch saves on the injected dispatcher through saveCommentUseCase; the
        // other branch hands off to savePost, which runs on Dispatchers.IO.
        if (isComment) {
            viewModelScope.launch(dispatcher) {
                isSavingPost.value = true
                // toInt() keeps only the low 32 bits of the Long. Millisecond durations fit up to
                // 2147483647 ms, about 24.8 days.
                val comment = Comment(
                    sender = currentUser.id,
                    recipient = otherUser.id,
                    recordingLength = duration.toInt(),
                    amplitude = getSelectedTags(),
                    audioPath = getRecordedPath()
                )
                // The recorded path is read both inside the Comment and as the upload source. A
                // Failure clears isSavingPost, a Success also calls onDone, and any other
                // MessageResult changes nothing.
                saveCommentUseCase.uploadVoice(argument.id, comment, getRecordedPath()).collect { result ->
                    if (result is MessageResult.Failure) {
                        withContext(Dispatchers.Main) {
                            isSavingPost.value = false
                        }
                    }
                    if (result is MessageResult.Success) {
                        withContext(Dispatchers.Main) {
                            isSavingPost.value = false
                            onDone()
                        }
                    }
                }
            }
        } else {
            // duration, converted to Int, goes into savePost's topicId parameter, the same
            // position that postWeeklyEvent fills with durationMillis. categoryIds become
            // selectedTags, and isPreview is false.
            savePost(duration.toInt(), categoryIds, false, onDone)
        }
    }

    // A weekly-event post: published with weeklyEvent set, no categories.
    fun postWeeklyEvent(durationMillis: Long, onSuccess: () -> Unit, onFailure: () -> Unit): Job {
        // Unlike savePost, this reads the amplitudes inside runCatching. If the read throws,
        // isSavingPost is cleared, onFailure runs on Main, and the coroutine returns before any
        // save.
        return viewModelScope.launch(Dispatchers.IO) {
            isSavingPost.value = true
            // A take that left no readable file (the recorder failed) is a failed post.
            val amplitude = runCatching { getSelectedTags() }.getOrElse {
                withContext(Dispatchers.Main) { isSavingPost.value = false; onFailure() }
                return@launch
            }
            // Keeps savePost's argument order: the tag list is empty, and the fifth argument,
            // which savePost passes as isPreview, is true. Results other than Success and Failure
            // are ignored and leave isSavingPost set.
            savePostUseCase(getRecordedPath(), durationMillis.toInt(), amplitude, emptyList(), true).collect { result ->
                when (result) {
                    is PostSaveResult.Success -> withContext(Dispatchers.Main) { isSavingPost.value = false; onSuccess() }
                    is PostSaveResult.Failure -> withContext(Dispatchers.Main) { isSavingPost.value = false; onFailure() }
                    else -> Unit
                }
            }
        }
    }

    // The topic of this week's event: the newest of weeklyEventTopics by createdAt, in the device's language.
    fun weeklyEventTopic(): Flow<String> = WeeklyEventTopicFlow(
        FirestoreFlows.querySnapshots(
            (getWeeklyEventTopicUseCase.repository as PostsRepositoryImpl).weeklyEventTopicCollection.orderBy("createdAt", Query.Direction.DESCENDING).limit(1)
        ).mapNotNull { snapshot -> snapshot.firstOrNull()?.toObject(WeeklyEventTopic::class.java) }
    )

    // Read anew on every call, so each save uses whatever file audioRecordDelegate holds at the
    // moment it runs.
    fun getRecordedPath():String{
         return audioRecordDelegate.recordingPath
    }

}
