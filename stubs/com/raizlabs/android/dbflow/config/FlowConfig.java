// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow.config.FlowConfig): the settings FlowManager starts with.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

/**
 * Holds only the context; DBFlow's config also carries database holders, per-database settings and
 * an open-on-init option.
 */
public final class FlowConfig {
    private final Context context;

    private FlowConfig(Builder builder) {
        this.context = builder.context;
    }

    public Context getContext() {
        return context;
    }

    public static class Builder {
        final Context context;

        public Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public FlowConfig build() {
            return new FlowConfig(this);
        }
    }
}
