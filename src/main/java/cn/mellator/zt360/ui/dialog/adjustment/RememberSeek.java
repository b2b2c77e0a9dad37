/*
 * Remembers adjustment values across drags and restarts. A process-wide map keyed by each node's
 * seek path holds the last value set in this process, and onStopTrackingTouch also persists that
 * value, either as a system property named by writeNode or by overwriting the seek file. The
 * companion's setting() copies saved seek-file values back into the device nodes, and
 * readSettingWithTS returns a node's saved value, with a default when none exists.
 */
package cn.mellator.zt360.ui.dialog.adjustment;

import android.os.SystemProperties;

import com.blankj.utilcode.util.PermissionUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

import app.log.GlobalLogger;

import app.util.CommonUtils;

import kotlin.io.CloseableKt;

public final class RememberSeek {
   public static final Companion Companion = new Companion();
   private static final String sTag = "RememberSeek";
   /**
    * Static, so every RememberSeek instance and readByMemory share it; it holds values only for
    * the life of the process.
    */
   private static final HashMap<String, String> progressMap = new HashMap<>();
   private final String path;
   private FileWriter writer;

   public RememberSeek(String path) {
      this.path = path;
   }

   public final void onStopTrackingTouch(IAdjustmentNode node, String progress) throws IOException {
      // Recorded before persisting, so readByMemory sees the value even if the file write below
      // throws.
      progressMap.put(node.seekNode(), progress);
      if (node.useNodeToPersis()) {
         String writeNote = node.writeNode();
         if (writeNote != null) {
            SystemProperties.set(writeNote, progress);
         }
      } else {
         // path is the file given at construction (the listener passes the node's seekNode);
         // FileWriter without append replaces earlier content, so the file holds only the latest
         // value.
         FileWriter fileWriter = new FileWriter(new File(this.path));
         this.writer = fileWriter;
         try {
            fileWriter.write(progress);
            FileWriter currentWriter = this.writer;
            if (currentWriter != null) {
               currentWriter.flush();
            }
         } finally {
            // The field is cleared before closing, so it never refers to a closed writer.
            FileWriter currentWriter = this.writer;
            this.writer = null;
            if (currentWriter != null) {
               currentWriter.close();
            }
         }
      }
   }

   public static final class Companion {
      private Companion() {
      }

      /**
       * Any read failure is rethrown to the caller (unchecked) after the finally runs.
       */
      private final String readSetting(IAdjustmentNode node) {
         String value;
         try {
            BufferedSource source = Okio.buffer(Okio.source(new File(node.seekNode())));
            Throwable cause = null;

            try {
               value = source.readUtf8();
            } catch (Throwable e) {
               cause = e;
               throw e;
            } finally {
               // Closes the source; if reading failed, a close failure is attached to that error
               // instead of replacing it.
               CloseableKt.closeFinally(source, cause);
            }
         } catch (IOException e) {
            throw new RuntimeException(e);
         }

         return value;
      }

      private final void writeSetting(IAdjustmentNode node, String lastValue) {
         // File-persisted nodes get the saved text written into the device node;
         // property-persisted nodes get it set as a system property.
         if (!node.useNodeToPersis()) {
            String writeNote = node.writeNode();
            if (writeNote != null) {
               try {
                  BufferedSink sink = Okio.buffer(Okio.sink(new File(writeNote)));
                  Throwable cause = null;

                  try {
                     sink.writeUtf8(lastValue);
                     sink.flush();
                  } catch (Throwable e) {
                     cause = e;
                     throw e;
                  } finally {
                     CloseableKt.closeFinally(sink, cause);
                  }
               } catch (IOException e) {
                  throw new RuntimeException(e);
               }
            } else {
               Object[] args = new Object[0];
               GlobalLogger.INSTANCE.info(RememberSeek.sTag, "node.writeNode is empty", args);
            }
         } else {
            String writeNote = node.writeNode();
            if (writeNote != null) {
               com.quamedex.bases.system.SystemProperties.INSTANCE.set(writeNote, lastValue);
            }
         }
      }

      private final void setting(IAdjustmentNode node) {
         // Only file-persisted nodes are restored here; a missing seek file means nothing was
         // saved, so the node is left as it is.
         if (!node.useNodeToPersis()) {
            if (!(new File(node.seekNode())).exists()) {
               String message = "node.seekNode=" + node.seekNode();
               Object[] args = new Object[0];
               GlobalLogger.INSTANCE.info(RememberSeek.sTag, message, args);
               return;
            }

            String lastValue = this.readSetting(node);
            this.writeSetting(node, lastValue);
            String message = "finish node.seekNode=" + node.seekNode() + ", writeNote=" + node.writeNode()
               + ", value=" + lastValue;
            Object[] args = new Object[0];
            GlobalLogger.INSTANCE.info(RememberSeek.sTag, message, args);
         }
      }

      public final String readSettingWithTS(IAdjustmentNode node) {
         // Default returned when no property value and no seek file exist.
         String value = "64";
         String writeNote = node.writeNode();
         try {
            // Property-persisted nodes return here, and an empty or missing property yields the
            // default. A failure reading the property is logged, and the seek file is tried
            // instead.
            if (node.useNodeToPersis() && writeNote != null) {
               String propertyValue = SystemProperties.get(writeNote);
               String message = "readSettingWithTS value " + propertyValue;
               Object[] args = new Object[0];
               GlobalLogger.INSTANCE.info(RememberSeek.sTag, message, args);
               if (propertyValue != null && propertyValue.length() != 0) {
                  value = propertyValue;
               }

               return value;
            }
         } catch (Exception e) {
            CommonUtils.logException(RememberSeek.sTag, e);
         }

         if (!(new File(node.seekNode())).exists()) {
            String message = "readSettingWithTS node.seekNode=" + node.seekNode();
            Object[] args = new Object[0];
            GlobalLogger.INSTANCE.info(RememberSeek.sTag, message, args);
            return value;
         }

         String storedValue = this.readSetting(node);
         // A stored 0 is reported as 1; any other content is returned exactly as read.
         return "0".equals(storedValue) ? "1" : storedValue;
      }

      public final String readByMemory(IAdjustmentNode node) {
         // Null when no drag on this seek path has finished in this process.
         return (String)RememberSeek.progressMap.get(node.seekNode());
      }

      public final void setting() {
         // Without storage read permission nothing is restored; otherwise saturation, contrast and
         // brightness are restored in that order.
         if (PermissionUtils.isGranted("android.permission.READ_EXTERNAL_STORAGE")) {
            setting(new SaturationNode());
            setting(new ContrastNode());
            setting(new BrightnessNode());
         } else {
            Object[] args = new Object[0];
            GlobalLogger.INSTANCE.info(RememberSeek.sTag, "no read or write permission.", args);
         }
      }
   }
}
