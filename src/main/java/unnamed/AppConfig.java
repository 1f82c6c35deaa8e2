/*
 * Holds process-wide mutable static flags, a retry counter and a token.
 */
package unnamed;

public class AppConfig {

	public static boolean debugMode = false;
	public static boolean logEnabled = true;

	public static int retryCount = 0;

	public static String token;
	
}
