/*
 * Pairs an RpcContext with an RpcClient that is built from this holder itself.
 */
package unnamed;

public final class AuthHolder {

	public RpcContext connection;
	
	public RpcClient helper;
	
	public AuthHolder(RpcContext connection) {
		this.connection = connection;
		this.helper = new RpcClient(this);
	}
}
