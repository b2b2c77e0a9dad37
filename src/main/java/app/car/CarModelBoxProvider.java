package app.car;

import com.fvsm.module_mycar.manager.CarModelData;

import database.BoxStoreHolder;

import kotlin.jvm.functions.Function0;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import kotlin.jvm.internal.Lambda;

public final class CarModelBoxProvider extends Lambda implements Function0 {
  public static final CarModelBoxProvider INSTANCE = new CarModelBoxProvider();

  public Object invoke() {
    BoxStore boxStore;
    {
      {
        // The holder is read at call time, so it must already be initialised when the lazy box is
        // first requested.
        boxStore = BoxStoreHolder.boxStore;
      }
    }
    return boxStore.boxFor(CarModelData.class);
  }

  public CarModelBoxProvider() {
    super(0);
  }

  /**
   * The car-model box (the only box of the store) for Kotlin callers: boxFor<CarModelData>().
   * BoxStoreHolder.boxStore must be open.
   */
  @SuppressWarnings("unchecked")
  public static <T> Box<T> boxFor() {
    return (Box<T>) INSTANCE.invoke();
  }
}
