package ua.selleria.ui.screen.languages

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.languages.tasks.LangItem
import lang.ui.LangAdapter
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import translator.voice.language.translate.speak.R
import ua.selleria.ui.screen.MainActivity

/** Runs the main looper until [check] holds; the view model works on background threads. */
fun waitUntil(check: () -> Boolean) {
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idle()
        if (check()) return
        Thread.sleep(10)
    }
    fail("condition not reached")
}

fun MainActivity.currentScreen(): Fragment =
    (supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).childFragmentManager.fragments.last()

/** Taps the row of the language with [code], through the adapter's own holder. */
fun RecyclerView.tapLanguage(code: String) {
    val adapter = adapter as LangAdapter
    val position = adapter.currentList.indexOfFirst { it is LangItem && it.language.code == code }
    val holder = adapter.createViewHolder(this, adapter.getItemViewType(position))
    adapter.bindViewHolder(holder, position)
    holder.itemView.performClick()
}
