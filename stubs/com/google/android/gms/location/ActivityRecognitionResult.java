// Stand-in for Google Play services' ActivityRecognitionResult (not served): the fields unnamed.ActivityRecognitionResultCreator fills.
package com.google.android.gms.location;

import java.util.List;

public class ActivityRecognitionResult {
    public int b;
    public List<DetectedActivity> c;
    public long d;
    public long e;
}
