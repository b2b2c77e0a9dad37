package env;

import android.content.Context;

/**
 * Process-wide configuration that the app may fill at start-up; every field left null means
 * "use the default". Two access paths lead to the same objects:
 * {@code EnvHolder.env.config.settings.helperFactory} and
 * {@code EnvHolder.Holder.INSTANCE.config.systemEnvProvider} /
 * {@code EnvHolder.Holder.INSTANCE.env.context}. The fields hold Objects; readers cast them
 * (SystemEnvProvider, TwUtilHelperFactory, SystemEventOpt).
 */
public final class EnvHolder {

    /** The one environment; its fields are filled, never the object replaced. */
    public static final Env env = new Env();

    /** The same Config as {@code env.config}. */
    public final Config config = env.config;

    private EnvHolder() {
    }

    public static final class Holder {
        public static final EnvHolder INSTANCE = new EnvHolder();

        private Holder() {
        }
    }

    public static final class Env {
        /** The application context, or null until the app sets it. */
        public volatile Context context;

        public final Config config = new Config();

        private Env() {
        }
    }

    public static final class Config {
        /** A com.quamedex.bases.system.SystemEnvProvider, or null. */
        public volatile Object systemEnvProvider;

        public final Settings settings = new Settings();

        private Config() {
        }
    }

    public static final class Settings {
        /** An env.TwUtilHelperFactory, or null. */
        public volatile Object helperFactory;

        /** A com.quamedex.bases.system.tw.SystemEventOpt, or null. */
        public volatile Object eventOpt;

        private Settings() {
        }
    }
}
