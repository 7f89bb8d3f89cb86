package com.cylara.news.core.extensions

/**
 * Returns the target string with the degree symbol appended to it.
 */
fun String?.withDegreeSymbol(): String {
    // Null yields "" rather than a lone degree sign; "72" yields "72°".
    return this?.let {
        "$this\u00b0"
    } ?: ""
}
