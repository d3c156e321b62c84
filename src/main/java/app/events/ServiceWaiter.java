/*
 * Service connection that releases a one-count latch when binding either delivers a binder or
 * reports a null binding. A caller can await connectedLatch and then read binder, which stays null
 * in the null-binding case. Disconnection neither releases the latch nor clears binder.
 */
package app.events;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.Objects;
import java.util.concurrent.CountDownLatch;

public final class ServiceWaiter implements ServiceConnection {
    public final CountDownLatch connectedLatch = new CountDownLatch(1);
    public IBinder binder;

    @Override
    public final void onNullBinding(ComponentName name) {
        Objects.requireNonNull(name, "name");
        this.connectedLatch.countDown();
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder serviceBinder) {
        Objects.requireNonNull(name, "name");
        Objects.requireNonNull(serviceBinder, "serviceBinder");
        // Storing binder before countDown lets a thread returning from await see it.
        this.binder = serviceBinder;
        this.connectedLatch.countDown();
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        Objects.requireNonNull(name, "name");
    }
}
