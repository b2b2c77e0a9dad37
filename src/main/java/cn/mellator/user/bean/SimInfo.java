/*
 * Holds the state of one SIM card: ICCID, slot, subscription id, card type, whether it is the
 * default data card and whether the internet card is on. transformJson turns the ICCID, slot and
 * default-data flag into the JSON form used for requests. Setters let the remaining fields be
 * filled in after construction.
 */
package cn.mellator.user.bean;

import org.json.JSONException;
import org.json.JSONObject;

import util.Logger;

public class SimInfo {

    private static final String TAG = "SimInfo";

    /**
     * isOpen: 是否开启互联网卡
     * isSimDefaultData: 默认流量卡
     */

    private String iccId;

    private int simSlotIndex;

    private boolean isSimDefaultData;

    private String cardType;

    private boolean isOpen;

    private int subscriptionId;

    /**
     * The constructor sets only these three fields, so cardType stays null, isOpen false and
     * subscriptionId 0 until their setters are called.
     */
    public SimInfo(String iccId, int simSlotIndex, boolean isSimDefaultData) {
        this.iccId = iccId;
        this.simSlotIndex = simSlotIndex;
        this.isSimDefaultData = isSimDefaultData;
    }

    public String getCardType() {
        return cardType;
    }

    public String getIccId() {
        return iccId;
    }

    public int getSimSlotIndex() {
        return simSlotIndex;
    }

    public int getSubscriptionId() {
        return subscriptionId;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public boolean isSimDefaultData() {
        return isSimDefaultData;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setIccId(String iccId) {
        this.iccId = iccId;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public void setSimDefaultData(boolean simDefaultData) {
        isSimDefaultData = simDefaultData;
    }

    public void setSimSlotIndex(int simSlotIndex) {
        this.simSlotIndex = simSlotIndex;
    }

    public void setSubscriptionId(int subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    @Override
    public String toString() {
        return "SimInfo{" +
                "iccId='" + iccId + '\'' +
                ", simSlotIndex='" + simSlotIndex + '\'' +
                ", isSimDefaultData='" + isSimDefaultData + '\'' +
                ", cardType='" + cardType + '\'' +
                ", isOpen='" + isOpen + '\'' +
                ", subscriptionId='" + subscriptionId + '\'' +
                '}';
    }

    /**
     * Only iccid, cardSlot and use are written, and use is inverted: the default data card gives 0
     * and any other card gives 1. On a JSONException the error is logged and null is returned, so
     * callers must check for null.
     */
    public JSONObject transformJson() {
        try {
            JSONObject simInfo = new JSONObject();
            simInfo.put("iccid", iccId);
            simInfo.put("cardSlot", simSlotIndex);
            simInfo.put("use", isSimDefaultData ? 0 : 1);
            return simInfo;
        } catch (JSONException e) {
            Logger.error(TAG, e, "transformJson");
        }
        return null;
    }
}
