package com.cylara.news.data.room.model

/**
 * The fixed device, secondary and test rows count as matching whatever their country code.
 */
fun Location2.isUsOrTerritory(): Boolean =
        isSecondaryLocation() || isPrimaryLocation() || isTestLocation() ||
                countryCode == "US" || countryCode == "PR" || countryCode == "CA"

fun Location2.isPrimaryLocation() = placeId == "TwcLocation 1"

fun Location2.isSecondaryLocation() = placeId == "TwcLocation 2"

fun Location2.isTestLocation() = placeId == "Test Location 0"
