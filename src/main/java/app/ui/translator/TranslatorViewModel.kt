package app.ui.translator

import androidx.lifecycle.ViewModel
import app.language.LanguageSelection
import app.speech.SpeechInput
import app.translation.TranslationUseCase

/** Registered in the Koin graph (DefinitionFactory); no screen reads a member of it. */
class TranslatorViewModel(speechInput: SpeechInput, useCase: TranslationUseCase, selection: LanguageSelection) : ViewModel()
