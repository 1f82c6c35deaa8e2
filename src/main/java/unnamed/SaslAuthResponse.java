package unnamed;

import java.util.Iterator;

import org.apache.harmony.javax.security.sasl.SaslException;

class SaslAuthResponse {
	
	private String responseAuth = null;
	
	SaslAuthResponse(byte[] buffer) {
		DirectiveParser parser = new DirectiveParser(buffer);
		try {
			parser.parse();
			parseDirectives(parser);
		} catch (SaslException e) {
			// A server that responds with malformed data must be considered a
			// failed auth.
		}
	}

	public String getResponseAuth() {
		return responseAuth;
	}
	
	/**
	 * Processes the parsed directives which came from the server.
	 */
	void parseDirectives(DirectiveParser parser) throws SaslException {
		Iterator<SaslDirective> iterator = parser.directives();
		while (iterator.hasNext()) {
			SaslDirective d = iterator.next();
			if (d.getName().equals("rspauth")) {
				responseAuth = d.getValue();
			}
		}
		if (responseAuth == null) {
			throw new SaslException("Missing response-auth directive.");
		}
	}
	
}
