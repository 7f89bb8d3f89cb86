package com.cylara.news.videoplayer.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylara.news.videoplayer.smil.SmilDocument
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException

/**
 * The SMIL document of the video being played. It lives in the screen that hosts the player, which
 * watches smilLiveData; the player loads each video's document into it.
 */
class PlayerFragmentViewModel : ViewModel() {
    val smilLiveData = MutableLiveData<SmilDocument?>()

    /** Downloads and parses the SMIL at [smilUrl]; a failed download or parse gives a document without media. */
    fun loadSmil(smilUrl: String) {
        viewModelScope.launch {
            smilLiveData.value = withContext(Dispatchers.IO) { fetch(smilUrl) }
        }
    }

    private fun fetch(smilUrl: String): SmilDocument = try {
        client.newCall(Request.Builder().url(smilUrl).build()).execute().use { response ->
            if (response.isSuccessful) SmilDocument.parse(response.body!!.charStream()) else SmilDocument(null)
        }
    } catch (e: IOException) {
        SmilDocument(null)
    } catch (e: XmlPullParserException) {
        SmilDocument(null)
    } catch (e: IllegalArgumentException) {
        // not a URL, e.g. a video without a stream source
        SmilDocument(null)
    }

    companion object {
        private val client = OkHttpClient()
    }
}
