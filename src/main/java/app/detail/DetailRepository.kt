package app.detail

/** Registered in the Koin graph (ModuleDefinitions); no screen reads a member of it. */
class DetailRepository
