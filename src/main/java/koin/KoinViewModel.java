package koin;

import androidx.lifecycle.e1_2;

import builders.CoroutineBuilders;

import core.Lazy;

import dispatchers.Dispatchers;

import flows.MutableSharedFlow;
import flows.ReadonlySharedFlow;

import flowutils.SharedFlows;

import functions.ClickListener;

import jetpack.JetpackUtils;

import koincomponent.KoinComponent;

import koincontext.KoinHolder;

import koincore.Koin;

import lazy.LazyFactory;

import scheduling.CoroutineDispatcher;

public class KoinViewModel extends e1_2 implements KoinComponent {

    public final MutableSharedFlow events = SharedFlows.mutableSharedFlow(0, null, 7);

    public final ReadonlySharedFlow eventReceiver = new ReadonlySharedFlow(this.events);

    @Override
    public final Koin getKoin() {
        // Resolving anything through this view model throws until a Koin instance has been stored
        // in KoinHolder.
        Koin koin = KoinHolder.koin;
        if (koin != null) {
            return koin;
        }

        throw new IllegalStateException("KoinApplication has not been started".toString());
    }

    // Bit 0 of defaults selects the default dispatcher, bit 1 a no-op finally action.
    public static void launchInViewModelScope(KoinViewModel viewModel, ClickListener finallyAction, ClickListener action, int defaults) {
        CoroutineDispatcher context;
        // For example, defaults = 3 runs on Dispatchers.DEFAULT and replaces the given
        // finallyAction with a no-op. Without bit 0, null is passed as the context.
        if ((defaults & 1) != 0) {
            context = Dispatchers.DEFAULT;
        } else {
            context = null;
        }
        if ((defaults & 2) != 0) {
            // This discards whatever finallyAction the caller passed, even a non-null one.
            finallyAction = new SuspendAction(null);
        }

        CoroutineBuilders.launch(JetpackUtils.viewModelScope(viewModel), context, 0, new LaunchBlock(action, viewModel, finallyAction, null), 2);
    }

    public final Lazy lazyValue = LazyFactory.lazy(1, new KoinViewModelInitializer(this, 0));
}
