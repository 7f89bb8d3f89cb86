package com.cylara.news.network

/**
 * Outcome of a call through the result call adapter: Initial before any answer, Success with a
 * body, or Error with the exception that ended the call.
 */
sealed class NetworkResult<out T> {

    object Initial : NetworkResult<Nothing>()

    /**
     * The call adapter builds this only from a non-null body, so data is never null.
     */
    data class Success<out T>(val data: T & Any) : NetworkResult<T>()

    data class Error(val exception: Exception) : NetworkResult<Nothing>() {
        // Callers read the same exception under these names too.
        val throwable: Exception get() = exception
        val error: Exception get() = exception
    }
}

fun <T> NetworkResult<T>.data(): T? = (this as? NetworkResult.Success)?.data

fun <T> NetworkResult<T>.dataOrNull(): T? = data()
