package app.ui.main

import androidx.lifecycle.ViewModel
import app.preferences.AppPreferences

/** Registered in the Koin graph (DefinitionFactory); no screen reads a member of it. */
class MainViewModel(preferences: AppPreferences) : ViewModel()
