package util;

import kotlin.jvm.internal.Intrinsics;

/**
 * The app's name for Kotlin's own checks (kotlin.jvm.internal.Intrinsics).
 */
public final class KotlinUtils {
    private KotlinUtils() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void throwUninitializedPropertyAccessException(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }
}
