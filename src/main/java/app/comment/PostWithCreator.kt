/*
 * Pairs a Post with its creator's UserWithAvatar and writes both into one Parcel, the post's
 * fields first and then the creator's. Reading mirrors that order by reusing Post.CREATOR and then
 * fetching UserWithAvatar's static CREATOR through reflection.
 */
package app.comment

import android.os.Parcel
import android.os.Parcelable
import app.userstate.UserWithAvatar

data class PostWithCreator(
    val post: Post,
    val creator: UserWithAvatar
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Order matters, because createFromParcel consumes the post's data before the creator's.
        post.writeToParcel(out, flags)
        creator.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostWithCreator> = PostWithCreatorParcelCreator()
    }

    class PostWithCreatorParcelCreator : Parcelable.Creator<PostWithCreator> {
        override fun createFromParcel(parcel: Parcel) = PostWithCreator(
            Post.CREATOR.createFromParcel(parcel),
            @Suppress("UNCHECKED_CAST") (UserWithAvatar::class.java.getField("CREATOR").get(null) as Parcelable.Creator<UserWithAvatar>).createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<PostWithCreator>(size)
    }
}
