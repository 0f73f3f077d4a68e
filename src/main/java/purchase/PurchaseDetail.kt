package purchase

import android.os.Parcelable
import com.google.firebase.firestore.ServerTimestamp as Timestamped
import app.core.StableMarker
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * A data class that represents a purchase detail.
 */
@Parcelize
data class PurchaseDetail	(


     val purchaseToken: String 	= "",
    val userId: String 			= "",
    val orderId: String 		= "",
    val productName: String 	= "",
	 @JvmField	val isActive: Boolean 		= false,
	@field:Timestamped val purchaseTime: Date 	= Date()
	
											):StableMarker(), Parcelable
{
	
}
