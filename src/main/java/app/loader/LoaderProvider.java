package app.loader;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.LifecycleOwner;

import java.io.FileDescriptor;
import java.io.PrintWriter;

/**
 * 加载器提供者。
 *
 */
public abstract class LoaderProvider {

  /**
   * 通过 ViewModelStoreOwner 构建加载器提供者
   *
   * @param viewModelStoreOwner ViewModelStoreOwner 对象
   * @return 加载器提供者对象
   */
  public static <T extends LifecycleOwner & ViewModelStoreOwner> LoaderProvider forOwner(T viewModelStoreOwner) {
    // The same object must be both a LifecycleOwner and a ViewModelStoreOwner, since it also supplies the
    // view model store.
    return new ViewModelLoaderProvider(viewModelStoreOwner, viewModelStoreOwner.getViewModelStore());
  }

  @Deprecated
  abstract public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args);
}
