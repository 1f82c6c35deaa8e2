package unnamed;

import java.util.Map;

/**
 * One RPC request, turned into the bytes sent to the gateway.
 */
public abstract class RpcRequest {
	protected Map<String, Object> attachments;

	public void setAttachments(Map<String, Object> attachments) {
		this.attachments = attachments;
	}

	public abstract byte[] toBytes();
}
