/*
 * Contract for producing a device ID and checking whether one is acceptable.
 */
package app.device;

import java.io.IOException;

public interface IdStore {
    String create() throws IOException;

    boolean isValid(String id);
}
