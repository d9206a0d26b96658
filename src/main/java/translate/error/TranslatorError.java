/*
 * Value holder for a user-facing error message, compared and hashed by that message alone.
 */
package translate.error;

import kotlin.jvm.internal.Intrinsics;

public final class TranslatorError {

    public final String message;

    public TranslatorError(String message) {
        this.message = message;
    }

    @Override
    public boolean equals(Object other)
    {
        if (this == other)
            return true;

        if (!(other instanceof TranslatorError))
            return false;

        TranslatorError that = (TranslatorError)other;

        // areEqual treats two null messages as equal.
        if (!Intrinsics.areEqual(message, that.message))
            return false;

        return true;
    }

    @Override
    public int hashCode()
    {
        return message.hashCode();
    }

    @Override
    public String toString()
    {
        return "TranslatorError(" +
                "message=" + message +
                ')';
    }
}
