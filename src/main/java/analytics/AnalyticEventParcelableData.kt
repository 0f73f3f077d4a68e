/*
 * Wraps one analytics string so it can travel in a Parcel; writeToParcel writes the string and
 * CREATOR rebuilds the object by reading it back.
 */
package analytics

import android.os.Parcel
import android.os.Parcelable
import app.core.StableMarker

data class AnalyticEventParcelableData(
    val data: String,
) : StableMarker(), Parcelable {
    class AnalyticEventDataCreator : Parcelable.Creator<AnalyticEventParcelableData> {
        override fun createFromParcel(parcel: Parcel): AnalyticEventParcelableData {
            // The non-null assertion throws if the parcel yields a null string here.
            return AnalyticEventParcelableData(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AnalyticEventParcelableData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(data)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AnalyticEventParcelableData> = AnalyticEventDataCreator()
    }
}
