/*
 * Classifies locations by fixed placeIds; isUsOrTerritory accepts those three ids regardless of
 * countryCode, otherwise only US, PR or CA.
 */
package com.cylara.news.data.room.model

fun Location.isUsOrTerritory(): Boolean =
        isSecondaryLocation() || isPrimaryLocation() || isTestLocation() ||
                countryCode == "US" || countryCode == "PR" || countryCode == "CA"

fun Location.isPrimaryLocation() = placeId == "TwcLocation 1"

fun Location.isSecondaryLocation() = placeId == "TwcLocation 2"

fun Location.isTestLocation() = placeId == "Test Location 0"
