/*
 * Turns a call's answer bytes into the declared return type. It parses them as UTF-8 JSON, checks
 * resultStatus, and then maps result with Gson.
 */
package unnamed;

import com.alipay.android.phone.mrpc.core.c;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;

/**
 * Decodes the gateway's JSON answer {"resultStatus":1000,"result":...} into the return type; any
 * other resultStatus comes out as c with the answer's memo.
 */
public class RpcResponseDecoder {
	private static final int SUCCESS = 1000;
	private final Type type;
	private final byte[] data;

	public RpcResponseDecoder(Type type, byte[] data) {
		this.type = type;
		this.data = data;
	}

	public Object decode() {
		JsonObject answer;
		try {
			answer = JsonParser.parseString(new String(data, "UTF-8")).getAsJsonObject();
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
		int status = answer.get("resultStatus").getAsInt();
		if (status != SUCCESS) {
			JsonElement memo = answer.get("memo");
			// memo is optional: without it, a failing status such as 1001 is thrown with a null
			// message.
			throw new c(status, memo == null ? null : memo.getAsString());
		}
		// A void method needs no value, so result is not read. Any other type, generic ones
		// included, goes to Gson.
		if (type == Void.TYPE) {
			return null;
		}
		return new Gson().fromJson(answer.get("result"), type);
	}
}
