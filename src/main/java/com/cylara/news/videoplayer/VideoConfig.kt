/*
 * Parcelable description of one video, written by hand in a fixed field order that
 * VideoConfigCreator reads back identically. The nested PrerollConfig is written and read in the
 * middle of the stream.
 */
package com.cylara.news.videoplayer

import android.os.Parcel
import android.os.Parcelable
import com.cylara.news.videoplayer.ads.PrerollConfig
import kotlinx.parcelize.parcelableCreator

/**
 * Data class containing info about a video.
 */
data class VideoConfig(
        val contentId: Int?,
        val networkObjectId: String?,
        val title: String,
        val publishedDate: String,
        val isLiveStream: Boolean,
        val smilUrl: String,
        val shareUrl: String,
        val supportsLandscape: Boolean,
        val adConfig: PrerollConfig,
        val privacyOptOut: Boolean,
        val path: String
) : Parcelable {

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        // A 0 or 1 marker before the Int lets a null contentId be told apart from a real value.
        if (contentId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(contentId)
        }

        writeString(networkObjectId)
        writeString(title)
        writeString(publishedDate)
        writeInt(if (isLiveStream) 1 else 0)

        writeString(smilUrl)
        writeString(shareUrl)
        writeInt(if (supportsLandscape) 1 else 0)

        // The preroll config writes itself inline, so its data sits between supportsLandscape and
        // privacyOptOut and must be read by its own creator at that point.
        adConfig.writeToParcel(dest, flags)
        writeInt(if (privacyOptOut) 1 else 0)
        writeString(path)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoConfig> = VideoConfigCreator()
    }
}

private class VideoConfigCreator : Parcelable.Creator<VideoConfig> {
    override fun createFromParcel(parcel: Parcel) = parcel.run {
        // Only networkObjectId may come back null; the other strings are asserted non-null with
        // !!, so a parcel that holds a null in any of them throws.
        VideoConfig(
                contentId = if (readInt() == 0) null else readInt(),
                networkObjectId = readString(),
                title = readString()!!,
                publishedDate = readString()!!,
                isLiveStream = readInt() != 0,

                smilUrl = readString()!!,
                shareUrl = readString()!!,
                supportsLandscape = readInt() != 0,

                adConfig = parcelableCreator<PrerollConfig>().createFromParcel(this),
                privacyOptOut = readInt() != 0,
                path = readString()!!
        )
    }

    override fun newArray(size: Int) = arrayOfNulls<VideoConfig>(size)
}
