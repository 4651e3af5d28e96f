// Stand-in for kotlin's parameter check under its short name; kotlin-stdlib's Intrinsics does the work.
package c.y.c;

import kotlin.jvm.internal.Intrinsics;

public final class h_2 {
    public static void a(String parameterName) {
        Intrinsics.checkParameterIsNotNull(null, parameterName);
    }
}
