package app.firestore.flow;

import com.google.firebase.firestore.FirebaseFirestoreException;

import channels.BillingScope;
import channels.ChannelResult;

import store.EventListener;
import store.QuerySnapshot;

public final class DocumentListener implements EventListener {

    public final BillingScope listenerTarget;

    public DocumentListener(BillingScope billingScope) {
        listenerTarget = billingScope;
    }

    @Override
    public void onEvent(Object value, FirebaseFirestoreException error) {
        QuerySnapshot docSnapshot = (QuerySnapshot) value;
        Object sendEventResult = null;
        boolean login = false;

        // An error closes the target with that error; a null snapshot without an error also closes
        // it, with no cause.
        if (error != null) {
            listenerTarget.close(error);
        }
        else if (docSnapshot != null) {
            sendEventResult = listenerTarget.trySend(docSnapshot);

            // A Failed send result only sets a local flag; the snapshot is not resent.
            if (sendEventResult instanceof ChannelResult.Failed) {
                login = true;
            }
        }
        else {
            listenerTarget.close(error);
        }
    }
}
