package snapshot;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Draws a view into a bitmap of the given size (width, height in pixels) and writes it as a PNG
 * file, creating the parent folders. Post it to the view so it runs after layout. The callback, if
 * any, gets the file, or null when nothing could be written.
 */
public final class ViewSnapshotRunnable implements Runnable {
    private final View view;
    private final File file;
    private final Pair<Integer, Integer> size;
    private final Function1<File, Unit> callback;

    public ViewSnapshotRunnable(View view, File file, Pair<Integer, Integer> size, Function1<File, Unit> callback) {
        this.view = view;
        this.file = file;
        this.size = size;
        this.callback = callback;
    }

    @Override
    public void run() {
        File written = null;
        int viewWidth = view.getWidth();
        int viewHeight = view.getHeight();
        if (viewWidth > 0 && viewHeight > 0) {
            int width = size.getFirst();
            int height = size.getSecond();
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.scale(width / (float) viewWidth, height / (float) viewHeight);
            view.draw(canvas);
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            try (OutputStream out = new FileOutputStream(file)) {
                if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                    written = file;
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                bitmap.recycle();
            }
        }
        if (callback != null) {
            callback.invoke(written);
        }
    }
}
