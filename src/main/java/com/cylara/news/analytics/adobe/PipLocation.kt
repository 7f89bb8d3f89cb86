/*
 * Where PIP plays, reported as "inside app" or "outside app" through toString.
 */
package com.cylara.news.analytics.adobe

enum class PipLocation(private val value: String)
{
    INSIDE_APP("inside app"),
    OUTSIDE_APP("outside app");
    override fun toString(): String
    {
        return value
    }
}
