package app.detail

import androidx.lifecycle.ViewModel

/** Registered in the Koin graph (ModuleDefinitions); no screen reads a member of it. */
class DetailViewModel(repository: DetailRepository) : ViewModel()
