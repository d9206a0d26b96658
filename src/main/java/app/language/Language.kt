package app.language

import android.os.Parcel
import android.os.Parcelable

/**
 * One language of the catalogue: its translation code (e.g. "uk") and the name shown for it.
 */
data class Language(@JvmField val code: String, @JvmField val name: String) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(name)
    }

    companion object {
        /** Shown until the stored languages are loaded. */
        @JvmField
        val DEFAULT = Language("en", "English")

        @JvmField
        val CREATOR = object : Parcelable.Creator<Language> {
            override fun createFromParcel(source: Parcel) = Language(source.readString()!!, source.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<Language>(size)
        }
    }
}
