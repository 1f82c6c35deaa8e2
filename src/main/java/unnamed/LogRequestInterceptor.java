/*
 * Apache HttpClient request interceptor that writes a text form of each outgoing URI request,
 * built by HttpHelper.getRequestLog, to the Android log, taking tag and level from the
 * HttpHelper's logInfo.
 */
package unnamed;

import java.io.IOException;

import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.protocol.HttpContext;

final class LogRequestInterceptor
    implements HttpRequestInterceptor
{
    final HttpHelper owner;
    private LogRequestInterceptor(HttpHelper httphelper)
    {
        this.owner=httphelper;
    }

    /**
     * The byte argument is ignored; this overload only delegates to the private constructor.
     */
    LogRequestInterceptor(HttpHelper httphelper, byte b)
    {
        this(httphelper);
    }


    @Override
    public final void process(HttpRequest httprequest, HttpContext httpcontext)
        throws IOException
    {
        // A null logInfo turns logging off; name serves as the log tag and count as the priority,
        // and isLoggable is checked before any text is built.
        NamedCount namedcount = owner.logInfo;
               
        if(namedcount != null && android.util.Log.isLoggable(namedcount.name, namedcount.count) && (httprequest instanceof HttpUriRequest))
        {
            HttpUriRequest httpurirequest = (HttpUriRequest)httprequest;
            String s = HttpHelper.getRequestLog(httpurirequest);
            android.util.Log.println(namedcount.count, namedcount.name, s);
        }
    }

}
