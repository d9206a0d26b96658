package app.analytics

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

/** The app's handle on Firebase Analytics, for the events its screens log. */
class AnalyticsLogger(context: Context) {
    val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
}
