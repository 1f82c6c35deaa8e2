/*
 * Tells Apache HttpClient whether to resend a failed request: only a missing server response, or a
 * socket or SSL error whose message contains "Broken pipe", qualifies.
 */
package unnamed;

import java.io.IOException;
import java.net.SocketException;

import javax.net.ssl.SSLException;

import org.apache.http.NoHttpResponseException;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.protocol.HttpContext;

public class BrokenPipeRetryHandler implements HttpRequestRetryHandler {
    static final String TAG = BrokenPipeRetryHandler.class.getSimpleName();
    
    /**
     * With executionCount 1 or 2 a matching exception returns true; from 3 on it returns false, so
     * a request gets at most three attempts.
     */
    @Override
    public boolean retryRequest(IOException exception, int executionCount, HttpContext context) {
        // Stays false for other exception types and for null messages.
        boolean retry = false;
        
        //Do not retry if over max retry count
        if (executionCount >= 3) {
            // stop retry
        } else if (exception instanceof NoHttpResponseException) {
            //Server dropped connection, retry
            retry = true;
        } else if((exception instanceof SocketException || exception instanceof SSLException)  && 
                exception.getMessage()!=null && exception.getMessage().contains("Broken pipe")) {
            //java.net.SocketException or javax.net.ssl.SSLException: Broken pipe, retry
            retry = true;
        }
        
        return retry;
    }

}
