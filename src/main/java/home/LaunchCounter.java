package home;

import android.content.Context;
import android.content.SharedPreferences;

public final class LaunchCounter {
    public final SharedPreferences prefs;

    public LaunchCounter(Context context) {
        this.prefs = context.getSharedPreferences("launch", Context.MODE_PRIVATE);
    }

    /**
     * Increments the stored launch count and reports whether the count before it was odd.
     */
    public final boolean isOddLaunch() {
        String key = "launchCount";
        // The default of 1 makes the first launch odd and stores 2. For example, a stored 4
        // returns false and stores 5.
        int count = this.prefs.getInt(key, 1);
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putInt(key, count + 1).apply();
        return (count % 2) != 0;
    }
}
