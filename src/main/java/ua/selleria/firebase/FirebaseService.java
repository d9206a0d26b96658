package ua.selleria.firebase;

import com.google.firebase.messaging.FirebaseMessagingService;

import checks.ArgChecksKt;

public final class FirebaseService extends FirebaseMessagingService {
    @Override
    public final void onNewToken(String token) {
        ArgChecksKt.checkNotNullParameter(token, "token");
    }
}
