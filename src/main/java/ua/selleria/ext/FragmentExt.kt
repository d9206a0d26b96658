@file:JvmName("FragmentExtKt")

package ua.selleria.ext

import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.navigation.BaseActivity
import app.navigation.NavigationController
import translator.voice.language.translate.speak.databinding.ViewHomeToolbarBinding

/** The host activity's navigation. */
fun Fragment.navigator(): NavigationController = requireActivity() as NavigationController

fun Fragment.navigationController(): NavigationController = navigator()

fun Fragment.setupToolbar(toolbar: Toolbar) = (requireActivity() as BaseActivity).setupToolbar(toolbar)

fun Fragment.setupToolbar(toolbar: ViewHomeToolbarBinding) = setupToolbar(toolbar.leftIcon, toolbar.noAdsBtn)

fun Fragment.setupToolbar(toolbar: Toolbar, noAdsSwitch: SwitchCompat) =
    (requireActivity() as BaseActivity).bindToolbarAndSwitch(toolbar, noAdsSwitch)

/**
 * Hands [onResult] each answer that a dialog leaves under "result_is_yes" in this screen's saved
 * state; the answer is removed from that state when the dialog's view is destroyed.
 */
fun <T> Fragment.observeFragmentResult(onResult: (T) -> Unit) {
    val navController = NavHostFragment.findNavController(this)
    navController.currentBackStackEntry?.savedStateHandle?.getLiveData<T>("result_is_yes")
        ?.observe(viewLifecycleOwner) { onResult(it) }
    viewLifecycleOwner.lifecycle.addObserver(ResultClearingObserver(navController))
}
