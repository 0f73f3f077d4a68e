/*
 * Holds one user profile that Firestore maps to and from documents and that Android passes between
 * components as a Parcel. Four properties are stored under other Firestore keys (face, sex,
 * sex_tgt, voice), and Firestore fills lastLoginAt with the server time. writeToParcel writes
 * every field in a fixed order, and CREATOR reads them back in exactly that order. Any field
 * added, removed or moved must change at the same position in both, or every later read gets the
 * wrong value.
 */
package jp.nornevik.slo.common.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.core.StableMarker
import com.google.firebase.firestore.PropertyName as ApiField
import com.google.firebase.firestore.ServerTimestamp as Timestamped
import java.util.Date

@Keep
data class User(
    val id: String = "",
    val address: Address = Address(),
    val geohash: String = "",
    val avatar: Int = -1,
    val birthday: String = "",
    val age: Int = 0,
    val name: String = "",
    @get:ApiField("face")
    @set:ApiField("face")
    var profileImages: List<String>? = null,
    @get:ApiField("sex")
    @set:ApiField("sex")
    var gender: String = "",
    @get:ApiField("sex_tgt")
    @set:ApiField("sex_tgt")
    var sexualOrientation: String = "",
    @get:ApiField("voice")
    @set:ApiField("voice")
    var voiceUrl: String = "",
    var voiceDuration: Int = 0,
    var voiceAmplitude: List<Int> = emptyList(),
    val question: Int = -1,
    val interests: List<String> = emptyList(),
    val aboutMe: String = "",
    val personalityTraits: List<String> = emptyList(),
    val education: Int = -1,
    val jobTitle: String = "",
    val company: String = "",
    val height: Int = -1,
    val weight: Int = -1,
    val drinking: Int = -1,
    val smoking: Int = -1,
    val kids: Int = -1,
    val lookingFor: Int = -1,
    val exercise: Int = -1,
    val religion: String = "",
    val income: Int = -1,
    val bodyType: Int = -1,
    val family: Int = -1,
    val marriage: Int = -1,
    val dayOff: Int = -1,
    val politics: Int = -1,
    val covidVaccine: Int = -1,
    val zodiac: String = "",
    val personalityType: String = "",
    val lastRelationship: Int = -1,
    val turnedOn: Int = -1,
    val numOfSexualRelationship: Int = -1,
    val preferredDatingTime: Int = -1,
    @field:Timestamped
    val lastLoginAt: Date = Date(),
) : StableMarker(), Parcelable {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<User> = object : Parcelable.Creator<User> {
      override fun createFromParcel(parcel: Parcel): User {
        // Each read takes the next value from the parcel's current position, so this order must
        // match writeToParcel exactly. The !! calls hold because writeToParcel only ever writes
        // non-null strings and lists there. profileImages alone may be null: writeStringList(null)
        // writes a -1 count, and createStringArrayList then returns null.
        return User(
            id = parcel.readString()!!,
            address = @Suppress("UNCHECKED_CAST") (Address::class.java.getField("CREATOR").get(null) as Parcelable.Creator<Address>).createFromParcel(parcel),
            geohash = parcel.readString()!!,
            avatar = parcel.readInt(),
            birthday = parcel.readString()!!,
            age = parcel.readInt(),
            name = parcel.readString()!!,
            profileImages = parcel.createStringArrayList(),
            gender = parcel.readString()!!,
            sexualOrientation = parcel.readString()!!,
            voiceUrl = parcel.readString()!!,
            voiceDuration = parcel.readInt(),
            // Amplitudes are written as a count followed by that many ints
            voiceAmplitude = parcel.readInt().let { size ->
              ArrayList<Int>(size).apply { repeat(size) { add(parcel.readInt()) } }
            },
            question = parcel.readInt(),
            interests = parcel.createStringArrayList()!!,
            aboutMe = parcel.readString()!!,
            personalityTraits = parcel.createStringArrayList()!!,
            education = parcel.readInt(),
            jobTitle = parcel.readString()!!,
            company = parcel.readString()!!,
            height = parcel.readInt(),
            weight = parcel.readInt(),
            drinking = parcel.readInt(),
            smoking = parcel.readInt(),
            kids = parcel.readInt(),
            lookingFor = parcel.readInt(),
            exercise = parcel.readInt(),
            religion = parcel.readString()!!,
            income = parcel.readInt(),
            bodyType = parcel.readInt(),
            family = parcel.readInt(),
            marriage = parcel.readInt(),
            dayOff = parcel.readInt(),
            politics = parcel.readInt(),
            covidVaccine = parcel.readInt(),
            zodiac = parcel.readString()!!,
            personalityType = parcel.readString()!!,
            lastRelationship = parcel.readInt(),
            turnedOn = parcel.readInt(),
            numOfSexualRelationship = parcel.readInt(),
            preferredDatingTime = parcel.readInt(),
            lastLoginAt = parcel.readSerializable() as Date,
        )
      }

      // Returns an all-null array that the framework fills with unparcelled users.
      override fun newArray(size: Int) = arrayOfNulls<User>(size)
    }
  }

  // Zero tells Android that the parcel holds no file descriptors.
  override fun describeContents() = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(id)
    // The address is written inline with no type marker. So the reader must call Address's creator
    // directly at this same position rather than a generic readParcelable.
    address.writeToParcel(parcel, flags)
    parcel.writeString(geohash)
    parcel.writeInt(avatar)
    parcel.writeString(birthday)
    parcel.writeInt(age)
    parcel.writeString(name)
    parcel.writeStringList(profileImages)
    parcel.writeString(gender)
    parcel.writeString(sexualOrientation)
    parcel.writeString(voiceUrl)
    parcel.writeInt(voiceDuration)
    // The amplitudes are written as their count followed by each value. For example, [3, 7] writes
    // 2, 3, 7, and the reader takes size 2 and then reads two ints. An empty list writes only 0.
    parcel.writeInt(voiceAmplitude.size)
    voiceAmplitude.forEach { parcel.writeInt(it) }
    parcel.writeInt(question)
    parcel.writeStringList(interests)
    parcel.writeString(aboutMe)
    parcel.writeStringList(personalityTraits)
    parcel.writeInt(education)
    parcel.writeString(jobTitle)
    parcel.writeString(company)
    parcel.writeInt(height)
    parcel.writeInt(weight)
    parcel.writeInt(drinking)
    parcel.writeInt(smoking)
    parcel.writeInt(kids)
    parcel.writeInt(lookingFor)
    parcel.writeInt(exercise)
    parcel.writeString(religion)
    parcel.writeInt(income)
    parcel.writeInt(bodyType)
    parcel.writeInt(family)
    parcel.writeInt(marriage)
    parcel.writeInt(dayOff)
    parcel.writeInt(politics)
    parcel.writeInt(covidVaccine)
    parcel.writeString(zodiac)
    parcel.writeString(personalityType)
    parcel.writeInt(lastRelationship)
    parcel.writeInt(turnedOn)
    parcel.writeInt(numOfSexualRelationship)
    parcel.writeInt(preferredDatingTime)
    // The Date goes through Java serialization. The reader casts the result of readSerializable
    // straight back to Date.
    parcel.writeSerializable(lastLoginAt)
  }
}
