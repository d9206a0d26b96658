package app.fragment.owner

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

// Supplies the parent fragment, the host activity or the fragment itself, depending on type
class FragmentOwnerProvider(
    val fragment: Fragment,
    val type: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (type) {
            // Types 2, 3, 5, 9, 11, 12 and 13 get the activity; requireActivity throws if
            // detached.
            2, 3, 5, 9, 11, 12, 13 -> requireHostActivity()
            // Throws when this fragment has no parent fragment.
            0 -> fragment.requireParentFragment()
            else -> fragment
        }
    }

    fun requireHostActivity(): FragmentActivity {
        return fragment.requireActivity()
    }
}
