/*
 * Posts the encoded body as a form, with Operation-Type and Id headers plus Signed: true for
 * signed calls. It then blocks the calling thread on the submitter's future until the answer
 * arrives. Only status 200 yields the answer's bytes; anything else throws.
 */
package unnamed;

import com.alipay.android.phone.mrpc.core.c;

import java.lang.reflect.Method;
import java.util.concurrent.ExecutionException;

/**
 * Sends one encoded request to the gateway through the context's submitter and returns the
 * answer's bytes. Transport failures and HTTP errors come out as the unchecked c.
 */
public class RpcRequestSender {
	private final RpcContext context;
	private final Method method;
	private final int id;
	private final String operationType;
	private final byte[] data;
	private final boolean signed;

	public RpcRequestSender(RpcContext context, Method method, int id, String operationType, byte[] data, boolean signed) {
		this.context = context;
		this.method = method;
		this.id = id;
		this.operationType = operationType;
		this.data = data;
		this.signed = signed;
	}

	public Object send() {
		HttpUrlRequest request = new HttpUrlRequest(context.getUrl(), data, "application/x-www-form-urlencoded; charset=utf-8");
		request.addHeader("Operation-Type", operationType);
		request.addHeader("Id", String.valueOf(id));
		if (signed) {
			request.addHeader("Signed", "true");
		}
		ApiResponse response;
		try {
			response = context.getRequestSubmitter().submit(request).get();
		} catch (InterruptedException e) {
			// Restores the interrupt flag before throwing, so code further up can still see that
			// the thread was interrupted.
			Thread.currentThread().interrupt();
			throw new c(2, "interrupted: " + method.getName());
		} catch (ExecutionException e) {
			// Both transport failures use status 2; the message is the wrapped cause's text, or
			// null when there is no cause.
			throw new c(2, String.valueOf(e.getCause()));
		}
		// Any status other than 200, other 2xx codes included, throws with that code: 404 gives
		// the message http status 404.
		if (response.getStatusCode() != 200) {
			throw new c(response.getStatusCode(), "http status " + response.getStatusCode());
		}
		return response.getData();
	}
}
