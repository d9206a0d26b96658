/*
 * List item for one language. Equality and hash follow the wrapped language, and the instanceof
 * check means a LangItem never equals a SelectedItem or a HeaderItem, even for the same language.
 */
package app.languages.tasks;

public final class LangItem extends LangListItem {
    public final app.language.Language language;

    public LangItem(app.language.Language lang) {
        super();
        this.language = lang;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LangItem)) {
            return false;
        }
        LangItem otherItem = (LangItem) other;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.language, otherItem.language);
    }

    @Override
    public int hashCode() {
        // language must not be null here, or hashCode throws NullPointerException, while equals
        // would still work through the null-safe areEqual.
        return this.language.hashCode();
    }

    @Override
    public String toString() {
        return "Lang(lang=" + this.language + ")";
    }
}
