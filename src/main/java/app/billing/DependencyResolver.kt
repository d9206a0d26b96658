/*
 * Resolves one Koin dependency picked by a fixed integer index, so one function object can stand
 * in for many lazy lookups. Each call to invoke looks the type up again through the Koin instance
 * reached from the stored ComponentCallbacks, and this class keeps no result of its own.
 */
package app.billing

import android.content.ComponentCallbacks
import app.chat.coroutines.RecordFirstAdFrequency
import app.chat.coroutines.RecordSecondAdFrequency
import app.monetization.AdHost
import org.koin.android.ext.android.getKoin
import billing.BillingHost
import app.monetization.PremiumBillingManager
import home.LaunchCounter
import billing.PurchaseStatus
import app.translation.CopyAdFrequency
import app.translation.VoiceInputAdFrequency
import app.translation.SpeakAdFrequency
import app.translation.TranslateAdFrequency
import app.translation.ShareAdFrequency

/**
 * The index picks the type, and several indices map to the same type: 0, 1 and 3 all give AdHost.
 */
class DependencyResolver(
    private val callbacks: ComponentCallbacks,
    private val index: Int
) : () -> Any? {

    /**
     * The return type is Any?, so callers must cast the result to the type their index maps to.
     */
    override fun invoke(): Any? {
        // Any index outside 0..26, including negatives, falls to the else branch and resolves
        // BillingHost instead of failing.
        return when (index) {
            0 -> callbacks.getKoin().get<AdHost>()
            1 -> callbacks.getKoin().get<AdHost>()
            2 -> callbacks.getKoin().get<BillingHost>()
            3 -> callbacks.getKoin().get<AdHost>()
            4 -> callbacks.getKoin().get<BillingHost>()
            5 -> callbacks.getKoin().get<AdHost>()
            6 -> callbacks.getKoin().get<LaunchCounter>()
            7 -> callbacks.getKoin().get<AdHost>()
            8 -> callbacks.getKoin().get<AdHost>()
            9 -> callbacks.getKoin().get<BillingHost>()
            10 -> callbacks.getKoin().get<RecordFirstAdFrequency>()
            11 -> callbacks.getKoin().get<RecordSecondAdFrequency>()
            12 -> callbacks.getKoin().get<AdHost>()
            13 -> callbacks.getKoin().get<BillingHost>()
            14 -> callbacks.getKoin().get<AdHost>()
            15 -> callbacks.getKoin().get<AdHost>()
            16 -> callbacks.getKoin().get<AdHost>()
            17 -> callbacks.getKoin().get<PremiumBillingManager>()
            18 -> callbacks.getKoin().get<PurchaseStatus>()
            19 -> callbacks.getKoin().get<AdHost>()
            20 -> callbacks.getKoin().get<CopyAdFrequency>()
            21 -> callbacks.getKoin().get<ShareAdFrequency>()
            22 -> callbacks.getKoin().get<AdHost>()
            23 -> callbacks.getKoin().get<TranslateAdFrequency>()
            24 -> callbacks.getKoin().get<SpeakAdFrequency>()
            25 -> callbacks.getKoin().get<VoiceInputAdFrequency>()
            26 -> callbacks.getKoin().get<AdHost>()
            else -> callbacks.getKoin().get<BillingHost>()
        }
    }
}
