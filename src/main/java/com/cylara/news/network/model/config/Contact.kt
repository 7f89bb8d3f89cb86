/*
 * Holds contact details that Gson reads from JSON; any missing key leaves its field null.
 */
package com.cylara.news.network.model.config

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Emails and phone hold Any, so Gson builds generic values: a phone given as the number 5551234
 * arrives as the Double 5551234.0.
 */
data class Contact(
        @SerializedName("feedbackEmail")
        val feedbackEmail: String? = null,
        @SerializedName("facebook")
        val facebook: String? = null,
        @SerializedName("instagram")
        val instagram: String? = null,
        @SerializedName("twitter")
        val twitter: String? = null,
        @SerializedName("address")
        val address: Address? = null,
        @SerializedName("emails")
        val emails: ArrayList<Any>? = null,
        @SerializedName("phone")
        val phone: ArrayList<Any>? = null
)
