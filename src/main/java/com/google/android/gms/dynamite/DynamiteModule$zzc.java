/*
 * Checked exception carrying a message and an optional cause; each overload taking a zza argument
 * delegates to the matching constructor without it.
 */
package com.google.android.gms.dynamite;

import com.google.android.gms.dynamite.zza;

public final class DynamiteModule$zzc extends Exception {
    public DynamiteModule$zzc(String str) {
        super(str);
    }

    // The extra parameter is unused; it only selects this overload.
    public DynamiteModule$zzc(String str, zza marker) {
        this(str);
    }

    /**
     * Keeps the underlying failure so callers can read it back through getCause().
     */
    public DynamiteModule$zzc(String str, Throwable th) {
        super(str, th);
    }

    public DynamiteModule$zzc(String str, Throwable th, zza marker) {
        this(str, th);
    }
}
