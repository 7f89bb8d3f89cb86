/*
 * Collects the fields of one tracked user action as string entries under fixed nbcuots keys
 * through the inherited put, and reads the action name back from that same store; enum and number
 * inputs are turned into text with toString before storing.
 */
package com.cylara.news.analytics.adobe.actions

import com.cylara.news.analytics.adobe.ActionModule
import com.cylara.news.analytics.adobe.ContentType

class AdobeActionTracker: AdobeAction() {


    /**
     * The cast to String fails if the action name key was never set or holds a non-String value,
     * so setActionName must be called before this.
     */
    override fun getActionName(): String {
        return this["nbcuots.actionname"] as String
    }

    fun setSport(sport: String){
        put("nbcuots.sport", sport, true)
    }

    fun setTeam(team: String){
        put("nbcuots.team", team, true)
    }

    fun setContentId(id: String){
        put("nbcuots.contentid", id)
    }

    fun setContentTitle(title: String){
        put("nbcuots.contenttitle", title)
    }

    fun setContentType(type: ContentType){
        put("nbcuots.contenttype", type.toString())
    }

    fun setLeague( league: String ) {
        put("nbcuots.league", league, true)
    }

    fun setActionModule(module: ActionModule) {
        put("nbcuots.actionmodule", module.toString())
    }

    fun setActionName(name: String) {
        put("nbcuots.actionname", name, true)
    }

    fun setPipLocation(location: String) {
        put("nbcuots.piplocation", location)
    }

    fun setSecondsInPip(secondsInPip: Long ) {
        put("nbcuots.secondsinpip", secondsInPip.toString())
    }
}
