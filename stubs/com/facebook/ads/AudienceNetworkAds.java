package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Facebook Audience Network, which no registry serves: its ads fill from this
 * machine on the main thread; a test may set fill to false to have every load fail, or
 * initializes to false (and initialized back to false) to have initialization fail.
 */
public final class AudienceNetworkAds {
    public static boolean fill = true;
    public static boolean initializes = true;
    public static boolean initialized;

    static void answer(Ad ad, AdListener listener, Runnable loaded) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!fill) {
                listener.onError(ad, new AdError(1001, "No fill"));
                return;
            }
            loaded.run();
            listener.onAdLoaded(ad);
        });
    }

    public static boolean isInitialized(Context context) {
        return initialized;
    }

    public static InitSettingsBuilder buildInitSettings(Context context) {
        return new InitSettingsBuilder();
    }

    public interface InitListener {
        void onInitialized(InitResult result);
    }

    public static final class InitResult {
        private final boolean success;
        private final String message;

        InitResult(boolean success, String message) {
            this.success = success;
            this.message = message;
        }

        public boolean isSuccess() {
            return success;
        }

        public String getMessage() {
            return message;
        }
    }

    public static final class InitSettingsBuilder {
        private InitListener listener;

        public InitSettingsBuilder withInitListener(InitListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * The argument is ignored, unlike in the SDK.
         */
        public InitSettingsBuilder withMediationService(String mediationService) {
            return this;
        }

        /**
         * This calls the listener before returning, whereas the SDK initializes asynchronously.
         */
        public void initialize() {
            initialized = initializes;
            if (listener != null) {
                listener.onInitialized(new InitResult(initializes, initializes ? "Initialized" : "Initialization failed"));
            }
        }
    }
}
