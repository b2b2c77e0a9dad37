package com.quamedex.bases.system;

/**
 * Lets the app replace the platform environment: SystemEnv asks the provider held in
 * EnvHolder's config on every call and falls back to SystemEnvProxy when it returns null.
 */
public interface SystemEnvProvider {

    /** @return the environment to use, or null for the default one */
    ISystemEnv getSystemEnv();
}
