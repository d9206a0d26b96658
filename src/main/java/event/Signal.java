package event;

/**
 * Carries no data: its emission alone tells the chat screen that rows were deleted or cleared.
 */
public final class Signal {
}
