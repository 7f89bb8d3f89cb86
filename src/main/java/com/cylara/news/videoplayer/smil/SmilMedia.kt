package com.cylara.news.videoplayer.smil

/** One media item of a SMIL document: the stream the player plays. */
class SmilMedia(val mediaUrl: String)
