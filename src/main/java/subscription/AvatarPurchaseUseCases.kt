package subscription

import app.chat.checkIfPurchased
import app.chat.getPurchasedProductNames
import app.chat.savePurchase
import purchase.PurchaseDetail

/**
 * The premium-avatar purchase use cases under the names the avatar view model gives them; all go
 * through oneTimePurchases/{uid}/history.
 */
typealias SaveAvatarPurchaseUseCase = OneTimePurchaseArgs
typealias GetAvatarPurchasesUseCase = OneTimePurchaseStatusHolder
typealias CheckIfAvatarPurchasedUseCase = OneTimePurchaseHolder

operator fun OneTimePurchaseArgs.invoke(purchaseDetail: PurchaseDetail) = oneTimePurchaseRepository.savePurchase(purchaseDetail)

operator fun OneTimePurchaseStatusHolder.invoke() = oneTimePurchaseRepository.getPurchasedProductNames()

operator fun OneTimePurchaseHolder.invoke(productId: String) = oneTimePurchaseRepository.checkIfPurchased(productId)
