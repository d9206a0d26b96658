package app.languages.tasks

import lang.ui.LangAdapter

suspend fun collectLanguageSelection(
    scope: k8.f_2,
    selection: LangAdapter
) {
    // The adapter is not used here; SubmitListContinuation receives it.
    w7.a_2.r(scope, SubmitListContinuation(selection))
}
