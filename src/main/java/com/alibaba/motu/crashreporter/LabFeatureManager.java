/*
 * Applies crash-reporter lab features chosen by Configuration flags, each defaulting to true when
 * unset. Construction may register a finalize-related exception ignore with the CatcherManager.
 * enable and disable turn JIT compilation off and back on.
 */
package com.alibaba.motu.crashreporter;

import android.content.Context;
import android.os.Build;

import com.alibaba.motu.crashreporter.ignores.FakeFinallzeExceptionIgnore;

public class LabFeatureManager {
    public Context mContext;
    public Configuration mConfiguration;
    public CatcherManager mCatcherManager;

    public LabFeatureManager(Context context, Configuration configuration, CatcherManager catcherManager) {
        this.mContext = context;
        this.mConfiguration = configuration;
        this.mCatcherManager = catcherManager;

        // Registered once per instance at construction, independent of enable or disable.
        if (mConfiguration.getBoolean("Configuration.enableFinalizeFake", true)) {
            this.mCatcherManager.addUncaughtExceptionIgnore(new FakeFinallzeExceptionIgnore());
        }
    }

    public void enable() {
        if (mConfiguration.getBoolean("Configuration.disableJitCompilation", true)) {
            // On Lollipop and above, enable and disable do nothing.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                Utils.VMRuntimeUtils.disableJitCompilation();
            }
        }
    }

    public void disable() {
        if (mConfiguration.getBoolean("Configuration.disableJitCompilation", true)) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                Utils.VMRuntimeUtils.startJitCompilation();
            }
        }
    }
}
