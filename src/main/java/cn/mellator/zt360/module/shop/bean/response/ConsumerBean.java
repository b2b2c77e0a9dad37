/*
 * Gson model for a key-value configuration payload. Its nested KvDataBean holds two QR-code
 * entries and two contact-us entries. The JSON keys "Overseas-ContactUs" and "CN-ContactUs"
 * contain hyphens and cannot be Java field names, so @SerializedName maps them to camel-case
 * fields. Both classes define value equality, and hashCode is derived from the same fields as
 * equals.
 */
package cn.mellator.zt360.module.shop.bean.response;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class ConsumerBean {

    @SerializedName("kvData")
    private KvDataBean kvData;

    public KvDataBean getKvData() {
        return kvData;
    }

    public void setKvData(KvDataBean kvData) {
        this.kvData = kvData;
    }

    @Override
    public String toString() {
        return "ConsumerBean{" +
                "kvData=" + kvData +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ConsumerBean that = (ConsumerBean) o;
        return Objects.equals(kvData, that.kvData);
    }

    @Override
    public int hashCode() {
        // Uses the same single field as equals, so equal beans always produce equal hash codes. A
        // null kvData is hashed without error.
        return Objects.hash(kvData);
    }

    public static class KvDataBean {

        @SerializedName("salesqrcode")
        private String salesqrcode;
        @SerializedName("manualqrcode")
        private String manualqrcode;
        @SerializedName("Overseas-ContactUs")
        private String overseasContactUs;
        @SerializedName("CN-ContactUs")
        private String cnContactUs;

        public String getSalesqrcode() {
            return salesqrcode;
        }

        public void setSalesqrcode(String salesqrcode) {
            this.salesqrcode = salesqrcode;
        }

        public String getManualqrcode() {
            return manualqrcode;
        }

        public void setManualqrcode(String manualqrcode) {
            this.manualqrcode = manualqrcode;
        }

        public String getOverseasContactUs() {
            return overseasContactUs;
        }

        public void setOverseasContactUs(String overseasContactUs) {
            this.overseasContactUs = overseasContactUs;
        }

        public String getCnContactUs() {
            return cnContactUs;
        }

        public void setCnContactUs(String cnContactUs) {
            this.cnContactUs = cnContactUs;
        }

        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder("KvDataBean{");
            sb.append("salesqrcode='").append(salesqrcode).append('\'');
            sb.append(", manualqrcode='").append(manualqrcode).append('\'');
            sb.append(", overseasContactUs='").append(overseasContactUs).append('\'');
            sb.append(", cnContactUs='").append(cnContactUs).append('\'');
            sb.append('}');
            return sb.toString();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            KvDataBean that = (KvDataBean) o;
            return Objects.equals(salesqrcode, that.salesqrcode) && Objects.equals(manualqrcode, that.manualqrcode) && Objects.equals(overseasContactUs, that.overseasContactUs) && Objects.equals(cnContactUs, that.cnContactUs);
        }

        @Override
        public int hashCode() {
            // Hashes the same four fields that equals compares, in the same order.
            return Objects.hash(salesqrcode, manualqrcode, overseasContactUs, cnContactUs);
        }
    }
}
