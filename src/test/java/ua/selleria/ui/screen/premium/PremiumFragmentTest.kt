/*
 * Opens the paywall by starting MainActivity with the openPremium extra, then drives its buy,
 * restore and close buttons using BillingClient's payForTest, ownForTest and resetForTest. Each
 * test reads the outcome from several places: PremiumBillingManager through Koin, the premium
 * preferences, toasts, the recorded analytics events, and whether the paywall fragment still
 * exists. find searches the whole fragment tree, including nested child managers, for the paywall
 * and the offer dialog. tearDown resets billing and stops Koin after each test.
 */
package ua.selleria.ui.screen.premium

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import java.time.Duration
import ua.selleria.ui.dialog.SpecialOfferDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.monetization.AdManager
import app.monetization.PremiumBillingManager
import com.android.billingclient.api.BillingClient
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import translator.voice.language.translate.speak.R
import ua.selleria.ui.screen.MainActivity

/** The paywall as the app opens it (MainActivity with "openPremium"), against the billing stand-in. */
@RunWith(RobolectricTestRunner::class)
class PremiumFragmentTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Clears events recorded by earlier tests, so the purchase test sees only its own.
        FirebaseAnalytics.getInstance(context).events.clear()
    }

    @After
    fun tearDown() {
        BillingClient.resetForTest()
        stopKoin()
    }

    /**
     * Returns after 300 rounds even if done never holds; the asserts that follow report the
     * failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (done()) return
            Thread.sleep(10)
        }
    }

    /**
     * Depth-first search: each fragment is checked before its children, and the first match in
     * that order is returned.
     */
    private fun <T : Fragment> find(type: Class<T>, fragments: List<Fragment>): T? {
        for (fragment in fragments) {
            (type.takeIf { it.isInstance(fragment) }?.cast(fragment) ?: find(type, fragment.childFragmentManager.fragments))?.let { return it }
        }
        return null
    }

    private fun paywall(activity: FragmentActivity) = find(PremiumFragment::class.java, activity.supportFragmentManager.fragments)

    private fun open(): FragmentActivity {
        val intent = Intent(context, MainActivity::class.java).putExtra("openPremium", true)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idleUntil { paywall(activity)?.view != null }
        return activity
    }

    private fun manager() = GlobalContext.get().get<PremiumBillingManager>()

    /**
     * Mode 0 is MODE_PRIVATE, and the flag reads false when it was never written.
     */
    private fun storedPremium() = context.getSharedPreferences("premium", 0).getBoolean("isPremium", false)

    @Test
    fun showsPriceAndAnUnpaidBuyLeavesPremiumOff() {
        val activity = open()
        val view = paywall(activity)!!.requireView()
        assertEquals("$9.99", view.findViewById<android.widget.TextView>(R.id.price_text)!!.text.toString())

        // With no payForTest call, the buy click must change nothing: premium stays off in memory
        // and in storage, no toast shows, and the paywall stays resumed.
        view.findViewById<View>(R.id.btn_buy)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(manager().isPremium)
        assertFalse(storedPremium())
        assertNull(ShadowToast.getLatestToast())
        assertTrue(paywall(activity)!!.isResumed)
    }

    @Test
    fun paidPurchaseStoresPremiumLogsItAndCloses() {
        BillingClient.payForTest(true)
        val activity = open()
        paywall(activity)!!.requireView().findViewById<View>(R.id.btn_buy)!!.performClick()
        idleUntil { ShadowToast.getLatestToast() != null }

        assertTrue(manager().isPremium)
        // The stored flag can lag behind the manager, so it gets its own wait.
        idleUntil { storedPremium() }
        assertTrue(storedPremium())
        assertEquals(context.getString(R.string.purchase_success), ShadowToast.getTextOfLatestToast())
        // Exactly one analytics event, paywall_ok, must be logged for the purchase.
        assertEquals(listOf("paywall_ok"), FirebaseAnalytics.getInstance(context).events.map { it.first })
        assertNull(paywall(activity))
    }

    @Test
    fun restoreGrantsOwnedPremiumDisablesBuyAndTurnsAdsOff() {
        BillingClient.ownForTest("premium")
        val activity = open()
        // The buy button is held before restoring, because the paywall closes afterwards; the held
        // view still shows the disabled state.
        val buy = paywall(activity)!!.requireView().findViewById<View>(R.id.btn_buy)!!
        paywall(activity)!!.requireView().findViewById<View>(R.id.btn_restore)!!.performClick()
        idleUntil { storedPremium() && paywall(activity) == null }

        assertTrue(manager().isPremium)
        assertFalse(buy.isEnabled)
        var loaded: Boolean? = null
        // The callback is read right after the request; false means no interstitial loads once
        // premium is on.
        GlobalContext.get().get<AdManager>().requestInterstitial { loaded = it }
        assertEquals(false, loaded)
    }

    @Test
    fun restoreWithoutAPurchaseSaysSo() {
        val activity = open()
        paywall(activity)!!.requireView().findViewById<View>(R.id.btn_restore)!!.performClick()
        idleUntil { ShadowToast.getLatestToast() != null }

        assertEquals(context.getString(R.string.premium_no_purchase), ShadowToast.getTextOfLatestToast())
        assertFalse(manager().isPremium)
    }

    @Test
    fun closeFromSplashLeavesWithoutAnAd() {
        val activity = open()
        paywall(activity)!!.requireView().findViewById<View>(R.id.btn_close)!!.performClick()
        idleUntil { paywall(activity) == null }

        assertNull(paywall(activity))
        // No dialog of any kind appears on leaving.
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun premiumUserLeavingGetsTheDiscountOffer() {
        val activity = open()
        // Setting premium before closing makes leaving show SpecialOfferDialog, and the test waits
        // until its footer is filled.
        manager().isPremium = true
        paywall(activity)!!.requireView().findViewById<View>(R.id.btn_close)!!.performClick()
        val offer = { find(SpecialOfferDialog::class.java, activity.supportFragmentManager.fragments) }
        idleUntil { offer()?.view?.findViewById<TextView>(R.id.text_footer)?.text?.isNotEmpty() == true }
        // The offer shows $4.99 against the paywall's $9.99, and buying from it ends with the
        // success toast.
        assertEquals("$4.99", offer()!!.requireView().findViewById<TextView>(R.id.text_footer)!!.text.toString())

        offer()!!.requireView().findViewById<View>(R.id.btn_buy)!!.performClick()
        idleUntil { ShadowToast.getLatestToast() != null }
        assertEquals(context.getString(R.string.purchase_success), ShadowToast.getTextOfLatestToast())
    }
}
