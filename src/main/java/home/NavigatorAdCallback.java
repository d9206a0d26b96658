package home;

import app.navigation.NavigationController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import translator.voice.language.translate.speak.R;

/**
 * Runs after the home screen's interstitial: kind 0 opens the text translator, 1 the voice
 * conversation and any other kind the history.
 */
public final class NavigatorAdCallback implements Function0<Unit> {
    public final NavigationController navigator;
    public final int kind;

    public NavigatorAdCallback(NavigationController navigator, int kind) {
        this.navigator = navigator;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        if (kind == 0) {
            navigator.navigate(R.id.nav_to_translator, null);
        } else if (kind == 1) {
            navigator.openVoiceTranslation();
        } else {
            navigator.openHistory();
        }
        return Unit.INSTANCE;
    }
}
