/*
 * Runs a remote call for a reflected interface method: it takes the operation name from the
 * RpcOperation annotation, serializes the arguments into a numbered request, sends it over the
 * AuthHolder's connection and decodes the reply into the method's generic return type. Results sit
 * in a per-thread slot, so callers on different threads never see each other's values.
 */
package unnamed;

import android.os.Looper;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class RpcClient {
	private static final ThreadLocal<Object> currentResult = new ThreadLocal<Object>();
	private static final ThreadLocal<Map<String, Object>> attachments = new ThreadLocal<Map<String, Object>>();
	private static final byte PROTOCOL_TYPE_SOCKET = 0x00;
	private byte mode = 0x00;

    private AuthHolder transport;
    private AtomicInteger counter;

    public RpcClient(AuthHolder requestor) {
    	this.transport = requestor;
        this.counter = new AtomicInteger();
    }

	public final Object callRemote(Method method, Object[] args) {
		// Calls from the main looper thread are refused with IllegalThreadStateException; threads
		// without a looper may call.
		if ((Looper.myLooper() != null
				&& Looper.myLooper() == Looper.getMainLooper())) {
			throw new IllegalThreadStateException("can't in main thread call rpc .");
		}
		RpcOperation anno = method.getAnnotation(RpcOperation.class);
		boolean hasSign = method.getAnnotation(RpcEncrypted.class) != null;
		Type returnType = method.getGenericReturnType();
		method.getAnnotations();

		// Clearing the result first means a void method returns null rather than an earlier call's
		// value.
		currentResult.set(null);
		attachments.set(null);
        if (anno == null) {
            throw new IllegalStateException("OperationType must be set.");
        }
        String operationType = anno.value();
		byte[] responseData = null;
        // Request ids start at 1 and are unique per client instance, even across threads.
        int requestId = counter.incrementAndGet();
		try {
			if (mode == PROTOCOL_TYPE_SOCKET) {
				byte[] requestData = null;
				RpcRequest request = new RpcRequestBuilder(requestId, operationType, args);
				if (attachments.get() != null) {
					request.setAttachments(attachments.get());
				}
				requestData = request.toBytes();
				responseData = (byte[]) new RpcRequestSender(transport.connection, method, requestId,
						operationType, requestData, hasSign).send();
				attachments.set(null);
				Object returnObj = new RpcResponseDecoder(returnType, responseData).decode();
				if (returnType != Void.TYPE) {
					currentResult.set(returnObj);
				}
			}
		} catch (com.alipay.android.phone.mrpc.core.c e) {
			e.a = operationType;
			throw e;
		}
		return currentResult.get();
	}

}
