package ui.premium.purchase

import android.app.Activity
import android.os.Looper
import app.monetization.PremiumBillingManager
import billing.PurchaseStatus
import com.android.billingclient.api.BillingClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PremiumViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val scope = CoroutineScope(Dispatchers.Main.immediate)

    @After
    fun tearDown() {
        scope.cancel()
        BillingClient.resetForTest()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until done (work handed to Dispatchers.IO comes back through it). */
    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 200) {
            idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun priceShownAndUnpaidBuyEndsCancelledWithPremiumOff() {
        val manager = PremiumBillingManager(context)
        val vm = PremiumViewModel(manager)
        idle()
        assertEquals("$9.99", vm.priceText.value)
        val status = scope.async { vm.purchaseFlow.first() }
        vm.buyLifetime(Robolectric.buildActivity(Activity::class.java).setup().get())
        idle()
        assertEquals(PurchaseStatus.USER_CANCELLED, status.getCompleted())
        assertFalse(manager.isPremium)
        assertFalse(context.getSharedPreferences("premium", 0).getBoolean("isPremium", false))
    }

    @Test
    fun restoreGrantsOwnedPremium() {
        BillingClient.ownForTest("premium")
        val manager = PremiumBillingManager(context)
        val vm = PremiumViewModel(manager)
        val premium = scope.async { vm.premiumFlow.first() }
        vm.restore()
        idleUntil { premium.isCompleted }
        assertTrue(premium.getCompleted())
        assertTrue(manager.isPremium)
        assertTrue(PremiumBillingManager(context).isPremium)
    }

    @Test
    fun paidPurchaseIsAcknowledgedAndStored() {
        BillingClient.payForTest(true)
        val manager = PremiumBillingManager(context)
        val vm = PremiumViewModel(manager)
        idle()
        val status = scope.async { vm.purchaseFlow.first() }
        vm.buyLifetime(Robolectric.buildActivity(Activity::class.java).setup().get())
        idleUntil { status.isCompleted }
        assertEquals(PurchaseStatus.SUCCESS, status.getCompleted())
        assertTrue(manager.isPremium)
        assertTrue(context.getSharedPreferences("premium", 0).getBoolean("isPremium", false))
        val owned = scope.async { manager.hasActivePremium() }
        idleUntil { owned.isCompleted }
        assertTrue(owned.getCompleted())
    }
}
