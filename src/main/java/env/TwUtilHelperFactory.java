package env;

import com.quamedex.bases.system.tw.TwUtilHelper;

/**
 * Set in EnvHolder's settings to make TwUtilHelper.open() build a subclass (for example one with
 * extra open ids); null from create() keeps the plain helper.
 */
public interface TwUtilHelperFactory {

    TwUtilHelper create();
}
