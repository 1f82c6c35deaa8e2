/*
 * Proxy handler that routes every call on the proxy to RpcClient.callRemote; methods lacking an
 * RpcOperation annotation, including equals, hashCode and toString, which Proxy also routes here,
 * make that call throw.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class RpcInvocationHandler implements InvocationHandler {

    protected RpcContext service;
    protected Class<?> serviceClass;
    protected RpcClient client;

    public RpcInvocationHandler(RpcContext service, Class<?> serviceClass,
            RpcClient client) {
        this.service = service;
        this.serviceClass = serviceClass;
        this.client = client;
    }



    @Override
    public final Object invoke(Object proxy, Method method, Object[] methodArgs) {
        return client.callRemote(method, methodArgs);
    }
}
