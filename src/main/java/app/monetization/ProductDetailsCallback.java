package app.monetization;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

import java.util.List;

/**
 * Routes billing responses and Task results into a single waiting continuation.
 */
public final class ProductDetailsCallback implements
        ProductDetailsResponseListener,
        OnCompleteListener,
        OnFailureListener {

    public final h8.g_2 continuation;

    public ProductDetailsCallback(h8.g_2 continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List p) {
        if (!continuation.i()) {
            // The product list is passed on whatever response code billingResult carries.
            continuation.resumeWith(m7.o_2.U(p));
        }
    }

    @Override
    public void onFailure(Exception e) {
        continuation.l(
                null,
                null
        );
    }

    @Override
    public void onComplete(Task task) {
        // An exception takes precedence over cancellation. A cancelled task without an exception
        // is handled separately. Only a task that completed normally resumes with its result.
        Exception exception = task.getException();
        if (exception == null) {
            if (task.isCanceled()) {
                continuation.f(null);
                return;
            }
            continuation.resumeWith(task.getResult());
        } else {
            continuation.resumeWith(l6.b_2.h(exception));
        }
    }
}
