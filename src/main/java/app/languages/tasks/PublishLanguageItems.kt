package app.languages.tasks

import androidx.coordinatorlayout.widget.i_2
import app.language.LanguageSourceImpl

suspend fun publishLanguageItems(
    viewModel: LanguagesViewModel
) {
    // Full, unfiltered list; every item is a plain LangItem, none selected.
    viewModel.itemsState.value = m7.o_2.i0((viewModel.languageSource as LanguageSourceImpl).languageMap.value.values).sortedWith(i_2(5)).map(::LangItem)
}
