package com.cylara.news.videoplayer.smil

import android.util.Xml
import org.xmlpull.v1.XmlPullParser
import java.io.Reader

/**
 * A video's SMIL document (the playlist behind VideoConfig.smilUrl): the media it plays, null when
 * it names none or could not be had.
 */
class SmilDocument(val media: SmilMedia?) {
    companion object {
        /** Reads a SMIL document; its media is the first video element with a source. */
        fun parse(reader: Reader): SmilDocument {
            val parser = Xml.newPullParser()
            parser.setInput(reader)
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.eventType == XmlPullParser.START_TAG && parser.name == "video") {
                    val src = parser.getAttributeValue(null, "src")
                    if (!src.isNullOrEmpty()) return SmilDocument(SmilMedia(src))
                }
            }
            return SmilDocument(null)
        }
    }
}
