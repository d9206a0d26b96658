package billing

/** How a purchase flow ended. */
enum class PurchaseStatus { SUCCESS, ERROR, USER_CANCELLED }
