/*
 * Keeps one lazily built Volley queue for the whole process and hands requests to it. The queue is
 * bound to the application context, so it holds no activity, and every URL passes through the
 * HurlStack rewriter before it connects.
 */
package core;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

/**
 * The app's one Volley request queue. The system property olicomaths.server (e.g.
 * http://127.0.0.1:8080) replaces scheme and host of every request's URL; unset, the URLs stand.
 */
public class RequestManager {
    private static RequestManager instance;
    private final RequestQueue requestQueue;

    private RequestManager(Context context) {
        // Read only once, when the single instance is built, so setting the property later does
        // not change the queue.
        String server = System.getProperty("olicomaths.server");
        requestQueue = Volley.newRequestQueue(context.getApplicationContext(), new HurlStack(
                url -> server == null ? url : url.replaceFirst("^https?://[^/]+", server)));
    }

    /**
     * Synchronized so two first callers cannot build two queues; the context passed on later calls
     * is ignored.
     */
    public static synchronized RequestManager getInstance(Context context) {
        if (instance == null) {
            instance = new RequestManager(context);
        }
        return instance;
    }

    public void add(Request<?> request) {
        requestQueue.add(request);
    }
}
