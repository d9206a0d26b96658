/*
 * Lays out an AdBannerView in a plain Activity, with Koin providing this test's
 * PremiumBillingManager as the BillingHost. The tests check that a shown banner gets a loaded ad
 * view and drops it on detach, and that a premium user gets no child views at all.
 */
package ua.selleria.ui.ads

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.ViewGroup
import app.monetization.PremiumBillingManager
import billing.BillingHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdBannerViewTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val billing = PremiumBillingManager(activity)

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Koin is started before the banner is built, so any BillingHost resolved from then on is this
     * test's billing. Idling the main looper lets layout and the load run.
     */
    private fun laidOutBanner(): AdBannerView {
        startKoin { modules(module { single<BillingHost> { billing } }) }
        val banner = AdBannerView(activity, null)
        activity.setContentView(banner)
        shadowOf(Looper.getMainLooper()).idle()
        return banner
    }

    @Test
    fun bannerLoadsOnceSizedAndIsDestroyedOnDetach() {
        val banner = laidOutBanner()
        val adView = banner.adView
        assertNotNull(adView)
        assertEquals(1, adView!!.childCount) // the loaded banner
        (banner.parent as ViewGroup).removeView(banner)
        assertNull(banner.adView)
        assertEquals(0, adView.childCount)
    }

    @Test
    fun premiumGetsNoBanner() {
        // isPremium is set before the view exists, so the banner sees a premium user from the
        // start.
        billing.isPremium = true
        val banner = laidOutBanner()
        assertNull(banner.adView)
        assertEquals(0, banner.childCount)
    }
}
