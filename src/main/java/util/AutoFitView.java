package util;

/**
 * A view that AutoFitManager scales. A square view keeps its proportions: its heights are scaled
 * with the width ratio.
 */
public interface AutoFitView {
    boolean isSquare();

    boolean getEnabledAutoFit();
}
