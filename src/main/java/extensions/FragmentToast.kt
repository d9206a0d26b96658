package extensions

import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/** Shows the string resource id as a short toast. */
fun Fragment.showToast(@StringRes id: Int) {
    Toast.makeText(requireContext(), id, Toast.LENGTH_SHORT).show()
}
