package app.firestore.flow;

import com.google.firebase.firestore.FirebaseFirestoreException;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;

import kotlinx.coroutines.channels.ProducerScope;

public final class CollectionListener implements EventListener<DocumentSnapshot> {

    public final ProducerScope<DocumentSnapshot> listenerTarget;

    public CollectionListener(ProducerScope<DocumentSnapshot> billingScope) {
        this.listenerTarget = billingScope;
    }

    @Override
    public void onEvent(DocumentSnapshot value, FirebaseFirestoreException error) {
        DocumentSnapshot collectionSnapshot = value;

        Object sendEventResult = null;
        boolean login = false;

        // An error closes the target with that error; a null collection without an error also
        // closes it, with no cause.
        if (error != null) {
            listenerTarget.close(error);
        } else if (collectionSnapshot != null) {
            // As the first commit's trySend (which Java can't name), a target already closed (its collector
            // gone before the listener is removed) is a failed send: offer would throw its close cause.
            try {
                sendEventResult = listenerTarget.offer(collectionSnapshot);
            } catch (Throwable closeCause) {
                sendEventResult = Boolean.FALSE;
            }

            // A Failed send result only sets a local flag; the collection is not resent.
            if (Boolean.FALSE.equals(sendEventResult)) {
                login = true;
            }
        } else {
            listenerTarget.close(error);
        }
    }
}
