/*
 * Only stores the dz passed in, in the package-visible host field.
 */
package unnamed;

import com.google.android.gms.internal.dz;

public class HostHolder
{
	final dz host;

	public HostHolder(dz host)
	{
	    this.host = host;
	}
}
