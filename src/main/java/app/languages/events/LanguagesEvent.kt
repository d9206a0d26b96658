package app.languages.events

/**
 * Events of the languages view model that the screens listen to.
 */
sealed class LanguagesEvent {
    /** The source and target languages were exchanged. */
    class SwapLanguages : LanguagesEvent()
}
