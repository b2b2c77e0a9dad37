/*
 * Binds a SeekBar and its percentage label to one picture adjustment. The constructor reads the
 * current value from the node file, from the front camera's parameters or from a fallback, and
 * shows it. While the user drags, each change goes either to a writer opened at touch start or
 * into the front camera's parameters, depending on useCameraParam. When the touch ends, the
 * writers are closed and the final value is passed to RememberSeek, which keeps it in memory and
 * persists it. Subclasses choose the setting through getAdjustmentMode and getWriteNode.
 */
package cn.mellator.zt360.ui.dialog.adjustment;

import android.hardware.Camera;
import android.text.TextUtils;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.mellator.zt360.camera.BaseCamera;
import cn.mellator.zt360.common.DVRApplication;
import cn.mellator.zt360.dvr.DvrConfig;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import app.log.AbstractLogger;
import app.log.GlobalLogger;

public abstract class MySeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
   /**
    * Values that getAdjustmentMode returns; they select the camera parameter key brightness,
    * contrast or saturation.
    */
   public static final String BRIGHTNESS_ADJUSTMENT = "BRIGHTNESS_ADJUSTMENT";
   public static final String CONTRAST_ADJUSTMENT = "CONTRAST_ADJUSTMENT";
   public static final String SATURATION_ADJUSTMENT = "SATURATION_ADJUSTMENT";
   private static final String sTag = "MySeekBarChangeListener";
   private final TextView textView;
   private final SeekBar seekBar;
   private final int maxProgress;
   /**
    * Last known value, 100 until a read or a change updates it; getProgress returns it when the
    * file line is empty or no camera is available.
    */
   private int progress = 100;
   /**
    * Open only between onStartTrackingTouch and onStopTrackingTouch; onProgressChanged writes to
    * the file only while it is non-null.
    */
   private FileWriter fw = null;
   private BufferedWriter bw = null;
   private RememberSeek rememberSeek;

   public MySeekBarChangeListener(SeekBar seekBar, TextView textView) {
      this.seekBar = seekBar;
      this.textView = textView;
      this.seekBar.setOnSeekBarChangeListener(this);
      // maxProgress must be set before getProgress runs, because its fallbacks return half of it.
      // Subclass getWriteNode and getAdjustmentMode are called here, before the subclass
      // constructor body, so they must not rely on subclass fields.
      this.maxProgress = this.maxProgress();
      int progress = this.getProgress();
      this.seekBar.setMax(this.maxProgress());
      // The listener is already registered, so this call can trigger onProgressChanged with
      // fromUser false; with no writer open, only the camera path has an effect.
      this.seekBar.setProgress(progress);
      this.textView.setText((CharSequence)this.getProgressText(progress));
      this.rememberSeek = new RememberSeek(this.getWriteNode().seekNode());
   }

   private String getProgressText(int progress) {
      // Percentage of the maximum, truncated: progress 100 with a maximum of 128 gives 78.125,
      // shown as 78.
      float progressf = progress * 1.0F / (float)this.maxProgress * 1.0F * 100.0F;
      return String.valueOf((int)progressf);
   }

   public abstract String getAdjustmentMode();

   public abstract IAdjustmentNode getWriteNode();

   public int getProgress() {
      IAdjustmentNode writeNode = this.getWriteNode();
      String writeNodePath = writeNode.writeNode();
      String adjustmentMode = this.getAdjustmentMode();
      String message = "writeNode " + writeNodePath + " adjustmentMode " + adjustmentMode;
      Object[] args = new Object[0];
      AbstractLogger logger = GlobalLogger.INSTANCE;
      logger.info("MySeekBarChangeListener", message, args);
      // No node for this variant, so the midpoint is reported, e.g. 128 when the maximum is 256.
      if (writeNodePath == null) {
         return this.maxProgress / 2;
      }

      // Every branch of this try returns, so the camera code below runs only when useCameraParam
      // is true.
      if (!writeNode.useCameraParam()) {
         FileReader fileReader = null;
         BufferedReader bufferedReader = null;
         try {
            fileReader = new FileReader(writeNodePath);
            bufferedReader = new BufferedReader(fileReader);
            String tmpProgress = bufferedReader.readLine();
            // An empty first line keeps the last known value instead of failing the parse.
            if (TextUtils.isEmpty(tmpProgress)) {
               return this.progress;
            }

            return Integer.parseInt(tmpProgress);
         } catch (Exception e) {
            e.printStackTrace();
            // Fall back to the last value remembered in memory
            String progress = RememberSeek.Companion.readByMemory(this.getWriteNode());
            if (progress != null) {
               return Integer.parseInt(progress);
            }

            return this.maxProgress / 2;
         } finally {
            try {
               if (bufferedReader != null) {
                  bufferedReader.close();
               }
               if (fileReader != null) {
                  fileReader.close();
               }
            } catch (IOException e) {
               e.printStackTrace();
            }
         }
      }

      // Reads the current value for the mode from the front camera into this.progress; if the
      // camera or its parameters are absent, or no mode matches, the previous value is returned.
      BaseCamera baseCamera = DVRApplication.getInstance().getDVR().mFrontCamera;
      if (baseCamera != null) {
         Camera camera = baseCamera.mCamera;
         if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            if (parameters != null) {
               if ("BRIGHTNESS_ADJUSTMENT".equals(adjustmentMode)) {
                  logger.info("MySeekBarChangeListener", "brightness get " + parameters.get("brightness"));
                  this.progress = Integer.valueOf(parameters.get("brightness"));
               } else if ("CONTRAST_ADJUSTMENT".equals(adjustmentMode)) {
                  logger.info("MySeekBarChangeListener", "contrast get " + parameters.get("contrast"));
                  this.progress = Integer.valueOf(parameters.get("contrast"));
               } else if ("SATURATION_ADJUSTMENT".equals(adjustmentMode)) {
                  logger.info("MySeekBarChangeListener", "saturation get " + parameters.get("saturation"));
                  this.progress = Integer.valueOf(parameters.get("saturation"));
               }
            }
         }
      }

      return this.progress;
   }

   public int maxProgress() {
      // Slider range per variant: 200 for isT5, 128 for isTs10OrTs18, 256 otherwise.
      if (DvrConfig.isT5()) {
         return 200;
      } else {
         return DvrConfig.isTs10OrTs18() ? 128 : 256;
      }
   }

   public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      String message = "onProgressChanged-> progress=" + progress + ", fromUser=" + fromUser;
      Object[] args = new Object[0];
      AbstractLogger logger = GlobalLogger.INSTANCE;
      logger.info("MySeekBarChangeListener", message, args);
      this.textView.setText((CharSequence)this.getProgressText(progress));
      // Kept so that a later getProgress can return it when the node line is empty or no camera is
      // present.
      this.progress = progress;
      String adjustmentMode = this.getAdjustmentMode();

      try {
         // The node file is written only while a touch holds the writer open, so programmatic
         // progress changes do not reach the file.
         if (!this.getWriteNode().useCameraParam()) {
            if (this.fw != null) {
               String value = "" + progress;
               this.fw.write(value);
               // Flushed per value so that the node receives each step as the thumb moves.
               this.fw.flush();
            }
         } else {
            BaseCamera baseCamera = DVRApplication.getInstance().getDVR().mFrontCamera;
            if (baseCamera != null) {
               Camera camera = baseCamera.mCamera;
               if (camera != null) {
                  Camera.Parameters parameters = camera.getParameters();
                  if (parameters != null) {
                     if ("BRIGHTNESS_ADJUSTMENT".equals(adjustmentMode)) {
                        logger.info("MySeekBarChangeListener", "brightness set " + progress + " " + baseCamera.mCamera);
                        parameters.set("brightness", progress);
                     } else if ("CONTRAST_ADJUSTMENT".equals(adjustmentMode)) {
                        logger.info("MySeekBarChangeListener", "contrast set " + progress);
                        parameters.set("contrast", progress);
                     } else if ("SATURATION_ADJUSTMENT".equals(adjustmentMode)) {
                        logger.info("MySeekBarChangeListener", "saturation set " + progress);
                        parameters.set("saturation", progress);
                     }

                     // Changes to the fetched Parameters take effect only once they are passed
                     // back through setParameters.
                     baseCamera.mCamera.setParameters(parameters);
                  }
               }
            }
         }
      } catch (IOException e) {
         e.printStackTrace();
      }
   }

   public void onStartTrackingTouch(SeekBar seekBar) {
      Object[] args = new Object[0];
      GlobalLogger.INSTANCE.info("MySeekBarChangeListener", "onStartTrackingTouch", args);

      try {
         String writeNode = this.getWriteNode().writeNode();
         // Opens the writer once per touch; a null node path leaves both writers null, so
         // onProgressChanged writes nothing.
         if (this.fw == null && this.bw == null) {
            if (writeNode == null) {
               return;
            }

            this.fw = new FileWriter(writeNode);
            this.bw = new BufferedWriter(this.fw);
         }
      } catch (IOException e) {
         e.printStackTrace();
      }
   }

   public void onStopTrackingTouch(SeekBar seekBar) {
      Object[] args = new Object[0];
      GlobalLogger.INSTANCE.info("MySeekBarChangeListener", "onStopTrackingTouch", args);

      try {
         BufferedWriter bufferedWriter = this.bw;
         if (bufferedWriter != null) {
            bufferedWriter.close();
            // Nulling the fields makes the next onStartTrackingTouch open a fresh writer.
            this.bw = null;
         }

         FileWriter fileWriter = this.fw;
         if (fileWriter != null) {
            fileWriter.close();
            this.fw = null;
         }

         // Reached only if closing succeeded; the final thumb position is recorded in memory and
         // persisted by RememberSeek.
         this.rememberSeek.onStopTrackingTouch(this.getWriteNode(), String.valueOf(seekBar.getProgress()));
      } catch (IOException e) {
         e.printStackTrace();
      }
   }
}
