/*
 * Maps a JSON configuration document onto one object tree: Gson fills each section by its
 * annotated key, and any section whose key is absent stays null, so callers read it through safe
 * calls.
 */
package com.cylara.news.network.model.config

import com.google.gson.annotations.SerializedName
import com.cylara.news.network.model.Endpoints
import java.util.ArrayList

/**
 * Every parameter has a default, so missing keys leave null; teams is declared as
 * java.util.ArrayList, so Gson builds that list type for a JSON array.
 */
data class Configurations(
    @SerializedName("comscoreApplicationName")
    val comscoreApplicationName: String? = null,
    @SerializedName("domain")
    val domain: String? = null,
    @SerializedName("adobe")
    val adobe: Adobe? = null,
    @SerializedName("advertising")
    val advertising: Advertising? = null,
    @SerializedName("assets")
    val assets: Assets? = null,
    @SerializedName("cache")
    val cache: Cache? = null,
    @SerializedName("ccpa")
    val ccpa: Ccpa? = null,
    @SerializedName("contact")
    val contact: Contact? = null,
    @SerializedName("endpoints")
    val endpoints: Endpoints? = null,
    @SerializedName("navigation")
    val navigation: Navigation? = null,
    @SerializedName("onboarding")
    val onBoarding: OnBoarding? = null,
    @SerializedName("weather")
    val weather: Weather? = null,
    @SerializedName("tve")
    val tve: Tve? = null,
    @SerializedName("ugc")
    val ugc: Ugc? = null,
    @SerializedName("urls")
    val urls: Urls? = null,
    @SerializedName("teams")
    val teams: ArrayList<Team>? = null
)
