/*
 * Bridges billing and task callbacks to one suspended coroutine. A product details response
 * resumes it with the first product or null. A task completion resumes it with the task's result
 * or exception, or cancels it. A failure resumes it with null.
 */
package app.monetization;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

import java.util.List;

public final class ProductDetailsCallback implements
        ProductDetailsResponseListener,
        OnCompleteListener,
        OnFailureListener {

    public final kotlinx.coroutines.CancellableContinuation continuation;

    public ProductDetailsCallback(kotlinx.coroutines.CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List productDetailsList) {
        // A continuation resumes only once, and the isCompleted check keeps a repeated response
        // from resuming it a second time.
        if (!continuation.isCompleted()) {
            // The first product, or null, is passed on whatever response code billingResult carries.
            continuation.resumeWith(kotlin.collections.CollectionsKt.firstOrNull(productDetailsList));
        }
    }

    @Override
    public void onFailure(Exception e) {
        continuation.resume(
                null,
                (kotlin.jvm.functions.Function1) null
        );
    }

    @Override
    public void onComplete(Task task) {
        Exception exception = task.getException();
        if (exception == null) {
            if (task.isCanceled()) {
                // A cancelled task cancels the coroutine with no cause instead of resuming it with
                // a value.
                continuation.cancel(null);
                return;
            }
            continuation.resumeWith(task.getResult());
        } else {
            // The exception is wrapped as a failure result, so the suspended code receives it as a
            // thrown exception.
            continuation.resumeWith(kotlin.ResultKt.createFailure(exception));
        }
    }
}
