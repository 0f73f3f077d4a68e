package app.firestore.flow;

import com.google.firebase.firestore.FirebaseFirestoreException;

import channels.BillingScope;
import channels.ChannelResult;

import store.DocumentData;
import store.EventListener;

public final class CollectionListener implements EventListener {

    public final BillingScope listenerTarget;

    public CollectionListener(BillingScope billingScope) {
        this.listenerTarget = billingScope;
    }

    @Override
    public void onEvent(Object value, FirebaseFirestoreException error) {
        DocumentData collectionSnapshot = (DocumentData) value;

        Object sendEventResult = null;
        boolean login = false;

        // An error closes the target with that error; a null collection without an error also
        // closes it, with no cause.
        if (error != null) {
            listenerTarget.close(error);
        } else if (collectionSnapshot != null) {
            sendEventResult = listenerTarget.trySend(collectionSnapshot);

            // A Failed send result only sets a local flag; the collection is not resent.
            if (sendEventResult instanceof ChannelResult.Failed) {
                login = true;
            }
        } else {
            listenerTarget.close(error);
        }
    }
}
