package com.cylara.news.news.notifications

import android.content.Context
import android.content.res.XmlResourceParser
import com.cylara.news.R
import com.cylara.news.data.room.dao.TagDao
import com.cylara.news.data.room.model.Tag

/**
 * The news alert topics (push tags) the app offers, as `res/xml/push_notification_tags.xml` lists
 * them: id, tag name, whether it is offered, whether it is on by default, display name and
 * description.
 */
class PushNotificationTagsManager(private val context: Context) {

    fun getTagListFromXml(): List<Tag> {
        val tags = mutableListOf<Tag>()
        context.resources.getXml(R.xml.push_notification_tags).use { parser ->
            while (parser.next() != XmlResourceParser.END_DOCUMENT) {
                if (parser.eventType == XmlResourceParser.START_TAG && parser.name == "tag") {
                    tags += Tag(
                        id = parser.getAttributeIntValue(null, "id", 0),
                        name = parser.getAttributeValue(null, "name"),
                        enabled = parser.getAttributeBooleanValue(null, "enabled", true),
                        isUserPreferenceEnable = parser.getAttributeBooleanValue(null, "default", false),
                        displayName = text(parser, "displayName"),
                        description = text(parser, "description")
                    )
                }
            }
        }
        return tags
    }

    /** Stores the listed tags that the database doesn't hold yet, with their default preference. */
    fun storeNewTags(tagDao: TagDao) {
        val stored = tagDao.getAll().map { it.id }.toSet()
        tagDao.insertTags(getTagListFromXml().filter { it.id !in stored })
    }

    private fun text(parser: XmlResourceParser, attribute: String): String? {
        val res = parser.getAttributeResourceValue(null, attribute, 0)
        return if (res != 0) context.getString(res) else parser.getAttributeValue(null, attribute)
    }
}
