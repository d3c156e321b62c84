/*
 * Runs one of several deferred tasks picked by kind, with target, first and second holding that
 * task's objects. Kind 2 calls a Callable on the thread running this task, then posts a kind 1
 * task to a Handler that hands the result to a ResultCallback; kind 3 finishes delivering a
 * network request's result; kind 4 steps a header fling each animation frame.
 */
package tasks;

import android.graphics.Typeface;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.util.concurrent.Callable;

import views.ViewHelpers;

import network.ErrorListener;
import network.NetworkRequest;
import network.RequestResult;
import network.RequestError;

import app.ui.DeferredAction;

import callbacks.TypefaceCallback;

import headers.FlingHeaderBehavior;

import holders.TypefaceCallbackHolder;

import overlays.AnchoredOverlay;

import results.ResultCallback;

/**
 * Generic task dispatcher.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object first;
    public final Object second;


    /**
     * Creates a task that delivers a request's result.
     * @param request the request whose result is delivered
     * @param response the result to be delivered
     * @param runnable the action run after the result has been delivered, may be null
     */
    public DispatchRunnable(NetworkRequest request, RequestResult response, DeferredAction runnable) {
        this.kind = 3;
        this.first = request;
        this.second = response;
        this.target = runnable;
    }

    /**
     * Argument order differs from field order: the first argument becomes target, and o and o2
     * become first and second.
     */
    public DispatchRunnable(Object first, Object o, Object o2, int i) {
        this.kind = i;
        this.target = first;
        this.first = o;
        this.second = o2;
    }

    @Override
    public void run() {
        switch(kind) {
            case 0 -> {
                // Kind 0: first is the holder and second the typeface; when the holder has no
                // callback, nothing happens.
                TypefaceCallbackHolder holder = (TypefaceCallbackHolder) this.first;
                Typeface typeface = (Typeface) this.second;
                TypefaceCallback callback = (TypefaceCallback) holder.callback;
                if (callback != null) {
                    callback.onTypefaceReady(typeface);
                }
            }
            case 1 -> {
                ((ResultCallback) this.first).onResult(this.second);
            }
            case 2 -> {
                Object obj = null;
                try {
                    // Any exception from the Callable is dropped, and the callback still gets a
                    // result of null.
                    obj = ((Callable) this.first).call();
                } catch (Exception ignored) {
                }
                // The posted task is kind 1 with this task as target, the callback as first and
                // the result as second, so the callback runs on the Handler's thread.
                ResultCallback callback = (ResultCallback) this.second;
                ((Handler) this.target).post(new DispatchRunnable(this, callback, obj, 1));
            }
            case 3 -> {
                ((NetworkRequest) this.first).markDelivered();

                // The request is marked delivered before either listener runs; a null error means
                // success, otherwise the error listener is read under the request's lock and
                // skipped when none is set.
                if (((RequestResult) this.second).error == null) {
                    ((NetworkRequest) this.first).deliverResponse(((RequestResult) this.second).result);
                } else {
                    NetworkRequest request = ((NetworkRequest) this.first);
                    RequestError error = ((RequestResult) this.second).error;

                    ErrorListener listener;
                    synchronized (request.lock) {
                        listener = request.errorListener;
                    }
                    if (listener != null) {
                        listener.onError(error);
                    }
                }

                // An intermediate result leaves the request open with a marker, while a final one
                // finishes it with "done"; the optional action in target runs last in both cases.
                if (((RequestResult) this.second).intermediate) {
                    ((NetworkRequest) this.first).addMarker("intermediate-response");
                } else {
                    ((NetworkRequest) this.first).finish("done");
                }

                Runnable runnable = (Runnable) this.target;
                if (runnable != null) {
                    runnable.run();
                }
            }
            case 4 -> {
                View header = (View) this.second;
                if(header != null) {
                    OverScroller scroller = ((FlingHeaderBehavior) this.target).scroller;
                    // Kind 4: target must be both a FlingHeaderBehavior and an
                    // AppBarLayout.BaseBehavior, and second must be an AppBarLayout; nothing
                    // happens when the header or scroller is null.
                    if(scroller != null) {
                        // fling still running
                        if(scroller.computeScrollOffset()) {
                            FlingHeaderBehavior scrollBehavior = ((FlingHeaderBehavior) this.target);
                            scrollBehavior.setHeaderOffset((CoordinatorLayout) this.first, header, scrollBehavior.scroller.getCurrY());
                            // Reposting this same task keeps the fling moving frame by frame until
                            // computeScrollOffset returns false.
                            ViewHelpers.postOnAnimation(header, this);
                        } else {
                            FlingHeaderBehavior scrollBehavior = ((FlingHeaderBehavior) this.target);
                            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.first;
                            AppBarLayout appBarLayout = (AppBarLayout) header;

                            AppBarLayout.BaseBehavior behavior = (AppBarLayout.BaseBehavior) scrollBehavior;
                            AppBarLayout abl = appBarLayout;
                            behavior.C(coordinatorLayout, abl);
                            if (abl.k) {
                                abl.d(abl.e(AppBarLayout.BaseBehavior.z(coordinatorLayout)));
                            }
                        }
                    }
                }
            }
            // Every other kind attaches the overlay in target to the View in first inside the
            // FrameLayout in second.
            default -> ((AnchoredOverlay) this.target).attachTo((View) this.first, (FrameLayout) this.second);
        }
    }
}
