/*
 * Data access for car models kept in an ObjectBox box. The box is fetched lazily from
 * CarModelBoxProvider the first time getBox is called and reused after that. getAll runs a query
 * with no conditions, insert does a single put, and removeNonDefaultCars filters the result of
 * getAll and removes the matching entries one at a time. DefaultCarResult pairs a flag with an
 * optional model.
 */
package app.car;

import kotlin.LazyKt;

import com.fvsm.module_mycar.manager.CarModelData;

import kotlin.jvm.internal.Intrinsics;

import io.objectbox.Box;
import io.objectbox.query.Query;

import java.io.Serializable;
import java.util.List;

import kotlin.Lazy;

import app.log.GlobalLogger;

import kotlin.text.StringsKt;

public final class CarModelDao {
  /**
   * Immutable value pairing a has-default-car flag with a model that may be null. Equality
   * compares both fields.
   */
  public static final class DefaultCarResult implements Serializable {
    public boolean getHasDefaultCar() {
      return hasDefaultCar;
    }

    public CarModelData getCarModelData() {
      return carModelData;
    }

    public DefaultCarResult(boolean hasDefaultCar, CarModelData carModelData) {
      this.hasDefaultCar = hasDefaultCar;
      this.carModelData = carModelData;
    }

    private final boolean hasDefaultCar;

    private final CarModelData carModelData;

    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (!(obj instanceof DefaultCarResult)) {
        return false;
      }
      DefaultCarResult other = (DefaultCarResult) obj;
      if (this.hasDefaultCar != other.hasDefaultCar) {
        return false;
      }
      return Intrinsics.areEqual(this.carModelData, other.carModelData);
    }

    public int hashCode() {
      // The flag counts as 1 or 0 and a null model hashes to 0, so (true, null) gives 31 * 1 + 0 =
      // 31.
      int result = hasDefaultCar ? 1 : 0;
      result = 31 * result + (this.carModelData != null ? this.carModelData.hashCode(): 0);
      return result;
    }

    public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("DefaultCar(hasDefaultCar=");
      sb.append(this.hasDefaultCar);
      sb.append(", carModelData=");
      sb.append(this.carModelData);
      sb.append(')');
      return sb.toString();
    }
  }

  /**
   * Holds the box. The lookup in BoxStoreHolder runs on the first getValue, so that store must be
   * open by then.
   */
  public final Lazy boxStore = LazyKt.lazy(CarModelBoxProvider.INSTANCE);

  public final Box<CarModelData> getBox() {
    return (Box<CarModelData>) boxStore.getValue();
  }

  public List<CarModelData> getAll() {
    Query<CarModelData> query = getBox().query().build();
    List<CarModelData> result;
    try {
      result = query.find();
    } finally {
      // Closes the native query even when find throws, so each call releases the query it built.
      query.close();
    }
    Intrinsics.checkNotNullExpressionValue(result, "boxStore.query().build().find()");
    return result;
  }

  public boolean insert(CarModelData carModelData) {
    long ret;
    Box<CarModelData> box = getBox();
    // Box.put releases the writer even if the write or commit throws; the commit runs only after
    // the write succeeds.
    ret = box.put(carModelData);
    boolean insert = false;
    // A nonzero id returned by put counts as success. Both the car and the returned id are logged.
    if (ret != 0) insert = true;
    GlobalLogger.INSTANCE.debug("CarModelDao", "insert=" + carModelData + " ret=" + ret, new Object[0]);
    return insert;
  }

  public void removeNonDefaultCars() {
    // Keeps models whose modelId starts with "default" or whose oemId starts with "oemId",
    // matching case-sensitively. For example, ("default_x", "abc") stays and ("x", "y") is
    // removed. Each remove is its own box call over a list loaded once.
    for (CarModelData carModelData : getAll()) {
      // 既不是默认车型也不是 OEM 车型的，删除
      if (!StringsKt.startsWith(carModelData.getModelId(), "default", false) && !StringsKt.startsWith(carModelData.getOemId(), "oemId", false)) {
        getBox().remove(carModelData);
      }
    }
  }
}
