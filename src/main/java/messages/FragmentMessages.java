/*
 * Shows short toasts from a resource id or a string. requireContext throws IllegalStateException
 * when the fragment is not attached.
 */
package messages;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

/**
 * Short toasts shown from a fragment.
 */
public final class FragmentMessages {
    private FragmentMessages() {
    }

    public static void showMessage(Fragment fragment, int resId) {
        Toast.makeText(fragment.requireContext(), resId, Toast.LENGTH_SHORT).show();
    }

    public static void showText(Fragment fragment, String text) {
        Toast.makeText(fragment.requireContext(), text, Toast.LENGTH_SHORT).show();
    }
}
