/*
 * Gson model for one half of a forecast period, day or night, holding temperature, sky,
 * precipitation, wind, thunder, humidity and UV readings for that half.
 */
package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a null default, so a key absent from the JSON leaves its field
 * null. The SerializedName strings, not the property names, set the JSON keys: renaming a property
 * is safe, but editing an annotation changes which key is read, as dayPartName reads
 * "daypartName". Only dayOrNight, qpfSnow, narrative, cloudCover and uvIndex are public. The
 * private fields are still filled by Gson and still count in the generated equals, hashCode and
 * toString. uvIndex and windSpeed are Strings, so a caller needing a number must parse them.
 */
data class DayPartData(
    @SerializedName("dayOrNight") val dayOrNight: String? = null,
    @SerializedName("daypartName") private val dayPartName: String? = null,
    @SerializedName("temperature") private val temperature: Int? = null,
    @SerializedName("temperatureHeatIndex") private val temperatureHeatIndex: Int? = null,
    @SerializedName("temperatureWindChill") private val temperatureWindChill: Int? = null,
    @SerializedName("mappedIcon") private val mappedIcon: String? = null,
    @SerializedName("iconCode") private val iconCode: Int? = null,
    @SerializedName("iconCodeExtend") private val iconCodeExtend: Int? = null,
    @SerializedName("qualifierCode") private val qualifierCode: String? = null,
    @SerializedName("qualifierPhrase") private val qualifierPhrase: String? = null,
    @SerializedName("precipType") private val precipType: String? = null,
    @SerializedName("precipChance") private val precipChance: Int? = null,
    @SerializedName("windSpeed") private val windSpeed: String? = null,
    @SerializedName("windDirection") private val windDirection: Int? = null,
    @SerializedName("windDirectionCardinal") private val windDirectionCardinal: String? = null,
    @SerializedName("windPhrase") private val windPhrase: String? = null,
    @SerializedName("thunderIndex") private val thunderIndex: Int? = null,
    @SerializedName("thunderCategory") private val thunderCategory: String? = null,
    @SerializedName("qpf") private val qpf: Float? = null,
    @SerializedName("qpfSnow") val qpfSnow: Float? = null,
    @SerializedName("snowRange") private val snowRange: String? = null,
    @SerializedName("narrative") val narrative: String? = null,
    @SerializedName("cloudCover") val cloudCover: Int? = null,
    @SerializedName("wxPhraseShort") private val wxPhraseShort: String? = null,
    @SerializedName("wxPhraseLong") private val wxPhraseLong: String? = null,
    @SerializedName("relativeHumidity") private val relativeHumidity: Int? = null,
    @SerializedName("uvIndex") val uvIndex: String? = null,
    @SerializedName("uvDescription") private val uvDescription: String? = null
)
