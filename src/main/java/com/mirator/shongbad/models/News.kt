/*
 * Holds one news article and makes it Parcelable so it can travel as an Intent extra, as
 * DetailsActivity reads it. writeToParcel and Creator.createFromParcel must use the same field
 * order: id, title, photoUrl, news, postDate.
 */
package com.mirator.shongbad.models

import android.os.Parcel
import android.os.Parcelable

data class News(var id: Long = 0, var title: String = "",
                var photoUrl: String = "", var news: String = "",
                var postDate: Long = 0) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(title)
        dest.writeString(photoUrl)
        dest.writeString(news)
        dest.writeLong(postDate)
    }

    companion object {
        /**
         * Android finds this static CREATOR by name when unparcelling.
         */
        @JvmField val CREATOR: Parcelable.Creator<News> = Creator()
    }

    class Creator : Parcelable.Creator<News> {
        override fun createFromParcel(source: Parcel): News {
            // Reads back in written order; each string was written from a non-null property.
            return News(source.readLong(), source.readString()!!,
                source.readString()!!, source.readString()!!, source.readLong())
        }

        override fun newArray(size: Int): Array<News?> {
            return arrayOfNulls(size)
        }
    }
}
