package unnamed;

/**
 * Settings of an RPC gateway.
 */
public class RpcConfig {
    public String url;
    public boolean enabled;
}
