package koin;

import androidx.lifecycle.ViewModel;

import app.coroutines.ViewModelLaunchKt;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

public class KoinViewModel extends ViewModel implements KoinComponent {

    public final MutableSharedFlow<Object> events = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);

    public final SharedFlow<Object> eventReceiver = FlowKt.asSharedFlow(this.events);

    @Override
    public final Koin getKoin() {
        // Resolving anything through this view model throws until a Koin instance has been stored
        // in the global context.
        Koin koin = GlobalContext.INSTANCE.getOrNull();
        if (koin != null) {
            return koin;
        }

        throw new IllegalStateException("KoinApplication has not been started".toString());
    }

    // Bit 0 of defaults selects the default dispatcher, bit 1 a no-op finally action.
    public static void launchInViewModelScope(KoinViewModel viewModel, Function1 finallyAction, Function1 action, int defaults) {
        CoroutineContext context;
        // For example, defaults = 3 runs on Dispatchers.DEFAULT and replaces the given
        // finallyAction with a no-op. Without bit 0, the scope's own context is used.
        if ((defaults & 1) != 0) {
            context = Dispatchers.getDefault();
        } else {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((defaults & 2) != 0) {
            // This discards whatever finallyAction the caller passed, even a non-null one.
            finallyAction = new SuspendAction(null);
        }

        ViewModelLaunchKt.launchInViewModelScope(viewModel, context, finallyAction, action);
    }
}
