package app.chat.coroutines

import event.Signal

class ClearChat : suspend () -> Unit {
    private val viewModel: ChatViewModel

    constructor(viewModel: ChatViewModel) {
        this.viewModel = viewModel
    }

    override suspend operator fun invoke() {
        // The clear signal is emitted only after clear returns; a clear that throws emits none.
        viewModel.repository.clear()
        viewModel.clearEvents.emit(Signal())
    }
}
