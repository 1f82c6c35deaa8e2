/*
 * Checks that SaslAuthResponse takes the quoted rspauth value out of the response text, and gives
 * null when that directive is absent or its closing quote is missing.
 */
package unnamed;

import static org.junit.Assert.*;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class SaslAuthResponseTest {
    @Test
    public void responseAuthIsTakenFromRspauth() {
        assertEquals("ea40f60335c427b5527b84dbabcdfffd",
                new SaslAuthResponse("qop=auth, rspauth=\"ea40f60335c427b5527b84dbabcdfffd\"".getBytes(StandardCharsets.UTF_8)).getResponseAuth());
        assertNull(new SaslAuthResponse("qop=auth".getBytes(StandardCharsets.UTF_8)).getResponseAuth());
        assertNull(new SaslAuthResponse("rspauth=\"unterminated".getBytes(StandardCharsets.UTF_8)).getResponseAuth());
    }
}
