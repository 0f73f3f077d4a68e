/*
 * Builds the purchase avatar dialog route by encoding the avatar with the shared avatar serializer
 * and passing it after "/" to RouteBuilder.build; the result is fixed at construction.
 */
package destinations;

import jp.nornevik.slo.common.models.Avatar;
import post.navigation.types.AvatarSerializer;
import routing.RouteBuilder;
import com.ramcosta.composedestinations.spec.Direction;

/**
 * purchase_avatar_dialog_screen へのルート。
 */
public final class PurchaseAvatarDialogRoute implements Direction {
    public final String url;

    public PurchaseAvatarDialogRoute(Avatar avatar) {
        PurchaseAvatarDialogScreenDestination destination = PurchaseAvatarDialogScreenDestination.INSTANCE;
        destination = PurchaseAvatarDialogScreenDestination.INSTANCE;
        // The avatar goes into the route only in this encoded form, so the receiving screen must
        // decode it with the matching serializer.
        String encodeAvatar = AvatarSerializer.INSTANCE.encodeAvatar(avatar);
        String route = RouteBuilder.build("purchase_avatar_dialog_screen", "/", encodeAvatar);
        this.url = route;
    }

    @Override
    public final String getRoute() {
        return this.url;
    }
}
