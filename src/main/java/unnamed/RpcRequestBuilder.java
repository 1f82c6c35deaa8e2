/*
 * Builds the UTF-8 form body of one call. The constructor fixes the id, operation and arguments,
 * setAttachments (from RpcRequest) may add extra pairs, and toBytes encodes all of them each time
 * it is called.
 */
package unnamed;

import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Encodes a request as a form: id, operationType and the arguments as a JSON array in
 * requestData, then each attachment.
 */
public class RpcRequestBuilder extends RpcRequest {
	private final int id;
	private final String operationType;
	private final Object[] args;

	public RpcRequestBuilder(int id, String operationType, Object[] args) {
		this.id = id;
		this.operationType = operationType;
		// A null argument list is sent as an empty JSON array, so requestData is always present:
		// id 7, type a.b and args {"x"} give id=7&operationType=a.b&requestData=%5B%22x%22%5D.
		this.args = args == null ? new Object[0] : args;
	}

	@Override
	public byte[] toBytes() {
		StringBuilder form = new StringBuilder();
		try {
			form.append("id=").append(id);
			form.append("&operationType=").append(URLEncoder.encode(operationType, "UTF-8"));
			form.append("&requestData=").append(URLEncoder.encode(new Gson().toJson(args), "UTF-8"));
			// Attachments are read when toBytes runs, so setAttachments must be called before it.
			// Values go through String.valueOf, so a null value is sent as the text null.
			if (attachments != null) {
				for (Map.Entry<String, Object> entry : attachments.entrySet()) {
					form.append('&').append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
							.append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
				}
			}
			return form.toString().getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			// UTF-8 support is required of every Java platform, so this branch only turns the
			// checked exception into an unchecked one.
			throw new IllegalStateException(e);
		}
	}
}
