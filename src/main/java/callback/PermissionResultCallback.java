/*
 * Satisfies a Boolean permission-result callback while reacting to neither grant nor denial.
 */
package callback;

import androidx.activity.result.ActivityResultCallback;

/** The permission result is not used (kind 21). */
public final class PermissionResultCallback implements ActivityResultCallback<Boolean> {
    public final int kind;

    /**
     * kind is only stored; nothing here reads it.
     */
    public PermissionResultCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Boolean granted) {
    }
}
