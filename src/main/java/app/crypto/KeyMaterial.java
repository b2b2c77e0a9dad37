package app.crypto;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The three decimal numbers CommonUtils.getDerivedKey derives the app key from (base^exponent mod
 * modulus). They are not kept in the source: a release build supplies them in the class-path
 * resource app/crypto/key-material.properties (keys base, exponent, modulus). Without it they are
 * null and getDerivedKey fails.
 */
public final class KeyMaterial {

    public static final String base;
    public static final String exponent;
    public static final String modulus;

    static {
        Properties properties = new Properties();
        try (InputStream in = KeyMaterial.class.getResourceAsStream("key-material.properties")) {
            if (in != null) {
                properties.load(in);
            }
        } catch (IOException ignored) {
            // left empty: the numbers stay null
        }
        base = properties.getProperty("base");
        exponent = properties.getProperty("exponent");
        modulus = properties.getProperty("modulus");
    }

    private KeyMaterial() {
    }
}
