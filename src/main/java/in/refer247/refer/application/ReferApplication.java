/*
 * Keeps one Volley request queue and one image loader for the whole process, each created on first
 * use, and stores itself in a static field during onCreate so getInstance returns it afterwards.
 * Requests are tagged before queuing so cancelPendingRequests can drop them by that tag; anything
 * queued without a tag, or with an empty one, shares TAG, the class's simple name.
 */
package in.refer247.refer.application;

import android.app.Application;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.crashlytics.android.Crashlytics;
import com.facebook.FacebookSdk;

import in.refer247.refer.files.LruBitmapCache;

public class ReferApplication extends Application {

    public static final String TAG = ReferApplication.class.getSimpleName();
    private RequestQueue requestQueue;
    private ImageLoader imageLoader;

    /** An Instance of the Current Application. The instance is created on app start-up from {@link ReferApplication#onCreate} */
    private static ReferApplication instance;

    /**
     * @return an instance of current application
     */
    public static ReferApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Crashlytics.start(this);
        instance = this;
        FacebookSdk.sdkInitialize(getApplicationContext());
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        return requestQueue;
    }

    public ImageLoader getImageLoader() {
        // Called only so requestQueue exists first, since the loader below reads the field
        // directly.
        getRequestQueue();
        if (imageLoader == null)
            imageLoader = new ImageLoader(this.requestQueue, new LruBitmapCache());
        return imageLoader;
    }

    public <T> void addToRequestQueue(Request<T> request, String tag) {
        request.setTag(!TextUtils.isEmpty(tag) ? tag : TAG);
        getRequestQueue().add(request);
    }

    public <T> void addToRequestQueue(Request<T> request) {
        request.setTag(TAG);
        getRequestQueue().add(request);
    }

    /**
     * Cancels all pending requests in the queue that carry the given tag
     */
    public void cancelPendingRequests(Object tag) {
        // If the queue was never created, nothing was ever queued, so there is nothing to cancel
        // and no queue is made.
        if (requestQueue != null)
            requestQueue.cancelAll(tag);
    }

}
