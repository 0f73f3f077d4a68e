package app.firestore.flow;

import com.google.firebase.firestore.FirebaseFirestoreException;

import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.QuerySnapshot;

import kotlinx.coroutines.channels.ProducerScope;

public final class DocumentListener implements EventListener<QuerySnapshot> {

    public final ProducerScope<QuerySnapshot> listenerTarget;

    public DocumentListener(ProducerScope<QuerySnapshot> billingScope) {
        listenerTarget = billingScope;
    }

    @Override
    public void onEvent(QuerySnapshot value, FirebaseFirestoreException error) {
        QuerySnapshot docSnapshot = value;
        Object sendEventResult = null;
        boolean login = false;

        // An error closes the target with that error; a null snapshot without an error also closes
        // it, with no cause.
        if (error != null) {
            listenerTarget.close(error);
        }
        else if (docSnapshot != null) {
            // As the first commit's trySend (which Java can't name), a target already closed (its collector
            // gone before the listener is removed) is a failed send: offer would throw its close cause.
            try {
                sendEventResult = listenerTarget.offer(docSnapshot);
            } catch (Throwable closeCause) {
                sendEventResult = Boolean.FALSE;
            }

            // A Failed send result only sets a local flag; the snapshot is not resent.
            if (Boolean.FALSE.equals(sendEventResult)) {
                login = true;
            }
        }
        else {
            listenerTarget.close(error);
        }
    }
}
