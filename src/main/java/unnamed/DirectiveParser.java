/*
 * Turns a DIGEST-MD5 challenge or response into a list of directives in the order they appear.
 * parse must run before directives() is read, because the iterator only walks what parse has
 * collected.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.harmony.javax.security.sasl.SaslException;

/**
 * Parses a DIGEST-MD5 challenge or response: comma-separated name=value directives, where a value
 * is a token or a quoted string with backslash escapes.
 */
class DirectiveParser {
	private final String text;
	private final List<SaslDirective> directives = new ArrayList<SaslDirective>();
	private int pos;

	DirectiveParser(byte[] buffer) {
		String s;
		try {
			// The constructor rethrows this as IllegalStateException; UTF-8 is a charset every
			// Java platform must support.
			s = new String(buffer, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
		text = s;
	}

	/**
	 * For the text realm="a\"b", qop=auth this yields (realm, a"b) and then (qop, auth). Commas
	 * with nothing between them are skipped, so ",,a=b" also parses.
	 */
	void parse() throws SaslException {
		while (true) {
			skipSpaces();
			if (pos >= text.length()) {
				return;
			}
			if (text.charAt(pos) == ',') {
				pos++;
				continue;
			}
			int start = pos;
			while (pos < text.length() && text.charAt(pos) != '=' && text.charAt(pos) != ',' && !Character.isWhitespace(text.charAt(pos))) {
				pos++;
			}
			String name = text.substring(start, pos);
			skipSpaces();
			// An empty name or a name not followed by '=' stops parsing with the offset where that
			// directive began.
			if (name.isEmpty() || pos >= text.length() || text.charAt(pos) != '=') {
				throw new SaslException("Directive without a value at " + start);
			}
			pos++;
			skipSpaces();
			String value;
			if (pos < text.length() && text.charAt(pos) == '"') {
				value = quoted();
			} else {
				int valueStart = pos;
				while (pos < text.length() && text.charAt(pos) != ',' && !Character.isWhitespace(text.charAt(pos))) {
					pos++;
				}
				value = text.substring(valueStart, pos);
			}
			// The start offset of the name is kept alongside each directive.
			directives.add(new SaslDirective(name, value, start));
			skipSpaces();
			// After a value only a comma or the end of the text may follow; "a=b c=d" fails here.
			if (pos < text.length() && text.charAt(pos) != ',') {
				throw new SaslException("Expected ',' at " + pos);
			}
		}
	}

	private String quoted() throws SaslException {
		StringBuilder value = new StringBuilder();
		pos++;
		while (pos < text.length()) {
			char c = text.charAt(pos++);
			if (c == '"') {
				return value.toString();
			}
			// A backslash as the last character is kept as is, and the loop then ends with the
			// unterminated-value error.
			if (c == '\\' && pos < text.length()) {
				c = text.charAt(pos++);
			}
			value.append(c);
		}
		throw new SaslException("Unterminated quoted value");
	}

	private void skipSpaces() {
		while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
			pos++;
		}
	}

	Iterator<SaslDirective> directives() {
		return directives.iterator();
	}
}
