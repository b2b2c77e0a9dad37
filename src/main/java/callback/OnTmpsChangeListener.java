package callback;

import com.quamedex.tpms.bean.TirePressureBean;

import collection.IndexedCollection;
import state.TmpsAidlState;

/**
 * Tyre readings from the TPMS app, delivered by {@link client.TmpsClient}. Each new reading
 * calls the tyre's own method, then {@link #onChange} with all four tyres.
 */
public interface OnTmpsChangeListener {

    /** All four tyres (index 0..3, null until that tyre has reported). */
    void onChange(IndexedCollection<TirePressureBean> tires);

    void onTmpsAidlStateChange(TmpsAidlState tmpsAidlState);

    /** Front-left tyre. */
    void onTmpsOneChange(TirePressureBean bean);

    /** Front-right tyre. */
    void onTmpsTwoChange(TirePressureBean bean);

    /** Rear-left tyre. */
    void onTmpsThreeChange(TirePressureBean bean);

    /** Rear-right tyre. */
    void onTmpsFourChange(TirePressureBean bean);
}
