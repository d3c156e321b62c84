/*
 * Delivers a StatusResult by kind: kind 0 passes it to a single StatusResultCallback, and any
 * other kind hands it to every callback waiting under a string key in PendingRequests.
 */
package tasks;

import java.util.ArrayList;

import callbacks.StatusResultCallback;

import collections.KeyedMap;

import results.ResultCallback;

/**
 * Generic class for dispatching results.
 */
public final class ResultDispatcher implements ResultCallback {

    public final int kind;

    public final Object argument;
    public ResultDispatcher(int i, Object obj) {
        this.kind = i;
        this.argument = obj;
    }

    @Override
    public void onResult(Object obj) {
        switch(kind) {
            case 0 -> deliverResult((StatusResult) obj);
            default -> deliverResult((StatusResult) obj);
        }
    }

    public void deliverResult(StatusResult result) {
        switch(kind) {
            case 0 -> {
                // A null result becomes a StatusResult built from -3, so the callback always gets
                // an object.
                StatusResult delivered = result == null ? new StatusResult(-3) : result;
                StatusResultCallback callback = (StatusResultCallback) this.argument;
                callback.onStatusResult(delivered);
            }
            default -> {
                ArrayList list;
                final Object obj = PendingRequests.lock;
                // The key's list is taken and removed under PendingRequests.lock, so a later
                // delivery for the same key finds nothing and returns; the callbacks then run
                // after the lock is released.
                synchronized (obj) {
                    final KeyedMap pending = PendingRequests.pending;
                    final ArrayList callbacks = (ArrayList) pending.getOrDefault((String) this.argument, null);
                    if(callbacks == null) {
                        return;
                    }
                    pending.remove((String) this.argument);
                    list = callbacks;
                }
                for (int i = 0; i < list.size(); ++i) {
                    ((ResultCallback) list.get(i)).onResult(result);
                }
            }
        }

    }
}
