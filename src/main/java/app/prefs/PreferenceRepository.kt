// Copy of Firebase Sessions' settings and DataStore preferences; no job reaches it, so the build leaves it out (app/pom.xml).
package app.prefs

import android.content.Context
import h8.e0_2
import m7.b0_2

class PreferenceRepository(
    context: Context,
    api: p7.i_2,
    syncApi: p7.i_2,
    scheduler: t5.e_2,
    analytics: b6.b_2
) {
    val localSource: ProgressSource = LocalPreferenceSource(context)
    val remoteSource: ProgressSource =
        SyncPreferenceSource(syncApi, scheduler, analytics, RemotePreferenceSource(analytics, api), context.preferencesStore)

    /**
     * Returns the first value within 0..1, asking the local source before the remote one; 1.0 otherwise.
     */
    fun getProgress(): Double {
        localSource.progress?.let { if (it in 0.0..1.0) return it }
        // A null or out-of-range local value (such as 1.5) falls through to the remote source; if
        // the remote value is also unusable, 1.0 is returned.
        remoteSource.progress?.let { if (it in 0.0..1.0) return it }
        return 1.0
    }

    suspend fun syncSources() {
        // Local sync finishes before remote sync starts.
        localSource.sync()
        remoteSource.sync()
    }

    companion object SerializersHolder {
        private val Context.preferencesStore by i1.b_2(o0.e_2.n, w7.a_2.b(l6.b_2.r(e0_2.b, b0_2.c())))
    }
}
