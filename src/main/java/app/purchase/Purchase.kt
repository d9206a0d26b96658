package app.purchase

/** Registered in the Koin graph (ModuleDefinitions); no screen reads a member of it. */
class Purchase
