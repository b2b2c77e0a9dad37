/*
 * Obtains a persistent device ID, or builds an HTTP request, depending on which constructor was
 * used. With an id, key is the name of the file under external storage and request is the
 * shared-store key. getOrCreateId then reads the shared store first and the file second, generates
 * an ID through the subclass when both are empty, and writes the ID back to whichever store lacked
 * it. With no arguments, request is an HttpRequest, which setUrl, setDebug and build configure and
 * return.
 */
package app.device;

import android.os.Environment;
import android.text.TextUtils;


import com.quamedex.bases.system.SystemEnv;

import kotlin.jvm.internal.Intrinsics;
import http.HttpHeaders;
import http.HttpRequest;

import env.EnvHolder;

import http.OkHttps;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.Objects;

import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;

import lifecycle.AppContextHolder;
import util.SharedStore;

import kotlin.text.Charsets;

public abstract class DeviceIdProvider {

  /**
   * For example, the id "unique-id" gives the file name "unique-id" and the shared-store key
   * "variety-forever-dataunique-id".
   */
  public DeviceIdProvider(String id) {
    this.key = id;
    this.request = "variety-forever-data" + id;
  }

  // 请求头表，或者 ID 文件名
  public Object key;

  // 请求对象，或者 ID 在共享存储中的键
  public Object request;
  
  /**
   * key stays null here, so build adds headers only if a Map is assigned to key.
   */
  public DeviceIdProvider() {
    request = new HttpRequest();
  }

  public abstract String generateId() throws IOException;

  public abstract boolean isValid(String id);
  
  /**
   * Only valid after the no-argument constructor, because it casts request to HttpRequest. It
   * returns that same object after merging headers.
   */
  public HttpRequest build() {
    if (TextUtils.isEmpty(((HttpRequest) request).url)) {
      throw new IllegalArgumentException("url must be not empty.");
    }
    Map headers = (Map) this.key;
    if (headers != null) {
      HttpRequest request = (HttpRequest) this.request;
      HttpHeaders headers_ = request.headers;
      if (headers_ == null) {
        headers_ = new HttpHeaders();
        request.headers = headers_;
      }
      // Creates the headers container first if the request had none.
      headers_.addAll(headers);
    }
    Objects.requireNonNull((HttpRequest) request);
    OkHttps.init(EnvHolder.Holder.INSTANCE.env.context);
    return (HttpRequest) request;
  }

  public DeviceIdProvider setDebug(boolean debug) {
    ((HttpRequest) request).debug = debug;
    return this;
  }

  /**
   * Returns null when StorageAccess.canUse is false. Otherwise the path is <external
   * storage>/.stealth/variety/<key>, e.g. .../.stealth/variety/unique-id.
   */
  public File getStorageFile() {
    File file;
    if (StorageAccess.canUse(AppContextHolder.getContext())) {
      String separator = File.separator;
      StringBuilder sb = new StringBuilder();
      File s_ = Environment.getExternalStorageDirectory();
      Intrinsics.checkNotNullExpressionValue(s_, "Environment.getExternalStorageDirectory()");
      sb.append(s_.getAbsolutePath());
      sb.append(separator);
      sb.append(".stealth");
      sb.append(separator);
      sb.append("variety");
      sb.append(separator);
      file = new File(sb.toString(), (String) this.key);
    } else {
      file = null;
    }
    return file;
  }

  /**
   * On a TopWay system, IdStoreChain.SystemIdStore supplies the ID and neither the shared store
   * nor the file is touched.
   */
  public String getOrCreateId() {
    try {
      if (SystemEnv.isTopWaySystem()) {
        final IdStore store;
        if (SystemEnv.isTopWaySystem()) {
          store = new IdStoreChain.SystemIdStore();
        } else {
          store = new IdStoreChain.FallbackIdStore();
        }
        return store.create();
      }
      String id = SharedStore.getString(AppContextHolder.getContext(), (String) this.request, "");
      boolean isSystemNeedRegenerate;
      boolean isShareStoreNeedRegenerate;
      if (id == null || id.length() == 0) {
        // 共享存储中没有，尝试从外部存储文件读取
        File file = getStorageFile();
        if (file != null) {
          if (file.exists()) {
            Charset charset = Charsets.UTF_8;
            FileInputStream stream = new FileInputStream(file);
            InputStreamReader reader = new InputStreamReader(stream, charset);
            try {
              id = TextStreamsKt.readText(reader);
            } catch (Throwable e) {
              try {
                throw e;
              } finally {
                CloseableKt.closeFinally(reader, e);
              }
            }
            // Closes the reader on the success path. The catch path above closes it and attaches
            // any close error to the original one.
            CloseableKt.closeFinally(reader, null);
            isSystemNeedRegenerate = false;
          } else {
            isSystemNeedRegenerate = true;
          }
        } else {
          isSystemNeedRegenerate = true;
        }
        // The ID was missing from the shared store, so it must be written there whether or not the
        // file supplied it.
        isShareStoreNeedRegenerate = true;
      } else {
        File file = getStorageFile();
        if (file != null) {
          file.exists();
        }
        isShareStoreNeedRegenerate = false;
        // The ID came from the shared store, so the file is rewritten on every such call.
        isSystemNeedRegenerate = true;
      }

      final boolean needShareStoreWiteOut;
      final boolean needSystemStoreWriteOut;

      // If the file is absent or empty, a new ID is generated. It is persisted to both stores only
      // when isValid accepts it, and it is returned either way.
      if (id == null || id.length() == 0) {
        id = generateId();
        Intrinsics.checkNotNull(id);
        final boolean valid = isValid(id);
        needShareStoreWiteOut = valid;
        needSystemStoreWriteOut = valid;
      } else {
        needShareStoreWiteOut = isShareStoreNeedRegenerate;
        needSystemStoreWriteOut = isSystemNeedRegenerate;
      }

      if (needShareStoreWiteOut) {
        SharedStore.putString(AppContextHolder.getContext(), (String) this.request, id);
      }
      // The write creates missing directories and the file, then overwrites the whole content with
      // the ID in UTF-8.
      if (needSystemStoreWriteOut) {
        File file = getStorageFile();
        if (file != null) {
          final String text = id;
          Intrinsics.checkNotNull(text);
          if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
          }
          if (!file.exists()) {
            file.createNewFile();
          }
          byte[] bytes = text.getBytes(Charsets.UTF_8);
          FileOutputStream stream = new FileOutputStream(file);
          try {
            stream.write(bytes);
          } catch (Throwable e) {
            try {
              throw e;
            } finally {
              CloseableKt.closeFinally(stream, e);
            }
          }
          CloseableKt.closeFinally(stream, null);
        }
      }

      Intrinsics.checkNotNull(id);
      return id;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public DeviceIdProvider setUrl(String url) {
    ((HttpRequest) this.request).url = url;
    return this;
  }

  // 不经声明地重新抛出受检异常
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // T is inferred as RuntimeException at the call site, so no throws clause is needed. The
    // return type only lets callers write throw sneakyThrow(e); it never returns.
    throw (T) thrown;
  }
}
