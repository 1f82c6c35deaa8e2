/*
 * Sends the app's HTTP requests in two ways. postMultipart does a blocking multipart POST through
 * Commons HttpClient, with up to two attempts, and returns the body. The other three methods queue
 * Volley requests on the application's RequestQueue and return at once. Those results reach the
 * caller through listener objects: ResponseListener with a ResponseCallback for sendRequest,
 * SuccessListener and ErrorResponseListener with the DataManager for postRequest, and
 * ApiResponseListener and ApiErrorListener for getRequest. A single shared instance is created
 * lazily by getInstance.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.lanlelio.android.sixcity.LanlelioApp;
import com.lanlelio.android.sixcity.datacenter.DataManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;

import org.apache.commons.httpclient.DefaultHttpMethodRetryHandler;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.cookie.CookiePolicy;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.multipart.FilePart;
import org.apache.commons.httpclient.methods.multipart.MultipartRequestEntity;
import org.apache.commons.httpclient.methods.multipart.Part;
import org.apache.commons.httpclient.methods.multipart.StringPart;
import org.apache.commons.httpclient.params.HttpMethodParams;

public class RequestManager {

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static RequestManager instance;

    private static String tag = "RequestManager";

    /** The named host, or the server that the system property sixcity.server points at (runs and tests on this machine). */
    private static String host(String named) {
        return System.getProperty("sixcity.server", named);
    }

    public static RequestManager getInstance() {
        if (instance == null) {
            instance = new RequestManager();
        }
        return instance;
    }


    /**
     * 组装client
     */
    private HttpClient createHttpClient() {
        // A new client is built for each attempt, so no cookies or connections carry over between
        // attempts or calls.
        HttpClient client = new HttpClient();
        client.getParams().setCookiePolicy(CookiePolicy.BROWSER_COMPATIBILITY);
        // DefaultHttpMethodRetryHandler lets HttpClient itself retry a method up to three times on
        // recoverable I/O errors, inside each of postMultipart's own attempts.
        client.getParams().setParameter(HttpMethodParams.RETRY_HANDLER,
                new DefaultHttpMethodRetryHandler());
        // Connect and read time out after 15 seconds each.
        client.getHttpConnectionManager().getParams().setConnectionTimeout(15000);
        client.getHttpConnectionManager().getParams().setSoTimeout(15000);
        client.getParams().setContentCharset("utf-8");
        return client;
    }


    /**
     * 组装post
     */
    private PostMethod createPostMethod(String url) {
        PostMethod postMethod = new PostMethod(url);
        postMethod.getParams().setSoTimeout(15000);
        return postMethod;
    }

    /**
     * POST 上传数据
     */
    public String postMultipart(String url, Map<String, Object> post,
                                Map<String, File> imgFiles) throws IOException {
        url = host("http://api.shop.example/") + url;

        HttpClient client;
        PostMethod postMethod = null;
        Part[] parts;
        Logger.print("_POST 请求参数信息开始");
        Logger.print(url);
        Logger.print(post);
        Logger.print(imgFiles);
        Logger.print("_POST 请求参数信息结束");
        // Counts one part per form field plus one per file. Example: 2 fields and 1 file give an
        // array of 3 parts.
        int size = 0;
        if (post != null) {
            size += post.size();
        }

        if (imgFiles != null) {
            size += imgFiles.size();
        }

        parts = new Part[size];

        int retryTimes = 0;

        String responseContent = "";

        // size is reused from here on as the next free index in parts.
        size = 0;

        if (post != null) {
            for (String key : post.keySet()) {
                Object valueObj = post.get(key);
                // Each value is sent as UTF-8 text; a null value becomes the string "null" through
                // String.valueOf.
                parts[size] = new StringPart(key, String.valueOf(valueObj), "utf-8");
                size++;
            }
        }

        if (imgFiles != null) {
            for (String key : imgFiles.keySet()) {
                try {
                    // FilePart throws FileNotFoundException when the file is missing; it is
                    // rethrown, so the call fails before any network attempt.
                    parts[size] = new FilePart(key, imgFiles.get(key));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    throw e;
                }
                size++;
            }
        }

        // Allows two attempts. Example: the first attempt gets status 500, so retryTimes becomes 1
        // and the code waits 500 ms; if the second attempt also fails, retryTimes becomes 2 and
        // the exception is thrown to the caller.
        while (retryTimes < 2) {
            try {
                client = createHttpClient();
                postMethod = createPostMethod(url);
                postMethod.setRequestEntity(new MultipartRequestEntity(parts,
                        postMethod.getParams()));
                int statusCode = client.executeMethod(postMethod);
                // A status other than 200 is turned into an HttpException so that it goes through
                // the same retry path as I/O failures.
                if (statusCode != HttpStatus.SC_OK) {
                    throw new HttpException("请求URL:" + url + " 参数：" + post
                            + "失败,网络错误，响应码 statusCode = " + statusCode);
                } else if (statusCode == HttpStatus.SC_OK) {

                    Logger.debug(tag, "status OK");
                }
                // The body is read before the finally block releases the connection, because it
                // cannot be read after that.
                responseContent = postMethod.getResponseBodyAsString();
                postMethod.getResponseBody();
                postMethod.getResponseContentLength();
                Logger.print("return data =====>" + responseContent);

                // Leaves the loop on the first successful response.
                break;
            } catch (HttpException e) {
                retryTimes++;
                if (retryTimes >= 2) {
                    throw new HttpException("请求[" + url + "]失败,错误信息："
                            + e.getMessage());
                } else {
                    try {
                        // A fixed 500 ms pause before the second attempt; an interrupt only
                        // shortens the wait.
                        Thread.sleep(500);
                    } catch (InterruptedException e1) {
                    }
                }
            } catch (IOException e) {
                // 发生网络异常，重试
                retryTimes++;
                if (retryTimes >= 2) {
                    throw new IOException("请求[" + url + "]失败,错误信息："
                            + e.getMessage());
                } else {
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e1) {
                    }
                }
            } finally {
                // 释放连接
                postMethod.releaseConnection();
            }
        }

        return responseContent;

    }


    /**
     * 发送请求
     */
    public void sendRequest(String url, ResponseCallback responseCallback, String tag) {
        // The raw response body goes to the callback without JSON parsing; a failure only shows a
        // toast, and the callback is not called.
        ResponseListener listener = new ResponseListener(this, responseCallback, tag);
        ToastErrorListener errorListener = new ToastErrorListener(this);
        Logger.debug("Request Url===", url);
        // The URL is used as given, with no host prefix.
        StringRequest request = new UtfStringRequest(this, Request.Method.GET, url, listener, errorListener);
        // Max retries 0 means Volley sends each request once; the initial timeout passed is 0 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(0, 0, 1f));
        LanlelioApp.getInstance().getRequestQueue().add(request);
    }

    /**
     * POST请求
     */
    public void postRequest(String action, DataManager manager, Type type, Map<String, Object> params, String tag, String requestId) {
        // Uses the API host. The DataManager is told the outcome through SuccessListener or
        // ErrorResponseListener, which carry the same tag and requestId.
        String url = host("http://api.shop.example/") + action;
        SuccessListener listener = new SuccessListener(this, tag, type, manager, requestId);
        ErrorResponseListener errorListener = new ErrorResponseListener(this, manager, tag, requestId);
        ParamStringRequest request = new ParamStringRequest(this, Request.Method.POST, url, listener, errorListener, params, manager, tag);
        if (manager != null) {
            // Tagging by the manager's request key groups this manager's requests, so
            // RequestQueue.cancelAll with that key can cancel them together.
            request.setTag(manager.getRequestKey());
        }
        request.setRetryPolicy(new DefaultRetryPolicy(0, 0, 1f));
        LanlelioApp.getInstance().getRequestQueue().add(request);
    }

    /**
     * GET 请求
     *
     * @param type    返回 ResponseBase 的泛型类型
     */
    public void getRequest(String action, DataManager manager, Type type, String tag) {
        // GET requests go to a different default host than postRequest and postMultipart.
        String url = host("http://tb.catalog.example/") + action;
        ApiResponseListener listener = new ApiResponseListener(this, tag, type, manager);
        ApiErrorListener errorListener = new ApiErrorListener(this, manager, tag);
        UtfStringRequest request = new UtfStringRequest(this, Request.Method.GET, url, listener, errorListener);
        if (manager != null) {
            request.setTag(manager.getRequestKey());
        }
        request.setRetryPolicy(new DefaultRetryPolicy(0, 0, 1f));
        LanlelioApp.getInstance().getRequestQueue().add(request);
    }
}
