/*
 * Saved-state frame for a suspended Translator.translate call: it keeps the language pair, text
 * and cache flag across suspension, and invokeSuspend re-enters translate with itself as the
 * continuation.
 */
package app.translation;

import continuation.ContinuationRef;

import coroutine.ContinuationFrame;

import language.Language;

public final class TranslateContinuation extends ContinuationFrame {
    public Object input;
    public Language fromLang;
    public Language toLang;
    public String text;
    public boolean useCache;
    public Object result;
    public int label;
    public final Translator translator;

    public TranslateContinuation(Translator translator, ContinuationRef completion) {
        super(completion);
        this.translator = translator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering translate, so the call is seen as a
        // resumption of this frame.
        this.label |= Integer.MIN_VALUE;
        return this.translator.translate(null, null, null, false, this);
    }
}
