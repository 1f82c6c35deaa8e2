/*
 * Adapts an RPC config to the RpcContext interface. The url, the enabled flag and the config
 * itself come straight from the config. The request submitter comes from
 * HttpClientFactory.getInstance with the application context reached through the held rpcService.
 */
package unnamed;

public final class RpcContextImpl
  implements RpcContext
{
  final com.alipay.android.phone.mrpc.core.o rpcService;
  final RpcConfig config;

  public RpcContextImpl(com.alipay.android.phone.mrpc.core.o rpcService, RpcConfig config)
  {
    this.rpcService = rpcService;
    this.config = config;
  }

  @Override
  public final String getUrl()
  {
    return this.config.url;
  }

  @Override
  public final RequestSubmitter getRequestSubmitter()
  {
    // Each call asks the factory again; nothing is cached here.
    return HttpClientFactory.getInstance(this.rpcService.a.getApplicationContext());
  }

  @Override
  public final RpcConfig getConfig()
  {
    return this.config;
  }

  @Override
  public final boolean isEnabled()
  {
    return this.config.enabled;
  }
}
