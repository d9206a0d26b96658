// Copy of Firebase Sessions' settings and DataStore preferences; no job reaches it, so the build leaves it out (app/pom.xml).
package app.prefs

import java.util.Collections
import m7.z_2

suspend fun collectPreferences(repository: PreferencesSource) {
    val prefs = repository.preferences
    val data: j1.g_2 = w7.a_2.G(prefs.b())
    // The cast throws unless the data is a j1.a_2.
    val map = Collections.unmodifiableMap((data as j1.a_2).a)
    val last = z_2.R(map)
    repository.update(j1.a_2(last, true))
}
