/*
 * Holds one media item's metadata as a Parcelable that sorts newest first by modification time.
 * isFileExists holds the real logic: it checks a local path directly, otherwise rebuilds a path
 * under external storage, then falls back to a URI check. hasFeatureA and hasFeatureB delegate to
 * it and to isGif.
 */
package com.ss.android.ugc.aweme.creativetool.media

import android.net.Uri
import android.os.Environment
import android.os.Parcel
import android.os.Parcelable
import shared.MediaModelCreator
import app.feed.UriFileUtils
import java.io.File

/**
 * Model of a media item.
 */
class MediaModel constructor(
    @JvmField val mediaId: Long,
    filePath: String,
    @JvmField val displayName: String = "",
    @JvmField val modifyTime: Long = 0,
    @JvmField var dateAdded: Long = 0L,
    @JvmField val mimeType: String,
    duration: Long,
    @JvmField var fileSize: Long = 0L,
    @JvmField val width: Int,
    @JvmField val height: Int,
    @JvmField val relativePath: String = "",
    @JvmField var dateToken: Long = 0L,
    @JvmField var resolution: String = "",
    @JvmField val orientation: Int = 0,
    @JvmField var description: String = "",
) : Parcelable, Comparable<MediaModel> {

    /**
     * Declared as a var outside the constructor so it can be reassigned after construction;
     * writeToParcel writes whatever value it holds then.
     */
    @JvmField
    var filePath: String = filePath

    @JvmField
    var duration: Long = duration

    fun isGif(): Boolean {
        // Exact, case-sensitive match on the MIME type, so "IMAGE/GIF" gives false.
        return "image/gif" == mimeType
    }

    fun isFileExists(): Boolean {
        // For a local path the file system answer is final, and the URI fallback below is never
        // tried.
        if (UriFileUtils.isLocal(Uri.parse(this.filePath))) {
            return File(this.filePath).exists()
        }
        // Resolve against external storage, then fall back to checking through the URI
        var fileExists = File(
            if (UriFileUtils.isLocal(Uri.parse(this.filePath))) {
                this.filePath
            } else {
                // An empty relativePath, or one that is just the separator, puts the item at the
                // storage root plus displayName such as "a.jpg"; otherwise relativePath such as
                // "DCIM/Camera" sits between root and name.
                if (relativePath.isEmpty() || relativePath == File.separator) {
                    UriFileUtils.withTrailingSeparator(Environment.getExternalStorageDirectory().toString()) + displayName
                } else {
                    UriFileUtils.withTrailingSeparator(Environment.getExternalStorageDirectory().toString()) +
                            UriFileUtils.withTrailingSeparator(relativePath) + displayName
                }
            }
        ).exists()
        // The original filePath is parsed as a URI and checked with exists2 only when the rebuilt
        // path is missing.
        if (!fileExists) {
            fileExists = UriFileUtils.exists2(UriFileUtils.parseUri(this.filePath))
        }
        return fileExists
    }

    /**
     * MediaActions.checkMediaModel fails an image without feature A with -2002 ("not available"):
     * read here as its file being there.
     */
    fun hasFeatureA(): Boolean = isFileExists()

    /**
     * MediaActions.checkMediaModel runs a file-info task, whose result gives the model its
     * duration, only for an image with feature B: read here as an animated GIF.
     */
    fun hasFeatureB(): Boolean = isGif()

    /**
     * Orders by modifyTime descending: 200 against 100 gives -1, so the newer item sorts first,
     * and equal times give 0.
     */
    override fun compareTo(other: MediaModel): Int {
        return when {
            modifyTime > other.modifyTime -> -1
            modifyTime < other.modifyTime -> 1
            else -> 0
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Uses Any's identity equality, so two models with the same mediaId differ unless they are one
     * instance; hashCode matches this.
     */
    override fun equals(other: Any?): Boolean {
        return super.equals(other)
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }

    override fun toString(): String {
        return "MediaModel(id=$mediaId, fileDes=$filePath, name=$displayName, " +
                "modify=$modifyTime, dateAdded=$dateAdded, mimeType=$mimeType, duration=$duration, " +
                "fileSize=$fileSize, width=$width, height=$height, relativePath=$relativePath, " +
                "dateToken=$dateToken, resolution=$resolution, orientation=$orientation, desc=$description)"
    }

    /**
     * The write order is the wire format: reading back must consume these fifteen values in this
     * sequence, and MediaModelWrap writes this block at the front of its own.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(mediaId)
        parcel.writeString(filePath)
        parcel.writeString(displayName)
        parcel.writeLong(modifyTime)
        parcel.writeLong(dateAdded)
        parcel.writeString(mimeType)
        parcel.writeLong(duration)
        parcel.writeLong(fileSize)
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeString(relativePath)

        parcel.writeLong(dateToken)
        parcel.writeString(resolution)
        parcel.writeInt(orientation)
        parcel.writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaModel> = MediaModelCreator()
    }
}
