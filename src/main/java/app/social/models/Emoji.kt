package app.social.models

/** An emoji reaction to a post; [emojiType] is what PostEmoji.type stores ("fire"). */
sealed class Emoji(val emojiType: String) {
    object Fire : Emoji("fire")
}
