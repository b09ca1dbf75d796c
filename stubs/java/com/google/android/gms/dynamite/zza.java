// Stand-in for the Google Play services (dynamite) marker class that DynamiteModule$zzc's overloads
// take; Play services are not part of this build.
package com.google.android.gms.dynamite;

public final class zza {
}
