/*
 * Base holding a configuration and business type, taken either from a config directly or from an
 * engine context's config.
 */
package com.taobao.android.dinamicx;

import androidx.annotation.NonNull;

public class DXBaseClass {
    public String bizType;
    public DXEngineConfig config;
    public DXEngineContext engineContext;

    public DXBaseClass(@NonNull DXEngineConfig engineConfig) {
        // A null config is replaced by a default one, so config is never null here.
        if (engineConfig == null) {
            this.config = new DXEngineConfig("default_bizType");
            this.bizType = this.config.bizType;
            return;
        }
        this.config = engineConfig;
        this.bizType = this.config.bizType;
    }

    public DXBaseClass(@NonNull DXEngineContext engineContext) {
        // A null context gets a default config and a new context around it; the config-only
        // constructor leaves engineContext null.
        if (engineContext == null) {
            this.config = new DXEngineConfig("default_bizType");
            this.bizType = this.config.bizType;
            this.engineContext = new DXEngineContext(this.config);
            return;
        }
        this.engineContext = engineContext;
        this.config = this.engineContext.getConfig();
        this.bizType = this.config.bizType;
    }

    public DXEngineConfig getConfig() {
        return this.config;
    }

    public String getBizType() {
        return this.bizType;
    }
}
