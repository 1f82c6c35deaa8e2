package unnamed;

/**
 * What an RPC call needs: the gateway url, its settings and the submitter that sends requests.
 */
public interface RpcContext {
    String getUrl();

    RequestSubmitter getRequestSubmitter();

    RpcConfig getConfig();

    boolean isEnabled();
}
