/*
 * Holds one tire sensor reading: pressure in three units, temperature in two, battery voltage,
 * alarm flags, tire location and the chosen units. It travels between components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order with the
 * same types.
 */
package com.quamedex.tpms.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TirePressureBean implements Parcelable {
    /**
     * Leaves every numeric field at 0 and every flag false.
     */
    public TirePressureBean() {
    }

    /*
     * kpa
     */
    public int kpa;

    /*
     * psi
     */
    public double psi = 0;

    /*
     * bar
     */
    public double bar = 0;

    /**
     * degree Celsius
     */
    public int temperatureCelsius;

    /*
     * degree Fahrenheit
     */
    public double temperatureFahrenheit = 0;
    public int batteryVoltage;
    public boolean airLeakage;
    public boolean batteryLow;
    public boolean signal;
    public int tireLocation;
    public boolean lowPressure;
    public boolean highPressure;
    public boolean highTemperature;
    public int temperatureUnit;
    public int pressureUnit;

    @Override
    public String toString() {
        // Meant for logging only; several labels differ from the field names, so a search by field
        // name will not find them.
        return "TirePressureBean{" +
                "kpa=" + kpa +
                ", psi=" + psi +
                ", bar=" + bar +
                ", temperature_C=" + temperatureCelsius +
                ", temperature_F=" + temperatureFahrenheit +
                ", batVal=" + batteryVoltage +
                ", airLeakage=" + airLeakage +
                ", batLow=" + batteryLow +
                ", signal=" + signal +
                ", locTire=" + tireLocation +
                ", lowPressure=" + lowPressure +
                ", isHighPressure=" + highPressure +
                ", highTemperature=" + highTemperature +
                ", temperatureUnit=" + temperatureUnit +
                ", pressureUnit=" + pressureUnit +
                '}';
    }

    @Override
    public int describeContents() {
        // Every field is a primitive, so there are no file descriptors to report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel stores no field names, so if this order or a type differs from the constructor's
        // reads, later fields are filled from bytes meant for other fields.
        dest.writeInt(this.kpa);
        dest.writeDouble(this.psi);
        dest.writeDouble(this.bar);
        dest.writeInt(this.temperatureCelsius);
        dest.writeDouble(this.temperatureFahrenheit);
        dest.writeInt(this.batteryVoltage);
        // Each boolean takes one byte, 1 or 0, and the constructor reads any nonzero byte back as
        // true.
        dest.writeByte((byte) (this.airLeakage ? 1 : 0));
        dest.writeByte((byte) (this.batteryLow ? 1 : 0));
        dest.writeByte((byte) (this.signal ? 1 : 0));
        dest.writeInt(this.tireLocation);
        dest.writeByte((byte) (this.lowPressure ? 1 : 0));
        dest.writeByte((byte) (this.highPressure ? 1 : 0));
        dest.writeByte((byte) (this.highTemperature ? 1 : 0));
        dest.writeInt(this.temperatureUnit);
        dest.writeInt(this.pressureUnit);
    }

    public TirePressureBean(Parcel in) {
        this.kpa = in.readInt();
        this.psi = in.readDouble();
        this.bar = in.readDouble();
        this.temperatureCelsius = in.readInt();
        this.temperatureFahrenheit = in.readDouble();
        this.batteryVoltage = in.readInt();
        this.airLeakage = in.readByte() != 0;
        this.batteryLow = in.readByte() != 0;
        this.signal = in.readByte() != 0;
        this.tireLocation = in.readInt();
        this.lowPressure = in.readByte() != 0;
        this.highPressure = in.readByte() != 0;
        this.highTemperature = in.readByte() != 0;
        this.temperatureUnit = in.readInt();
        this.pressureUnit = in.readInt();
    }

    /**
     * Parcelable code looks up this static field to rebuild beans; newArray returns an array of
     * the given size filled with nulls.
     */
    public static final Creator<TirePressureBean> CREATOR = new Creator<TirePressureBean>() {
        @Override
        public TirePressureBean createFromParcel(Parcel source) {
            return new TirePressureBean(source);
        }

        @Override
        public TirePressureBean[] newArray(int size) {
            return new TirePressureBean[size];
        }
    };
}
