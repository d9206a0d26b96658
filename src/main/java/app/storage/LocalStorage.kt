package app.storage

import android.content.Context

/** Registered in the Koin graph (ModuleDefinitions); no screen reads a member of it. */
class LocalStorage(context: Context)
