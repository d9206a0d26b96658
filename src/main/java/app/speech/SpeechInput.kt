package app.speech

/** Registered in the Koin graph (DefinitionFactory); no screen reads a member of it. */
class SpeechInput
