/*
 * Starts Koin for the whole process from the registry's modules plus the three preset modules. It
 * then initializes the mobile ads SDK with the ad manager's context unless the billing settings
 * report premium.
 */
package ua.selleria

import android.app.Application
import app.di.PresetSpecs
import app.modules.ModuleRegistry
import app.monetization.AdManager
import app.monetization.PremiumBillingManager
import com.google.android.gms.ads.MobileAds
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class App : Application() {

    override fun onCreate() {
        super.onCreate()

        val appModules = ModuleRegistry.MODULES +
            arrayOf(PresetSpecs.dataModule, PresetSpecs.viewModelModule, PresetSpecs.repositoryModule)

        val koinApplication = startKoin {
            androidContext(this@App)
            modules(*appModules)
        }

        // Initialize AdMob only if not premium
        val adHost = koinApplication.koin.get<AdManager>()
        // The cast requires the ad manager's settings to be a PremiumBillingManager; any other
        // type throws during startup.
        if (!(adHost.settings as PremiumBillingManager).isPremium) {
            MobileAds.initialize(adHost.context)
        }
    }
}
