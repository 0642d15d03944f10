/*
 * Caches decoded bitmaps for Volley's ImageLoader in an LRU map keyed by URL. The capacity and
 * each entry's weight are both in kilobytes, so eviction compares like units.
 */
package in.refer247.refer.files;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

/**
 * The ImageLoader's memory cache: an eighth of the app's memory, counted in kilobytes.
 */
public class LruBitmapCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache {

    public LruBitmapCache() {
        super((int) (Runtime.getRuntime().maxMemory() / 1024 / 8));
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        // Row bytes times height is the pixel buffer size in bytes. Integer division rounds down,
        // so a bitmap under 1 KB weighs 0.
        return value.getRowBytes() * value.getHeight() / 1024;
    }

    @Override
    public Bitmap getBitmap(String url) {
        return get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        put(url, bitmap);
    }
}
