/*
 * Saved-state frame for a suspended Translator.translateText call: it holds the language, text,
 * cache flag and an intermediate TranslationResponse, and invokeSuspend stores the resumed value
 * and re-enters translateText with itself.
 */
package app.translation;

import continuation.ContinuationRef;

import coroutine.ContinuationFrame;

import engine.TranslationResponse;

import language.Language;

public final class TranslateTextContinuation extends ContinuationFrame {
    public Object input;
    public Language lang;
    public String text;
    public boolean useCache;
    public Object result;
    public int label;
    public TranslationResponse translationResult;
    public final Translator translator;

    public TranslateTextContinuation(Translator translator, ContinuationRef completion) {
        super(completion);
        this.translator = translator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label first, so translateText treats the call as resuming this
        // frame.
        this.label |= Integer.MIN_VALUE;
        return this.translator.translateText(null, null, false, this);
    }
}
