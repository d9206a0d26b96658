package app.languages.tasks;

/**
 * A row of the language lists: a section header, a language, or the selected language.
 */
public abstract class LangListItem {
    protected LangListItem() {
    }
}
