// Copy of Navigation's, Paging's and DataStore's internals; no job reaches it, so the build leaves it out (app/pom.xml).
package app.nav

import a1.a_2
import a2.LoadType
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.b1_2
import c5.g_2
import kotlin.jvm.internal.Lambda
import translator.voice.language.translate.speak.R
import w1.AnimBuilder
import w1.NavController
import w1.NavDestination
import w1.NavGraph
import w1.NavOptionsBuilder
import w1.PopUpToBuilder
import y1.f_2
import java.lang.ref.WeakReference

/**
 * Puts many unrelated one-argument callbacks behind one function type, with the constructor's
 * ordinal picking the behavior. invoke switches on that ordinal, casts the argument to the type
 * its branch expects, and then either returns a lookup result, sets fields on a builder and
 * returns Unit, or returns a new object. Lookups include a parent view, a base context, or a value
 * read from a view tag. Destination lookups go through relatedDestination and view or context
 * lookups through parentViewOf and baseContextOf. An instance holds no state besides its ordinal.
 */
class NavCallbacks(private val ordinal: Int) : Lambda<Any?>(1), (Any) -> Any? {

    /**
     * Unwraps one level only; a context that is not a ContextWrapper gives null.
     */
    fun baseContextOf(context: Context): Context? =
        if (context is ContextWrapper) context.baseContext else null

    /**
     * The root view's parent is not a View, so walking up ends with null there.
     */
    fun parentViewOf(view: View): View? = view.parent as? View

    fun relatedDestination(destination: NavDestination): NavDestination? = when (ordinal) {
        // The parent graph, but only while this destination is its start destination.
        11 -> {
            val parent = destination.parent
            if (parent != null && parent.startDestinationId == destination.id) parent else null
        }
        12 -> {
            val parent = destination.parent
            if (parent != null && parent.startDestinationId == destination.id) parent else null
        }
        // Only ordinal 15 returns the parent unconditionally; 16 falls through to the else branch
        // and gets a graph's start node.
        15 -> destination.parent
        // The start destination of a graph, null for plain destinations.
        else -> if (destination is NavGraph) destination.findNode(destination.startDestinationId, true) else null
    }

    /**
     * Passing an argument of the wrong type for the ordinal throws ClassCastException; ordinals
     * above 28 reach the final branch and need an h2.h_2.
     */
    override fun invoke(arg: Any): Any? = when (ordinal) {
        0 -> Unit
        // This callback always fails.
        1 -> {
            a_2.s(arg)
            throw NullPointerException()
        }
        2 -> g_2.a(arg)
        3 -> emptyList<Any>()
        4 -> {
            // A key whose a is "x" with value 5 gives "  x = 5", indented by two spaces.
            val entry = arg as Map.Entry<*, *>
            "  " + (entry.key as j1.e_2).a + " = " + entry.value
        }
        5 -> b1_2()
        6 -> parentViewOf(arg as View)
        // Null when the view has no such tag or the tag is not a LifecycleOwner.
        7 -> (arg as View).getTag(R.id.view_tree_lifecycle_owner) as? LifecycleOwner
        8 -> baseContextOf(arg as Context)
        9 -> baseContextOf(arg as Context)
        10 -> {
            (arg as NavOptionsBuilder).c = true
            Unit
        }
        11 -> relatedDestination(arg as NavDestination)
        12 -> relatedDestination(arg as NavDestination)
        13 -> {
            val anim = arg as AnimBuilder
            // Sets both a and b to 0 on the builder and returns Unit.
            anim.a = 0
            anim.b = 0
            Unit
        }
        14 -> {
            (arg as PopUpToBuilder).a = true
            Unit
        }
        15 -> relatedDestination(arg as NavDestination)
        16 -> relatedDestination(arg as NavDestination)
        17 -> parentViewOf(arg as View)
        // The tag may hold the controller directly or through a WeakReference; a cleared reference
        // gives null.
        18 -> when (val tag = (arg as View).getTag(R.id.nav_controller_view_tag)) {
            is WeakReference<*> -> tag.get() as NavController?
            is NavController -> tag
            else -> null
        }
        19 -> {
            (arg as NavOptionsBuilder).b = true
            Unit
        }
        20 -> f_2()
        // The function's own result is dropped and Unit is returned instead.
        21 -> {
            (arg as Function0<*>).invoke()
            Unit
        }
        22 -> {
            val state = arg as a2.b_2
            // Calls a on the state twice, APPEND before PREPEND, both with 3.
            state.a(LoadType.APPEND, 3)
            state.a(LoadType.PREPEND, 3)
            Unit
        }
        // Any pending entry makes this fail.
        23 -> {
            // An empty collection returns null.
            val iterator = (arg as a2.b_2).b.iterator()
            while (iterator.hasNext()) {
                iterator.next()!!
                throw NullPointerException()
            }
            null
        }
        // Only walks the entries; no entry ever matches.
        24 -> {
            // A null entry still throws through the non-null assertion.
            val iterator = (arg as a2.b_2).b.iterator()
            while (iterator.hasNext()) {
                iterator.next()!!
            }
            null
        }
        25 -> (arg as h2.a_2).j()
        26 -> (arg as h2.a_2).K()
        27 -> (arg as h2.a_2).E()
        // Returns null without reading the argument.
        28 -> null
        else -> (arg as h2.h_2).a0()
    }

    /**
     * Only some ordinals have named instances here; 8 and 9, 11 and 12, and 6 and 17 behave the
     * same in invoke.
     */
    companion object {
        val UNWRAP_CONTEXT = NavCallbacks(8)
        val UNWRAP_BASE_CONTEXT = NavCallbacks(9)
        val FIND_START_GRAPH = NavCallbacks(11)
        val FIND_START_GRAPH_ALT = NavCallbacks(12)
        val NAV_OPTIONS_SAVE_STATE = NavCallbacks(10)
        val NAV_OPTIONS_RESTORE_STATE = NavCallbacks(19)
        val FIND_PARENT_DESTINATION = NavCallbacks(15)
        val FIND_PARENT_DESTINATION_ALT = NavCallbacks(16)
        val ANIM_RESET = NavCallbacks(13)
        val POP_UP_TO_INCLUSIVE = NavCallbacks(14)
        val VIEW_PARENT = NavCallbacks(17)
        val NAV_CONTROLLER_TAG = NavCallbacks(18)
        val ENTRY_FORMATTER = NavCallbacks(4)
        val CONTEXT_STATE = NavCallbacks(3)
        val VIEW_MODEL_FACTORY = NavCallbacks(20)
        val VIEW_MODEL_INITIALIZER = NavCallbacks(5)
        val ON_BACK_PRESSED = NavCallbacks(21)
    }
}
