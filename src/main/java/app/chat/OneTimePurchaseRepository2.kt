package app.chat

/**
 * The type OneTimePurchaseRepository is reached under; its callers (the one-time purchase use-case
 * holders) call no member through it.
 */
interface OneTimePurchaseRepository2
