/*
 * Turns exceptions from text input, networking, translation and recognition into a TranslatorError
 * that carries a user-facing message from the app resources.
 */
package translate.error;

import android.content.Context;

import java.net.ConnectException;
import java.net.UnknownHostException;

import recognition.RecognitionException;

import app.translation.NoTextException;
import app.translation.TranslationException;

import translator.voice.language.translate.speak.R;

public final class ErrorMapper implements ErrorMapperSource {
    public final Context context;

    public ErrorMapper(Context context) {
        this.context = context;
    }

    public TranslatorError toTranslatorError(Exception ex) {
        Context ctx = context;
        int msgId;
        String msg;

        // The checks run from top to bottom and the first matching type wins. A failed connection
        // and an unknown host both give the same connection message.
        if (ex instanceof NoTextException) {
            msgId = R.string.error_no_text;
            msg = ctx.getString(msgId);
        } else if ((ex instanceof ConnectException) || (ex instanceof UnknownHostException)) {
            msgId = R.string.error_connection;
            msg = ctx.getString(msgId);
        } else if (ex instanceof TranslationException) {
            msgId = R.string.error_undefined_lang;
            msg = ctx.getString(msgId);
        } else if (ex instanceof RecognitionException) {
            // A recognition error keeps its own message and falls back to the generic recognition
            // text only when that message is null.
            msg = ((RecognitionException)ex).message;
            if (msg == null) {
                msgId = R.string.error_text_recognition;
                msg = ctx.getString(msgId);
            }
        } else {
            msgId = R.string.error_undefined;
            msg = ctx.getString(msgId);
        }

        return new TranslatorError(msg);
    }
}
