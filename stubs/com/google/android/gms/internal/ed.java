// Stand-in for a Google Play services record (com.google.android.gms.internal.ed, not served): 55 values under
// ids 1 to 56 (no 35) and the set of ids present, parcelled by unnamed.LargeRecordCreator through its creator a_3.
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Set;

import unnamed.LargeRecordCreator;

public class ed implements Parcelable {
    public static final Parcelable.Creator<ed> a_3 = new LargeRecordCreator();
    private final Set<Integer> ids;
    private final int v1;
    private final ed v2;
    private final ArrayList<String> v3;
    private final ed v4;
    private final String v5;
    private final String v6;
    private final String v7;
    private final ArrayList<ed> v8;
    private final int v9;
    private final ArrayList<ed> v10;
    private final ed v11;
    private final ArrayList<ed> v12;
    private final String v13;
    private final String v14;
    private final ed v15;
    private final String v16;
    private final String v17;
    private final String v18;
    private final ArrayList<ed> v19;
    private final String v20;
    private final String v21;
    private final String v22;
    private final String v23;
    private final String v24;
    private final String v25;
    private final String v26;
    private final String v27;
    private final String v28;
    private final ed v29;
    private final String v30;
    private final String v31;
    private final String v32;
    private final String v33;
    private final ed v34;
    private final double v36;
    private final ed v37;
    private final double v38;
    private final String v39;
    private final ed v40;
    private final ArrayList<ed> v41;
    private final String v42;
    private final String v43;
    private final String v44;
    private final String v45;
    private final ed v46;
    private final String v47;
    private final String v48;
    private final String v49;
    private final ed v50;
    private final String v51;
    private final String v52;
    private final String v53;
    private final String v54;
    private final String v55;
    private final String v56;

    public ed(Set<Integer> ids, int v1, ed v2, ArrayList<String> v3, ed v4, String v5, String v6, String v7, ArrayList<ed> v8, int v9, ArrayList<ed> v10, ed v11, ArrayList<ed> v12, String v13, String v14, ed v15, String v16, String v17, String v18, ArrayList<ed> v19, String v20, String v21, String v22, String v23, String v24, String v25, String v26, String v27, String v28, ed v29, String v30, String v31, String v32, String v33, ed v34, double v36, ed v37, double v38, String v39, ed v40, ArrayList<ed> v41, String v42, String v43, String v44, String v45, ed v46, String v47, String v48, String v49, ed v50, String v51, String v52, String v53, String v54, String v55, String v56) {
        this.ids = ids;
        this.v1 = v1;
        this.v2 = v2;
        this.v3 = v3;
        this.v4 = v4;
        this.v5 = v5;
        this.v6 = v6;
        this.v7 = v7;
        this.v8 = v8;
        this.v9 = v9;
        this.v10 = v10;
        this.v11 = v11;
        this.v12 = v12;
        this.v13 = v13;
        this.v14 = v14;
        this.v15 = v15;
        this.v16 = v16;
        this.v17 = v17;
        this.v18 = v18;
        this.v19 = v19;
        this.v20 = v20;
        this.v21 = v21;
        this.v22 = v22;
        this.v23 = v23;
        this.v24 = v24;
        this.v25 = v25;
        this.v26 = v26;
        this.v27 = v27;
        this.v28 = v28;
        this.v29 = v29;
        this.v30 = v30;
        this.v31 = v31;
        this.v32 = v32;
        this.v33 = v33;
        this.v34 = v34;
        this.v36 = v36;
        this.v37 = v37;
        this.v38 = v38;
        this.v39 = v39;
        this.v40 = v40;
        this.v41 = v41;
        this.v42 = v42;
        this.v43 = v43;
        this.v44 = v44;
        this.v45 = v45;
        this.v46 = v46;
        this.v47 = v47;
        this.v48 = v48;
        this.v49 = v49;
        this.v50 = v50;
        this.v51 = v51;
        this.v52 = v52;
        this.v53 = v53;
        this.v54 = v54;
        this.v55 = v55;
        this.v56 = v56;
    }

    public Set<Integer> e() { return ids; }
    public int f() { return v1; }
    public ed g() { return v2; }
    public ArrayList<String> h() { return v3; }
    public ed i() { return v4; }
    public String j() { return v5; }
    public String k() { return v6; }
    public String l() { return v7; }
    public ArrayList<ed> m() { return v8; }
    public int n() { return v9; }
    public ArrayList<ed> o() { return v10; }
    public ed p() { return v11; }
    public ArrayList<ed> q() { return v12; }
    public String r() { return v13; }
    public String s() { return v14; }
    public ed t() { return v15; }
    public String u() { return v16; }
    public String v() { return v17; }
    public String w() { return v18; }
    public ArrayList<ed> x() { return v19; }
    public String y() { return v20; }
    public String z() { return v21; }
    public String A() { return v22; }
    public String B() { return v23; }
    public String C() { return v24; }
    public String D() { return v25; }
    public String E() { return v26; }
    public String F() { return v27; }
    public String G() { return v28; }
    public ed H() { return v29; }
    public String I() { return v30; }
    public String J() { return v31; }
    public String K() { return v32; }
    public String L() { return v33; }
    public ed M() { return v34; }
    public double N() { return v36; }
    public ed O() { return v37; }
    public double P() { return v38; }
    public String Q() { return v39; }
    public ed R() { return v40; }
    public ArrayList<ed> S() { return v41; }
    public String T() { return v42; }
    public String U() { return v43; }
    public String V() { return v44; }
    public String W() { return v45; }
    public ed X() { return v46; }
    public String Y() { return v47; }
    public String Z() { return v48; }
    public String aa() { return v49; }
    public ed ab() { return v50; }
    public String ac() { return v51; }
    public String ad() { return v52; }
    public String ae() { return v53; }
    public String af() { return v54; }
    public String ag() { return v55; }
    public String ah() { return v56; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        LargeRecordCreator.saveToParcel(this, out, flags);
    }
}
