/*
 * Holds user filter settings (an age range and a distance) as three ints and makes them
 * Parcelable. writeToParcel writes the ints in a fixed order, and CREATOR reads them back in that
 * same order.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import app.core.StableMarker

// Filter settings for users: age range and distance.
data class UserFilter(
  val ageRangeStart : Int = 18,
  val ageRangeEnd : Int = 80,
  val distance : Int = 50) : StableMarker(), Parcelable {
  override fun describeContents() = 0
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(ageRangeStart)
    out.writeInt(ageRangeEnd)
    out.writeInt(distance)
  }
  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<UserFilter> {
      // Reads must follow writeToParcel's order (start, end, distance), or the values land in the
      // wrong fields.
      override fun createFromParcel(parcel: Parcel) =
        UserFilter(parcel.readInt(), parcel.readInt(), parcel.readInt())
      override fun newArray(size: Int): Array<UserFilter?> = arrayOfNulls(size)
    }
  }
}
