/*
 * Maps each board type to the model strings that identify it; setModels replaces the list for
 * every user of that constant.
 */
package cn.mellator.zt360.camera;

import java.util.Arrays;
import java.util.List;

public enum Device {

    T527("T527"),
    T5("QUAD-CORET50", "QUAD-CORE T507"),
    TS10("ums512_1h10_Natv"),
    TS7("sp7731e_1h10_native"),
    TS18("s9863a1h10_Natv"),
    T7("QUAD-COREt7p1"),
    TS10S("uis7862a_1h10_Natv"),
    TS8("SP9832A"),
    TQ919("trinket for arm64"),
    OTHER("other");

    private List<String> models;

    Device(String... models) {
        // Arrays.asList yields a fixed-size list backed by the varargs array, so add or remove
        // would throw.
        this.models = Arrays.asList(models);
    }

    public List<String> getModels() {
        return models;
    }

    public void setModels(List<String> models) {
        this.models = models;
    }

    Device() {
    }
}
