package app.chat

/** 용도별 스토리지 인스턴스 묶음 */
class StorageBundle(
    val userStorage: id.j_2,
    val chatRoomStorage: id.j_2,
    val postsVoiceStorage: id.j_2,
    val postCommentsStorage: id.j_2
) : UploadVoiceRepository
