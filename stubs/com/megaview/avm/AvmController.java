// Stand-in for the 360° renderer SDK (com.megaview.avm): car state shown in the view (doors, radar, plate, car model), kept in memory.
package com.megaview.avm;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AvmController {

    public static final AvmController INSTANCE = new AvmController();

    /** Imported car models: model name (file name without ".obj") to the .obj path. */
    private static final Map<String, String> sModels = new ConcurrentHashMap<>();
    private static volatile String sCurrentModel;
    private static volatile boolean[] sDoors = new boolean[4];
    private static volatile int[] sFrontRadar = new int[4];
    private static volatile int[] sBackRadar = new int[4];

    private AvmController() {
    }

    /** The view last selected with command 0, or -1 before any. */
    public int getCurrentView() {
        Integer view = AvmParamCache.Holder.params.get(AVM.CMD_VIEW);
        return view == null ? -1 : view;
    }

    public static void setDoorStatus(boolean fl, boolean fr, boolean bl, boolean br) {
        sDoors = new boolean[]{fl, fr, bl, br};
    }

    public static void setPlateVisible(boolean visible) {
        AvmOptions.setPlateShowEnabled(visible);
    }

    public static void setFrontRadar(int left, int centerLeft, int centerRight, int right) {
        sFrontRadar = new int[]{left, centerLeft, centerRight, right};
    }

    public static void setBackRadar(int left, int centerLeft, int centerRight, int right) {
        sBackRadar = new int[]{left, centerLeft, centerRight, right};
    }

    /** The radar values last drawn, {left, centre-left, centre-right, right}: what a run shows. */
    public static int[] getFrontRadar() {
        return sFrontRadar.clone();
    }

    public static int[] getBackRadar() {
        return sBackRadar.clone();
    }

    /** The model shown (the name last selected with mode 0), or null: what a run shows. */
    public static String getCurrentModel() {
        return sCurrentModel;
    }

    /**
     * mode 1: imports the .obj file at {@code pathOrName} under its file name without ".obj".
     * mode 0: shows the model imported under the name {@code pathOrName}.
     *
     * @return 1 on success, 0 when the file is not a readable .obj or the name was never imported
     */
    public static int setCarModel(String pathOrName, int mode) {
        if (pathOrName == null) {
            return 0;
        }
        if (mode == 1) {
            File file = new File(pathOrName);
            if (!file.isFile() || !file.canRead() || !file.getName().endsWith(".obj")) {
                return 0;
            }
            sModels.put(file.getName().substring(0, file.getName().length() - 4), file.getAbsolutePath());
            return 1;
        }
        if (mode == 0 && sModels.containsKey(pathOrName)) {
            sCurrentModel = pathOrName;
            return 1;
        }
        return 0;
    }
}
