// Stand-in for Firebase Analytics, which no registry here serves. It sends nothing anywhere: each
// event is written to the log under the tag "FirebaseAnalytics", with its name and parameters.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

/**
 * The library class checks event names for length and allowed characters, while this stub logs any
 * name and Bundle as given.
 */
class FirebaseAnalytics private constructor() {
    fun logEvent(name: String, params: Bundle?) {
        Log.i(TAG, "$name $params")
    }

    companion object {
        private const val TAG = "FirebaseAnalytics"
        private val instance = FirebaseAnalytics()

        /**
         * The context is ignored, and every call returns the same prebuilt object. The library
         * class instead initialises from the context.
         */
        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
