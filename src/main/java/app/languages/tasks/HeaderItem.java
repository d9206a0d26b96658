/*
 * List item for a section header that is identified only by its int type, so two headers with the
 * same type are equal. Hashing and the printed name both go through LangHeaderTypeKt helpers on
 * that type.
 */
package app.languages.tasks;

public final class HeaderItem extends LangListItem {
    public final int type;

    public HeaderItem(int type) {
        super();
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HeaderItem)) {
            return false;
        }
        HeaderItem otherItem = (HeaderItem) other;
        return this.type == otherItem.type;
    }

    @Override
    public int hashCode() {
        return selection.LangHeaderTypeKt.hashOf(this.type);
    }

    @Override
    public String toString() {
        return "Header(type=" + selection.LangHeaderTypeKt.nameOf(this.type) + ")";
    }
}
