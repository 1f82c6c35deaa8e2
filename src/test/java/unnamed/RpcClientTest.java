/*
 * Runs one RPC call end to end. A Calculator interface annotated with an operation name becomes a
 * dynamic proxy backed by RpcInvocationHandler. Its call is sent to a local GatewayServer, where
 * demo.sum adds the two arguments, and the decoded answer must be 42. The call is made from a
 * single-thread executor rather than the test thread. The gateway is stopped in finally, so its
 * server shuts down even when the assertion fails.
 */
package unnamed;

import static org.junit.Assert.*;

import com.alipay.android.phone.mrpc.core.GatewayServer;
import com.alipay.android.phone.mrpc.core.o;

import java.lang.reflect.Proxy;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RpcClientTest {
    public interface Calculator {
        @RpcOperation("demo.sum")
        int sum(int a, int b);
    }

    @Test
    public void callThroughProxyReachesGatewayAndDecodesAnswer() throws Exception {
        GatewayServer gateway = new GatewayServer();
        try {
            // args is the requestData JSON array in call order, so sum(2, 40) reads 2 and 40 and
            // returns 42.
            gateway.register("demo.sum", args -> args.get(0).getAsInt() + args.get(1).getAsInt());
            RpcConfig config = new RpcConfig();
            config.url = gateway.url();
            // config.url points the context at the local gateway, and the invocation handler is
            // given the helper kept by AuthHolder.
            RpcContextImpl context = new RpcContextImpl(new o(RuntimeEnvironment.getApplication()), config);
            AuthHolder holder = new AuthHolder(context);
            Calculator calculator = (Calculator) Proxy.newProxyInstance(Calculator.class.getClassLoader(),
                    new Class<?>[] {Calculator.class}, new RpcInvocationHandler(context, Calculator.class, holder.helper));
            int sum = Executors.newSingleThreadExecutor().submit(() -> calculator.sum(2, 40)).get();
            assertEquals(42, sum);
        } finally {
            gateway.stop();
        }
    }
}
