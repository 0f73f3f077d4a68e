package post.screens

/** The mic button of the recording screens: not pressed yet, held while recording, released with a take to review. */
enum class RecordingState { DEFAULT, PRESSED, RELEASED }
