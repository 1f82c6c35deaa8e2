/*
 * Holds one name/value pair parsed from a SASL server message, together with its position; only
 * name and value have getters.
 */
package unnamed;

/**
 * A parsed auth directive.
 */
class SaslDirective {

	private String name;
	private String value;
	private int position;

	SaslDirective(String name, String value, int position) {
		this.name = name;
		this.value = value;
		this.position = position;
	}

	String getValue() {
		return value;
	}

	String getName() {
		return name;
	}

}
