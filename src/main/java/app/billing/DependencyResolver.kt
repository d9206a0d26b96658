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
import app.translation.FlowLambda
import app.translation.InputLambda
import app.translation.OutputCountryLambda
import app.translation.PulseLambda
import app.translation.ShareLambda

/**
 * Resolves one Koin dependency picked by a fixed index, so every caller's index must stay in step
 * with this table.
 */
class DependencyResolver(
    private val callbacks: ComponentCallbacks,
    private val index: Int
) : () -> Any? {

    override fun invoke(): Any? {
        // Several indices resolve the same type, and any index outside 0 to 26 (including
        // negatives) falls through to BillingHost. Renumbering or inserting entries silently
        // changes what existing callers receive.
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
            20 -> callbacks.getKoin().get<FlowLambda>()
            21 -> callbacks.getKoin().get<ShareLambda>()
            22 -> callbacks.getKoin().get<AdHost>()
            23 -> callbacks.getKoin().get<PulseLambda>()
            24 -> callbacks.getKoin().get<OutputCountryLambda>()
            25 -> callbacks.getKoin().get<InputLambda>()
            26 -> callbacks.getKoin().get<AdHost>()
            else -> callbacks.getKoin().get<BillingHost>()
        }
    }
}
