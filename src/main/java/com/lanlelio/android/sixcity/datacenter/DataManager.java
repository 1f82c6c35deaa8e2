package com.lanlelio.android.sixcity.datacenter;

import android.content.Context;
import android.text.TextUtils;

import com.lanlelio.android.sixcity.datacenter.cachemanager.CacheManager;
import com.lanlelio.android.sixcity.model.ResponseBase;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import unnamed.RequestManager;
import unnamed.ResponseCallback;

/**
 * Sends requests for one caller, identified by requestKey, and hands every result to
 * listener.onResult. It also counts the requests still in flight for that key.
 */
public class DataManager implements Serializable {

    private String requestKey;
    private Context context;
    private ResponseCallback listener;
    /**
     * Static, so all instances share it. Instances built with the same requestKey share one
     * counter.
     */
    public static Map<String, Integer> pendingCounts = new HashMap<>();

    public DataManager(Context context, ResponseCallback listener, String requestKey) {
        this.context = context;
        this.listener = listener;
        this.requestKey = requestKey;
        // Constructing a manager resets its key's count to 0, whatever an earlier instance with
        // that key had counted.
        pendingCounts.put(requestKey, 0);
    }

    public Context getContext() {
        return context;
    }

    public String getRequestKey() {
        return requestKey;
    }

    /**
     * True only when the key is registered and the count is back to 0. dispatchRequest raises the
     * count and finishRequest lowers it.
     */
    public boolean isIdle() {
        return pendingCounts.containsKey(requestKey)
                && pendingCounts.get(requestKey) == 0;
    }

    /**
     * Post request
     *
     * @param url    URL
     * @param params Parameters
     * @param type   Data type
     */
    public void request(String url, Map<String, Object> params, Type type) {
        // No cache key is given, so this always goes to the network. The url doubles as the tag.
        requestCached(url, params, type, null, 0);
    }

    /**
     * Get request
     *
     * @param url URL
     * @param tag Request ID
     */
    public void requestWithTag(String url, Type type, String tag) {
        dispatchRequest(url, null, tag, type, null, 0, 0);
    }

    /**
     * Request cache
     *
     * @param url      URL
     * @param params   Parameters
     * @param type     Data type
     * @param cacheKey Cache key
     */
    public void requestCached(String url, Map<String, Object> params, Type type, String cacheKey, long validCacheTime) {
        // The url is used as the tag, so onResult receives the url as its name. validCacheTime is
        // in milliseconds; for example, 60000 keeps a cached result usable for one minute.
        dispatchRequest(url, params, url, type, cacheKey, validCacheTime, 1);
    }

    /**
     * Post request with ID
     *
     * @param url    URL
     * @param params Parameter
     * @param tag    Request ID
     * @param type   Data type
     */
    public void requestWithName(String url, Map<String, Object> params, String tag, Type type) {
        dispatchRequest(url, params, tag, type, null, 0, 1);
    }

    /**
     * Dispatch request according to the cache time
     *
     * @param url             URL
     * @param params          Parameters
     * @param tag             Request ID
     * @param type            Data type
     * @param cacheKey        Cache key
     * @param validCacheTime  Valid time of cache in milliseconds
     * @param requestProtocol Type of request [0 Get, 1 Post]
     */
    public void dispatchRequest(String url, Map<String, Object> params, String tag, Type type, String cacheKey, long validCacheTime, int requestProtocol) {
        Object result = null;
        // Check cache
        if (!TextUtils.isEmpty(cacheKey)) {
            result = CacheManager.getInstance().loadCache(cacheKey, validCacheTime);
        }

        // Count before sending so isIdle reports busy until finishRequest runs.
        if (result == null) {
            int count = pendingCounts.get(requestKey);
            count++;
            pendingCounts.put(requestKey, count);
            switch (requestProtocol) {
                case 0: // Get
                    RequestManager.getInstance().getRequest(url, this, type, tag);
                    break;

                case 1: // Post
                    // POST always sends a non-null map, even when the caller passes none.
                    if (params == null) params = new HashMap<>();
                    RequestManager.getInstance().postRequest(url, this, type, params, tag, cacheKey);
                    break;

                default:
                    break;
            }
        } else {
            // A cache hit is delivered at once and leaves the count untouched. The cached object
            // must be a ResponseBase for this cast.
            notifyListener((ResponseBase) result, tag);
        }
    }

    /**
     * Request finish operation
     *
     * @param baseData Request result
     * @param name     Request ID
     */
    public void finishRequest(ResponseBase baseData, String name, String cacheKey) {
        // Each network request sent by dispatchRequest is balanced by one call here.
        int count = pendingCounts.get(requestKey);
        count--;

        pendingCounts.put(requestKey, count);
        // Only successful responses are cached, so a failure never replaces a stored result. The
        // cache is written before the listener is notified.
        if (!TextUtils.isEmpty(cacheKey) && baseData != null && baseData.isSuccess()) {
            CacheManager.getInstance().saveCache(baseData, cacheKey);
        }

        //notify listener
        if (listener != null && baseData != null) {
            listener.onResult(baseData, name);
        }
    }

    private void notifyListener(ResponseBase baseData, String name) {
        if (listener != null && baseData != null) {
            listener.onResult(baseData, name);
        }
    }
}
