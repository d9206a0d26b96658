/*
 * Forwards to KoinViewModel.launchInViewModelScope unchanged, adding nothing but a static entry
 * point.
 */
package coroutines;

import koin.KoinViewModel;
import kotlin.jvm.functions.Function1;

/**
 * The name the chat list's listeners give KoinViewModel.launchInViewModelScope.
 */
public final class Launchers {
    private Launchers() {
    }

    /**
     * defaults is passed through as is; its meaning rests with launchInViewModelScope.
     */
    public static void launchInViewModelScope(KoinViewModel viewModel, Function1 finallyAction, Function1 action, int defaults) {
        KoinViewModel.launchInViewModelScope(viewModel, finallyAction, action, defaults);
    }
}
