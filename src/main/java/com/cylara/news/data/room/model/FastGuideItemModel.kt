/*
 * Read-only contract for a guide item's id, title and derived timing values.
 */
package com.cylara.news.data.room.model

interface FastGuideItemModel {
    val id : String
    val title : String
    val formattedStartTime : String
    val timeRemaining : Int
    val progress : Float

}
