/*
 * Forwards performance samples and error reports to every collector in a shared set, held by one
 * lazily created instance. getInstance builds that instance on first call, checking again under a
 * class lock. The mCollectors field is public and filled from outside; until it is set, both
 * collect methods do nothing. Each collect method calls the collectors in the set's iteration
 * order and catches any Throwable.
 */
package com.taobao.android.dinamicx.monitor;

import androidx.annotation.NonNull;

import com.taobao.android.dinamicx.DXError;
import com.taobao.android.dinamicx.template.download.DXTemplateItem;

import java.util.Set;

public class RuntimeProfilingInfoCollector {
    public interface ICollector {
        void onCollectPerformanceInfo(int type, String type1, String expTag, String subType, DXTemplateItem templateItem, double duration);
        void onCollectErrorInfo(DXError dxError, boolean isStencil);
    }

    public Set<ICollector> mCollectors;

    public static RuntimeProfilingInfoCollector sInstance;

    @NonNull
    public static RuntimeProfilingInfoCollector getInstance() {
        if (sInstance == null) {
            synchronized (RuntimeProfilingInfoCollector.class) {
                if (sInstance == null) {
                    sInstance = new RuntimeProfilingInfoCollector();
                }
            }
        }
        return sInstance;
    }

    public void collectPerformanceInfo(int type, String type1, String expTag, String subType, DXTemplateItem templateItem, double duration) {
        // Read the field once so the loop works on one set even if mCollectors is replaced during
        // the call.
        Set<ICollector> collectors = mCollectors;
        if (collectors == null) {
            return;
        }

        for (ICollector iCollector : collectors) {
            try {
                iCollector.onCollectPerformanceInfo(type, type1, expTag, subType, templateItem, duration);
            } catch (Throwable e) {
                // a failing collector must not affect the others
            }
        }
    }

    public void collectErrorInfo(@NonNull DXError dxError, boolean hasProxy) {
        Set<ICollector> collectors = mCollectors;
        if (collectors == null) {
            return;
        }
        for (ICollector iCollector : collectors) {
            try {
                // The hasProxy flag reaches collectors as their isStencil parameter.
                iCollector.onCollectErrorInfo(dxError, hasProxy);
            } catch (Throwable e) {
                // a failing collector must not affect the others
            }
        }
    }
}
