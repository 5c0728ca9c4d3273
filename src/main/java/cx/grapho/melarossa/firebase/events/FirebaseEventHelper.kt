/*
 * Logs app events to Firebase Analytics for diet loads, live content clicks, recipe and video
 * recipe actions, and substitutions. Each method builds a new Bundle of string parameters and logs
 * it under a fixed event name through the one injected FirebaseAnalytics instance. No state is
 * kept between calls, so the methods can be called in any order.
 */
package cx.grapho.melarossa.firebase.events

import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

import cx.grapho.melarossa.models.responses.home.LiveInfo

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton scope gives the injecting component one shared helper, so its callers all log through
 * the same FirebaseAnalytics instance.
 */
@Singleton
class FirebaseEventHelper @Inject constructor(private val firebaseAnalytics : FirebaseAnalytics) {

    internal fun onFirstDietLoadEver() {
        val bundle = Bundle()
        // The bundle stays empty, so the event carries only its name.
        firebaseAnalytics.logEvent("first_load_diet", bundle)
    }

    internal fun sendLiveContentEvent(liveInfo: LiveInfo.Item) {
        val bundle = Bundle()
        bundle.putString("section_id", liveInfo.id)
        bundle.putString("card_title", liveInfo.cardTitle)
        bundle.putString("url",liveInfo.url)
        firebaseAnalytics.logEvent("live_content_click", bundle)
    }

    internal fun onRecipeClickEvent(name: String) {
        val bundle = Bundle()
        bundle.putString("recipe_title", name)
        firebaseAnalytics.logEvent("recipe_click", bundle)
    }
    internal fun onVideoRecipeClickEvent(id: String) {
        val bundle = Bundle()
        // The link is built from the id with no scheme; for id abc it becomes
        // youtube.com/watch?v=abc and is sent next to the raw id.
        bundle.putString("youtube_link", "youtube.com/watch?v=${id}")
        bundle.putString("youtube_id",id)
        firebaseAnalytics.logEvent("videorecipe_click", bundle)
    }

    internal fun onVideoRecipeReadyEvent(id: String) {
        val bundle = Bundle()
        bundle.putString("youtube_link", "youtube.com/watch?v=$id")
        bundle.putString("youtube_id",id)
        firebaseAnalytics.logEvent("videorecipe_initialized", bundle)

    }

    internal fun onVideoRecipeErrorEvent(id: String, error: String) {
        val bundle = Bundle()
        bundle.putString("youtube_link", "youtube.com/watch?v=$id")
        bundle.putString("youtube_id",id)
        bundle.putString("error_message",error)
        firebaseAnalytics.logEvent("videorecipe_error", bundle)
    }

    internal fun onSubstitutionClickEvent(name: String?) {
        val bundle = Bundle()
        // A null recipe name is recorded as the literal ERROR, so the parameter is always present.
        bundle.putString("from_recipe_name", name ?: "ERROR")
        firebaseAnalytics.logEvent("substitution_click", bundle)
    }

    internal fun onSubstitutionDoneEvent(newName: String?) {
        val bundle = Bundle()
        // Unlike the click event, a null name goes straight to putString with no fallback.
        bundle.putString("to_recipe_name", newName)
        firebaseAnalytics.logEvent("substitution_done", bundle)
    }


}
