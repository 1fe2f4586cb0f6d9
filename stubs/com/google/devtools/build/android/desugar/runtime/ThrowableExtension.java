// Stand-in for the desugar runtime (not served): Throwable helpers that old desugared code calls.
package com.google.devtools.build.android.desugar.runtime;

public final class ThrowableExtension {
    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }
}
