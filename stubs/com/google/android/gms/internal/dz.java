// Stand-in for a Google Play services button view (com.google.android.gms.internal.dz, not served): the fields and
// method that unnamed.ActionClickListener and unnamed.CheckableToggleButton use.
package com.google.android.gms.internal;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

public class dz extends FrameLayout {
    public interface IntentSource {
        Intent a();
    }

    public boolean a;
    public int b;
    public View e;
    public View f;
    public IntentSource i;

    public dz(Context context) {
        super(context);
    }

    public void b() {
    }
}
