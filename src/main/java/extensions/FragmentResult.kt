package extensions

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

/** Hands value to the screen below this one on the back stack, under "result_is_yes". */
fun Fragment.setResult(value: Boolean) {
    NavHostFragment.findNavController(this).previousBackStackEntry?.savedStateHandle?.set("result_is_yes", value)
}
