package jp.nornevik.slo.modules.post.viewmodels

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cache.clear.AudioPlayerViewModel
import app.cache.clear.PlaybackControl
import ui.RecordingController
import ui.RecordingViewModel
import commonusecase.GetRecordedAmplitudeUseCase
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
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.social.models.PostLike
import app.media.PlayerType
import postmodel.PostSaveResult
import app.comment.PostWithCreator
import app.profile.posts.ActionResult
import postsort.PostSortOrder
import postusecase.AddPostEmojiUseCase
import postusecase.AddPostLikeUseCase
import postusecase.GetCommentsUseCase
import postusecase.GetLatestPostsUseCase
import postusecase.GetPopularPostsNextUseCase
import postusecase.GetPopularPostsUseCase
import postusecase.GetPostEmojisUseCase
import postusecase.GetPostLikesUseCase
import postusecase.GetPostsNextUseCase
import postusecase.GetUsersByUidUseCase
import postusecase.GetWeeklyEventPostsNextUseCase
import postusecase.GetWeeklyEventPostsUseCase
import postusecase.GetWeeklyEventTopicUseCase
import postusecase.RemovePostEmojiUseCase
import postusecase.RemovePostLikeUseCase
import postusecase.SaveCommentUseCase
import postusecase.SavePostUseCase
import app.chat.ErrorToMessageLambda
import app.chat.MessageListFlow
import app.chat.PostsRepositoryImpl
import repository.WeeklyEventErrorToMessageLambda
import repository.WeeklyEventMessageListFlow
import subscriptionusecase.GetActiveSubscriptionUseCase
import app.userstate.UserWithAvatar
import userusecase.GetAvatarUseCase
import userusecase.GetAvatarsUseCase
import userusecase.GetCurrentUserUseCase

class PostViewModel(
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val getUserUseCase: UserDataUseCase,
    private val getUsersByUidUseCase: GetUsersByUidUseCase,
    private val saveCommentUseCase: SaveCommentUseCase,
    private val savePostUseCase: SavePostUseCase,
    private val getPostsUseCase: GetLatestPostsUseCase,
    private val getPostsNextUseCase: GetPostsNextUseCase,
    private val getPopularPostsUseCase: GetPopularPostsUseCase,
    private val getPopularPostsNextUseCase: GetPopularPostsNextUseCase,
    private val getWeeklyEventPostsUseCase: GetWeeklyEventPostsUseCase,
    private val getWeeklyEventTopicUseCase: GetWeeklyEventTopicUseCase,
    private val getWeeklyEventPostsNextUseCase: GetWeeklyEventPostsNextUseCase,
    private val getCommentsUseCase: GetCommentsUseCase,
    private val savePostLikeUseCase: AddPostLikeUseCase,
    private val getPostLikesUseCase: GetPostLikesUseCase,
    private val removePostLikeUseCase: RemovePostLikeUseCase,
    private val savePostEmojiUseCase: AddPostEmojiUseCase,
    private val getPostEmojisUseCase: GetPostEmojisUseCase,
    private val removePostEmojiUseCase: RemovePostEmojiUseCase,
    private val getAudioAmplitudeUseCase: GetRecordedAmplitudeUseCase,
    private val getAvatarUseCase: GetAvatarUseCase,
    private val getAvatarsUseCase: GetAvatarsUseCase,
    private val checkActiveSubscriptionUseCase: GetActiveSubscriptionUseCase,
    private val audioRecordDelegateImpl: RecordingViewModel,
    private val audioPlayDelegateImpl: AudioPlayerViewModel,
    private val dispatcher:CoroutineDispatcher
) : ViewModel(), PlaybackControl by audioPlayDelegateImpl, RecordingController by audioRecordDelegateImpl {
    var postSortOrder = mutableStateOf(PostSortOrder.DEFAULT)
    val isSavingPost = mutableStateOf(false)
    private val _posts = MutableStateFlow<List<PostWithCreator>>(mutableListOf())
    val postsFlow = _posts
    private val _noMorePostResult = MutableStateFlow(false)
    val noMorePostFlow = _noMorePostResult
    private val _popularPosts = MutableStateFlow<List<PostWithCreator>>(mutableListOf())
    val popularPostsFlow = _popularPosts
    private val _weeklyEventPosts = MutableStateFlow<List<PostWithCreator>>(mutableListOf())
    val weeklyEventPostsFlow = _weeklyEventPosts
    private val _noMorePopularPostResult = MutableStateFlow(false)
    val noMorePopularPostFlow = _noMorePopularPostResult
    private val _noMoreWeeklyEventPostResult = MutableStateFlow(false)
    val noMoreWeeklyEventPostFlow = _noMoreWeeklyEventPostResult
    private val _refreshing = MutableStateFlow(false)
    val refreshingFlow = _refreshing
    init {
        // Starting playback stops any recording in progress.
        audioPlayDelegateImpl.onStartedCallback = { stopRecording() }
        audioPlayDelegateImpl.onStoppedCallback = { audioPlayDelegateImpl.isPlaying.value = false }
        // The recorder's save callback raises the same flag that savePost sets.
        audioRecordDelegateImpl.onSaved ={ isSavingPost.value = true }
        // On a recorder error, the playing and warning flags are cleared.
        audioRecordDelegateImpl.onError= {
            audioPlayDelegateImpl.isPlaying.value = false
            audioRecordDelegateImpl.isWarning.value = false
        }
    }
    // Active recording and playback are stopped first because the checks read the same flags that
    // are cleared below.
    fun resetAudioState() {
        if (audioRecordDelegateImpl.isRecording.value) stopRecording()
        if (audioPlayDelegateImpl.isPlaying.value) stopPlaying(PlayerType.DEFAULT_PLAYER)
        // 40000 ms is 40 s, which matches the "00:40" label.
        audioRecordDelegateImpl.recordTimer.setTime(40000L, "00:40")
        audioPlayDelegateImpl.duration.value = 0
        audioRecordDelegateImpl.isRecording.value = false
        audioRecordDelegateImpl.isWarning.value = false
        audioPlayDelegateImpl.isPlaying.value = false
    }
    // Runs on IO and returns the Job so the caller can wait on it or cancel it.
    fun unlikePost(postId: String): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            removePostLikeUseCase(postId)
        }
    }
    fun likePost(postId: String): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            savePostLikeUseCase(postId)
        }
    }
    // getSelectedTags() supplies amplitude values read from the recorded file. The selectedTags
    // parameter is passed separately after it. onComplete runs only for PostSaveResult.Success,
    // and collection lasts until the save flow completes.
    fun savePost(topicId:Int,selectedTags: List<Int>,isPreview:Boolean = false,onComplete:()->Unit): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            isSavingPost.value = true
            savePostUseCase(getRecordedPath(),topicId,getSelectedTags(),selectedTags,isPreview).collect{result->
                if(result is PostSaveResult.Success){
                    // The collection runs on Dispatchers.IO, so the callback is switched to Main
                    // before it touches UI.
                    withContext(Dispatchers.Main) {
                        onComplete()
                    }
                }
            }
        }
    }
    fun stopRecording() {
        audioRecordDelegateImpl.stopRecording()
    }
    override fun stopPlaying(playerType: PlayerType) {
        audioPlayDelegateImpl.stopPlaying(playerType)
    }
    override fun initRecorder(maxDuration: Long, defaultDisplayCount: String) {
        audioRecordDelegateImpl.initRecorder(maxDuration, defaultDisplayCount)
    }
    override fun startPlaying(url: String, playerType: PlayerType) {
        audioPlayDelegateImpl.startPlaying(url, playerType)
    }

    override fun startRecording(path: String, onTick: () -> Unit, onFinish: () -> Unit) {
        audioRecordDelegateImpl.startRecording(path, onTick, onFinish)
    }


    // Reads amplitudes from the file at getRecordedPath(), so it depends on a recording having
    // been saved there.
    fun getSelectedTags(): List<Int>{
        return  getAudioAmplitudeUseCase(getRecordedPath())
    }

    fun getPlayerDuration(url: String):Int = audioPlayDelegateImpl.prepareAndGetDuration(url)

    fun loadPopularPosts(){
        viewModelScope.launch(dispatcher) {
            // Both orderBy calls use Firestore's default ascending direction, sorting by likeCount
            // and then by emojiCount, with at most 50 documents.
            val popularPosts =
                (getPopularPostsUseCase.repository as PostsRepositoryImpl).postsCollection.orderBy("likeCount")
                    .orderBy("emojiCount")
                    .limit(50L).let {
                        val firestoreFlow= FirestoreFlows.querySnapshots(it)
                        val res=MessageListFlow(firestoreFlow)
                        // Upstream exceptions go to ErrorToMessageLambda instead of propagating to
                        // firstOrNull.
                        val catEx=res.catch ( ErrorToMessageLambda())
                        catEx

                    }.let{
                        // flatMapLatest cancels the user and avatar lookups of an older snapshot
                        // when a newer one arrives. Users, avatars and posts are paired by index,
                        // and zip stops at the shortest list. For example, 3 posts with 2 users
                        // returned give 2 entries, and the third post is dropped.
                        it.flatMapLatest { action ->
                            val posts = when (action) {
                                is ActionResult.Success -> {
                                    // isEnd is only emitted on Success, so after an Error the flag
                                    // keeps its previous value.
                                    _noMorePopularPostResult.emit(action.isEnd)
                                    action.posts
                                }
                                is ActionResult.Error -> emptyList()
                            }
                            // Pairs each post with its creator and the creator's avatar.
                            getUsersByUidUseCase(posts.map { it.creatorId }).flatMapLatest { users ->
                                getAvatarsUseCase(users.map { it.avatar }).map { avatars ->
                                    users.zip(avatars).map { (user, avatar) -> UserWithAvatar(user, avatar) }
                                        .zip(posts).map { (userWithAvatar, post) -> PostWithCreator(post, userWithAvatar) }
                                }
                            }
                        }
                    }.onStart {
                        _refreshing.emit(true)
                    }.onCompletion {
                        // onCompletion also runs when firstOrNull cancels the flow or when it
                        // fails, so the flag is cleared on every exit. All three loaders share
                        // this flag.
                        _refreshing.emit(false)
                    }.firstOrNull()

            // This is null only when the flow ended without emitting. An Error result arrives here
            // as an empty list and still replaces the current posts.
            popularPosts?.let{
                _popularPosts.value= emptyList()
                _popularPosts.emit(it)
            }

        }
    }
    fun getPostLikes(postId:String): Flow<List<PostLike>> {
        return getPostLikesUseCase(postId)
    }
    fun loadPosts() {
        viewModelScope.launch(dispatcher) {
            // getPostsUseCase supplies the flow directly. The rest matches the popular-posts
            // pipeline: first result only, with index pairing of users, avatars and posts.
            val posts =getPostsUseCase()
             .flatMapLatest { action ->
                 val postList = when (action) {
                     is ActionResult.Success -> {
                         _noMorePostResult.emit(action.isEnd)
                         action.posts
                     }

                     is ActionResult.Error -> emptyList()
                 }
                 // Pairs each post with its creator and the creator's avatar.
                 getUsersByUidUseCase(postList.map { it.creatorId }).flatMapLatest { users ->
                     getAvatarsUseCase(users.map { it.avatar }).map { avatars ->
                         users.zip(avatars).map { (user, avatar) -> UserWithAvatar(user, avatar) }
                             .zip(postList).map { (userWithAvatar, post) -> PostWithCreator(post, userWithAvatar) }
                     }
                 }
             }.onStart {
                 _refreshing.emit(true)
             }.onCompletion {
                 _refreshing.emit(false)
             }.firstOrNull()

            posts?.let {
                _posts.value= emptyList()
                _posts.emit(it)
            }
        }
    }


    // This follows the same path as loadPopularPosts, restricted to weeklyEvent documents, and
    // uses its own message flow and error mapping.
    fun loadWeeklyEventPosts(){
        viewModelScope.launch(dispatcher) {
            val weeklyEventPosts =
                (getWeeklyEventPostsUseCase.repository as PostsRepositoryImpl).postsCollection.orderBy("likeCount")
                    .orderBy("emojiCount")
                    .whereEqualTo("weeklyEvent", true)
                    .limit(50L).let {

                        val firestoreFlow= FirestoreFlows.querySnapshots(it)
                        val res= WeeklyEventMessageListFlow(firestoreFlow)
                        val catEx=res.catch (WeeklyEventErrorToMessageLambda())
                        catEx
                    }.flatMapLatest { action ->
                        val posts = when (action) {
                            is ActionResult.Success -> {
                                _noMoreWeeklyEventPostResult.emit(action.isEnd)
                                action.posts
                            }
                            is ActionResult.Error -> emptyList()
                        }
                        // Pairs each post with its creator and the creator's avatar.
                        getUsersByUidUseCase(posts.map { it.creatorId }).flatMapLatest { users ->
                            getAvatarsUseCase(users.map { it.avatar }).map { avatars ->
                                users.zip(avatars).map { (user, avatar) -> UserWithAvatar(user, avatar) }
                                    .zip(posts).map { (userWithAvatar, post) -> PostWithCreator(post, userWithAvatar) }
                            }
                        }
                    }.onStart {
                        _refreshing.emit(true)
                    }.onCompletion {
                        _refreshing.emit(false)
                    }.firstOrNull()

            weeklyEventPosts?.let{
                _weeklyEventPosts.value= emptyList()
                _weeklyEventPosts.emit(it)
            }


        }
    }
    // The recorder delegate owns this path. savePost and getSelectedTags both read it.
    fun getRecordedPath():String{
         return audioRecordDelegateImpl.getRecordingPath()
    }

}
