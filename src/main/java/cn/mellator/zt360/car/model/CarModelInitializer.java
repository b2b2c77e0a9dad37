/*
 * Installs the default car model bundled in the assets. copy(boolean) writes the zip into the
 * app's files directory, unzips it, reads the model description from the JSON inside, turns its
 * relative paths into absolute ones, records a download-cache entry, stores the model through
 * CarModelDao and can apply it through CarModelSetter. Companion.set is the entry point: it
 * reapplies the model in use or installs the default, then removes duplicate default entries from
 * the ObjectBox box. It refreshes the cache entry for the remaining default, or installs the
 * default without applying it if none exists. Finally it runs the shell sync command.
 */
package cn.mellator.zt360.car.model;

import com.blankj.utilcode.util.ZipUtils;

import app.car.CarModelBoxProvider;
import app.car.CarModelDao;

import cn.mellator.zt360.R;
import cn.mellator.zt360.modular.service.zt360.car.model.SetterModel;
import cn.mellator.zt360.module.shop.CarModelSetter;

import com.blankj.utilcode.util.ShellUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.fvsm.module_mycar.manager.CarModelData;
import com.google.gson.Gson;

import app.download.DownloadInfo;
import app.download.DownloadInfoCache;

import io.objectbox.query.Query;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

import app.log.GlobalLogger;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

import kotlin.io.CloseableKt;

import app.util.CommonUtils;

public final class CarModelInitializer {

    public static final Companion Companion = new Companion(null);

    /**
     * Each instance gets its own DAO, created on the first getCarModelDao call; Kotlin's default
     * lazy mode is synchronized.
     */
    private final Lazy carModelDao$delegate = LazyKt.lazy(CarModelDaoProvider.INSTANCE);

    private static final String tag = "CarModelInitializer";

    private CarModelInitializer() {
    }

    public CarModelInitializer(DefaultConstructorMarker marker) {
        this();
    }

    private CarModelDao getCarModelDao() {
        return (CarModelDao) this.carModelDao$delegate.getValue();
    }

    /**
     * 取在缓存中的车型压缩文件对应的解压文件
     *
     * @param file 车型压缩文件
     */
    private File getUnzipFile(File file) {
        // Strips every ".zip" and ".rar" substring from the name, case-sensitively, and places the
        // result beside the archive. Example: files/default.zip gives files/default, and a.zip.zip
        // gives files/a.
        String parent = file.getParent();
        String name = file.getName();
        String unzipDirName = StringsKt.replace(StringsKt.replace(name, ".zip", "", false), ".rar", "", false);
        return new File(parent, unzipDirName);
    }

    /**
     * 复制文件
     *
     * @param toSet 是否设置为当前
     */
    public void copy(boolean toSet) {
        try {
            // A missing asset throws IOException here; the outer catch rethrows it unchanged.
            InputStream open = Utils.getApp().getAssets().open(CarModelInitializerKt.DEFAULT_CAR);
            String absolutePath = Utils.getApp().getFilesDir().getAbsolutePath();
            File defaultCar = new File(absolutePath, CarModelInitializerKt.DEFAULT_CAR);
            long start1 = System.currentTimeMillis();
            // The asset is first written to a real file because ZipUtils.unzipFile works on File
            // objects, not streams.
            copy(open, defaultCar);
            GlobalLogger.INSTANCE.info(tag, "copy " + (System.currentTimeMillis() - start1) + " ms", new Object[0]);
            long start2 = System.currentTimeMillis();
            // Extracts into the sibling directory computed by getUnzipFile, for example
            // files/default for files/default.zip.
            Iterable unzipFiles = ZipUtils.unzipFile(defaultCar, getUnzipFile(defaultCar));
            Object carData = null;
            // Each extracted entry is also copied flat into the files directory root under its own
            // name, so entries from different subfolders with the same name overwrite each other.
            // If the archive holds several .json files, the last one parsed wins.
            for (Object obj : (Iterable) unzipFiles) {
                GlobalLogger.INSTANCE.info(CarModelInitializer.tag, "unzip " + ((File) obj).getName(), new Object[0]);
                File it = (File) obj;
                String name = it.getName();
                if (StringsKt.endsWith(name, ".json", false)) {
                    Gson gson = new Gson();
                    // Try-with-resources closes the reader even if Gson fails to parse.
                    try (FileReader reader = new FileReader(it)) {
                        carData = gson.fromJson(reader, CarModelData.class);
                    }
                }
                copy(it, new File(absolutePath, it.getName()));
            }
            GlobalLogger.INSTANCE.info(CarModelInitializer.tag, "unzip " + (System.currentTimeMillis() - start2) + " ms",
                    new Object[0]);
            // Stays null when no .json entry was extracted; in that case nothing is inserted and
            // only the timing is logged.
            CarModelData carData1 = (CarModelData) carData;
            long start = System.currentTimeMillis();
            if (carData1 != null) {
                String colorUrl = carData1.getColorUrl();
                // colorUrl is resolved against the files directory. Example: "car/color" becomes
                // <filesDir>/car/color.
                File carDir = new File(absolutePath, colorUrl);
                String absolutePath2 = carDir.getAbsolutePath();
                carData1.setColorUrl(absolutePath2);
                String downloadUrl = carData1.getDownloadUrl();
                // A JSON without downloadUrl throws NullPointerException here, which aborts the
                // method before anything is inserted.
                Objects.requireNonNull(downloadUrl);
                File downloadPath = new File(absolutePath, downloadUrl);
                carData1.setDownloadUrl(downloadPath.getAbsolutePath());
                Iterable<String> fileUrls = carData1.getFileUrls();
                ArrayList<String> arrayList;
                if (fileUrls == null) {
                    arrayList = null;
                } else {
                    // collectionSizeOrDefault sizes the list from the collection's size, or uses
                    // 10 if fileUrls is only an Iterable. Each entry is resolved against the files
                    // directory in order.
                    arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(fileUrls, 10));
                    for (String element : fileUrls) {
                        arrayList.add(new File(absolutePath, element).getAbsolutePath());
                    }
                }
                // A null fileUrls stays null instead of becoming an empty list.
                carData1.setFileUrls(arrayList);
                // useAuthority is filled from the public_edition string resource rather than from
                // the JSON.
                String useAuthority = StringUtils.getString(R.string.public_edition);
                carData1.setUseAuthority(useAuthority);

                // The cache key and the file path are both the absolute downloadUrl set above.
                String name = carData1.getDownloadUrl();
                Objects.requireNonNull(name);

                String md5 = carData1.getMd5();
                Objects.requireNonNull(md5);
                String absolutePath3 = carData1.getDownloadUrl();
                Objects.requireNonNull(absolutePath3);
                boolean missing = true;
                boolean flag = false;
                // A cache entry is written only when md5 is not blank and the file at downloadUrl
                // exists; otherwise flag stays false. The file length is passed for both size
                // arguments of DownloadInfo.
                if (!StringsKt.isBlank(md5)) {
                    File file = new File(absolutePath3);
                    if (!StringsKt.isBlank(absolutePath3) && file.exists()) {
                        missing = false;
                    }
                    if (!missing) {
                        long fileLength = file.length();
                        DownloadInfo downloadInfo = new DownloadInfo(name, md5, absolutePath3, fileLength, fileLength, true);
                        flag = DownloadInfoCache.writeInfo(name, downloadInfo);
                    }
                }
                GlobalLogger.INSTANCE.info(CarModelInitializer.tag, "insert=" + carData1 + ", forkCache=" + flag, new Object[0]);
                // The model is inserted whatever the result of the cache write, which is only
                // logged.
                getCarModelDao().insert(carData1);
                String downloadUrl2 = carData1.getDownloadUrl();
                if (downloadUrl2 != null) {
                    // With toSet, the model is applied twice, first in WAREHOUSING mode and then
                    // in WAREHOUSING_AND_REFIT mode; both results are only logged.
                    if (toSet) {
                        boolean warehousing = CarModelSetter.INSTANCE.setCarModel(downloadUrl2, SetterModel.WAREHOUSING);
                        boolean refit = CarModelSetter.INSTANCE.setCarModel(downloadUrl2, SetterModel.WAREHOUSING_AND_REFIT);
                        GlobalLogger.INSTANCE.info(CarModelInitializer.tag, "warehousing(" + carData1.getDownloadUrl() + ")=" + warehousing + ", refit=" + refit);
                    }
                }
                if (downloadUrl2 == null) {
                    GlobalLogger.INSTANCE.info(CarModelInitializer.tag, "downloadUrl is empty, " + this);
                }
            }
            // This timing covers the JSON path rewriting, cache write, insert and setter calls;
            // the copy and unzip phases are logged separately above.
            long duration = (System.currentTimeMillis() - start);
            GlobalLogger.INSTANCE.info(CarModelInitializer.tag, "insert " + duration + " ms", new Object[0]);
        } catch (Throwable throwable) {
            // sneakyThrow rethrows the original Throwable, checked exceptions such as IOException
            // included, without wrapping or declaring it. Its RuntimeException return type only
            // lets this line compile as a throw statement.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * 复制，由输入流到目标文件，使用 okio
     *
     */
    private void copy(InputStream inputStream, File file) throws IOException {
        // The input source is closed on both paths through closeFinally, which attaches any close
        // failure as a suppressed exception of the original error. The sink is closed right after
        // a successful writeAll, and opening it replaces any existing target file.
        BufferedSource bufferedSource = Okio.buffer(Okio.source(inputStream));
        try {
            BufferedSink source = Okio.buffer(Okio.sink(file));
            source.writeAll(bufferedSource);
            source.flush();
            source.close();
        } catch (Throwable th2) {
            CloseableKt.closeFinally(bufferedSource, th2);
            throw th2;
        }
        CloseableKt.closeFinally(bufferedSource, null);
    }

    /**
     * 文件拷贝
     */
    private void copy(File from, File to) throws IOException {
        // Same stream handling as the InputStream overload, but the source is opened from a file;
        // the target is overwritten if present.
        BufferedSource bufferedSource = Okio.buffer(Okio.source(from));
        try {
            BufferedSink source = Okio.buffer(Okio.sink(to));
            source.writeAll(bufferedSource);
            source.flush();
            source.close();
        } catch (Throwable th2) {
            CloseableKt.closeFinally(bufferedSource, th2);
            throw th2;
        }
        CloseableKt.closeFinally(bufferedSource, null);
    }

    // 不声明地重新抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, this cast is unchecked at runtime and the Throwable is thrown as
        // is.
        throw (T) thrown;
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * Must run before the dedup pass that follows, because the default install in either
         * branch inserts a new model row.
         */
        public void set() {
            long totalTime1 = System.currentTimeMillis();
            checkDefault();
            CarModelSetter datasource = CarModelSetter.INSTANCE;
            // There are three cases: null installs the default and applies it, a blank value only
            // logs an error, and any other value reapplies that model with WAREHOUSING_AND_REFIT.
            String currentUse = datasource.currentUse();
            if (currentUse != null) {
                GlobalLogger.INSTANCE.info(tag, "current use=" + currentUse, new Object[0]);
                if (!StringsKt.isBlank(currentUse)) {
                    // 执行更换车型
                    datasource.setCarModel(currentUse, SetterModel.WAREHOUSING_AND_REFIT);
                } else {
                    CommonUtils.logError(tag, "error set.");
                }
            } else {
                // set default
                new CarModelInitializer().copy(true);
                GlobalLogger.INSTANCE.info(tag, "set default.", new Object[0]);
            }
            // totalTime is taken here, so it covers only the set or install step, not the dedup,
            // cache refresh or sync that follow.
            long totalTime = (System.currentTimeMillis() - totalTime1);
            // A new lazy wrapper is made on each set call, so the box is fetched from
            // CarModelBoxProvider again every time.
            Lazy boxStore = LazyKt.lazy(CarModelBoxProvider.INSTANCE);
            Query query = ((io.objectbox.Box) boxStore.getValue()).query().build();
            List cars;
            // The query is closed in finally, even if find throws.
            try {
                cars = query.find();
            } finally {
                query.close();
            }
            Iterator iterator = cars.iterator();
            Object defaultCar = null;
            boolean hasDefault = false;
            // 移除重复的默认车型
            while (iterator.hasNext()) {
                Object obj = iterator.next();
                CarModelData carModelData = (CarModelData) obj;
                // A row counts as default if its name contains "default" or its description
                // contains "oemId", both case-sensitive.
                boolean isDefault = StringsKt.contains(carModelData.getName(), "default", false)
                        || StringsKt.contains(carModelData.getDescription(), "oemId", false);
                // The first default row is kept and every later one is removed from the box.
                // Example: rows [A default, B, C default] keep A and remove C.
                if (isDefault) {
                    if (hasDefault) {
                        ((io.objectbox.Box) boxStore.getValue()).remove(carModelData);
                    }
                }
                if (isDefault) {
                    if (!hasDefault) {
                        defaultCar = obj;
                    }
                    hasDefault = true;
                }
            }
            CarModelDao.DefaultCarResult result = new CarModelDao.DefaultCarResult(hasDefault, (CarModelData) defaultCar);
            GlobalLogger.INSTANCE.info(tag, "hasDefaultCar=" + result, new Object[0]);
            // For a kept default, the same md5 and file-exists rule as in copy decides whether its
            // download-cache entry is rewritten.
            if (result.getHasDefaultCar()) {
                CarModelData data = result.getCarModelData();
                if (data != null) {
                    String name = data.getDownloadUrl();
                    Objects.requireNonNull(name);

                    String md5 = data.getMd5();
                    Objects.requireNonNull(md5);
                    String absolutePath = data.getDownloadUrl();
                    Objects.requireNonNull(absolutePath);
                    boolean missing = true;
                    boolean flag = false;
                    if (!StringsKt.isBlank(md5)) {
                        File file = new File(absolutePath);
                        if (!StringsKt.isBlank(absolutePath) && file.exists()) {
                            missing = false;
                        }
                        if (!missing) {
                            long fileLength = file.length();
                            DownloadInfo downloadInfo = new DownloadInfo(name, md5, absolutePath, fileLength, fileLength, true);
                            flag = DownloadInfoCache.writeInfo(name, downloadInfo);
                        }
                    }
                    GlobalLogger.INSTANCE.info(tag, "update fork cache forkCache=" + flag);
                }
            } else {
                GlobalLogger.INSTANCE.warn(CarModelInitializer.tag, "there is no default car.");
                // With no default row, the bundled default is installed but not applied (toSet
                // false).
                new CarModelInitializer().copy(false);
            }
            long syncTime1 = System.currentTimeMillis();
            // The false argument runs sync without root; it flushes the files written above to
            // storage.
            ShellUtils.execCmd("sync", false);
            long syncTime = (System.currentTimeMillis() - syncTime1);
            GlobalLogger.INSTANCE.info(CarModelInitializer.tag, "set car model total=" + totalTime + " ms, sync " + syncTime + " ms.");
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private void checkDefault() {

        }
    }
}
