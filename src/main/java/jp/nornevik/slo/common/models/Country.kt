/*
 * Holds a country's name, codes, flag and name resource id, each defaulting to an empty string. It
 * can be written to and rebuilt from an Android Parcel, and @JsonClass asks Moshi to generate its
 * JSON adapter.
 */
package jp.nornevik.slo.common.models

import android.os.Parcel
import android.os.Parcelable

import app.core.StableMarker

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Country(
  val countryName: String = "",
  val countryCode: String = "",
  val dialingCode: String = "",
  val flag: String = "",
  val countryNameResId: String = "",
) : StableMarker(), Parcelable {
  override fun describeContents(): Int = 0
  /**
   * Writes the five strings in constructor order, and createFromParcel reads them back in that
   * same order, so the two must change together.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(countryName)
    parcel.writeString(countryCode)
    parcel.writeString(dialingCode)
    parcel.writeString(flag)
    parcel.writeString(countryNameResId)
  }
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Country> = CountryCreator()
  }
  class CountryCreator : Parcelable.Creator<Country> {
    override fun createFromParcel(parcel: Parcel): Country = Country(
      countryName = parcel.readString()!!,
      countryCode = parcel.readString()!!,
      dialingCode = parcel.readString()!!,
      flag = parcel.readString()!!,
      countryNameResId = parcel.readString()!!,
    )
    override fun newArray(size: Int): Array<Country?> = arrayOfNulls(size)
  }
}
