package com.cylara.news.network.api.parser

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Date

class DateConverter: JsonDeserializer<Date>, JsonSerializer<Date> {

    private val zonedPattern = Regex("[\\d]{4}-[\\d]{1,2}-[\\d]{1,2}T[\\d]{1,2}:[\\d]{1,2}:[\\d]{1,2}[\\+\\-][\\d]{1,2}:[\\d]{1,2}")

    // Each read gets a new formatter: a SimpleDateFormat keeps state while it parses, so one
    // shared by threads deserializing at once would mix up their dates.
    companion object {
        val zoned:SimpleDateFormat get() =
            // Single-letter M, d, H, m and s accept one or two digits, matching the {1,2} groups
            // in zonedPattern.
            SimpleDateFormat("yyyy-M-d'T'H:m:sXXX")

        val dateOnly:SimpleDateFormat get() =
            SimpleDateFormat("yyyy-M-d")
    }

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext): Date {
        return try {
            val string = json.asString

            // Only a full date-time with a numeric offset goes to zoned. Anything else is parsed
            // as date-only, e.g. "2020-1-5".
            if (zonedPattern.matches(string)) {
                zoned.parse(string)
            } else
                dateOnly.parse(string)
        } catch (ex: Exception) {
            // If parsing fails (ParseException, IllegalArgumentException), Gson's own Date handling
            // reads this element instead: a plain Gson's, as the context would hand it back here.
            Gson().fromJson(json, Date::class.java)
        }
    }

    override fun serialize(src: Date?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        TODO("Is this needed, you probably need to convert to string and then send")
    }
}
