package com.cylara.news.network.api.parser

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

    companion object {
        val zoned:SimpleDateFormat by lazy {
            // Single-letter M, d, H, m and s accept one or two digits, matching the {1,2} groups
            // in zonedPattern.
            SimpleDateFormat("yyyy-M-d'T'H:m:sXXX")
        }

        val shorted:SimpleDateFormat by lazy {
            SimpleDateFormat("yyyy-M-d")
        }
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
                shorted.parse(string)
        } catch (ex: IllegalArgumentException) {
            // If parsing throws IllegalArgumentException, Gson's own Date handling reads this
            // element instead.
            context.deserialize(json, Date::class.java)
        }
    }

    override fun serialize(src: Date?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        TODO("Is this needed, you probably need to convert to string and then send")
    }
}
