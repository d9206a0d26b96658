package billing

/**
 * What the app resolves from Koin for its billing state; PremiumBillingManager is the one
 * implementation (users cast to it to read isPremium).
 */
interface BillingHost
