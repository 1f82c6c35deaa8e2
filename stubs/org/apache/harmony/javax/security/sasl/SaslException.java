// Stand-in for Apache Harmony's repackaged SASL exception (org.apache.harmony.javax.security.sasl.SaslException, not served).
package org.apache.harmony.javax.security.sasl;

import java.io.IOException;

public class SaslException extends IOException {
    public SaslException(String detail) {
        super(detail);
    }
}
