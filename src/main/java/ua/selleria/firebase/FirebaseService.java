/*
 * Firebase messaging service whose token callback only checks that the token is non-null; no token
 * is stored or sent.
 */
package ua.selleria.firebase;

import com.google.firebase.messaging.FirebaseMessagingService;

import kotlin.jvm.internal.Intrinsics;

public final class FirebaseService extends FirebaseMessagingService {
    @Override
    public final void onNewToken(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
    }
}
