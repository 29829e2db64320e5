package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network's load configuration and its builder.
 */
public final class LoadConfig {
    final AdListener listener;

    LoadConfig(AdListener listener) {
        this.listener = listener;
    }

    public static final class Builder {
        private AdListener listener;

        public Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig build() {
            return new LoadConfig(listener);
        }
    }
}
