package com.fvsm.module_mycar.manager;

import com.fvsm.module_mycar.manager.CarModelDataCursor.Factory;
import io.objectbox.EntityInfo;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

// Written to match what the ObjectBox 3.7.1 annotation processor generates for CarModelData (the
// build runs no ObjectBox processor): keep it in step with CarModelData's fields, and keep the
// ids and uids, which existing stores are matched against.

/**
 * Properties for entity "CarModelData". Can be used for QueryBuilder and for referencing DB names.
 */
public final class CarModelData_ implements EntityInfo<CarModelData> {

    // Leading underscores for static constants to avoid naming conflicts with property names

    public static final String __ENTITY_NAME = "CarModelData";

    public static final int __ENTITY_ID = 1;

    public static final Class<CarModelData> __ENTITY_CLASS = CarModelData.class;

    public static final String __DB_NAME = "CarModelData";

    public static final CursorFactory<CarModelData> __CURSOR_FACTORY = new Factory();

    @Internal
    static final CarModelDataIdGetter __ID_GETTER = new CarModelDataIdGetter();

    public final static CarModelData_ __INSTANCE = new CarModelData_();

    public final static io.objectbox.Property<CarModelData> id =
        new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static io.objectbox.Property<CarModelData> modelId =
        new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "modelId");

    public final static io.objectbox.Property<CarModelData> modelName =
        new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "modelName");

    public final static io.objectbox.Property<CarModelData> modelKey =
        new io.objectbox.Property<>(__INSTANCE, 3, 4, String.class, "modelKey");

    public final static io.objectbox.Property<CarModelData> color =
        new io.objectbox.Property<>(__INSTANCE, 4, 5, String.class, "color");

    public final static io.objectbox.Property<CarModelData> colorId =
        new io.objectbox.Property<>(__INSTANCE, 5, 6, String.class, "colorId");

    public final static io.objectbox.Property<CarModelData> colorAddress =
        new io.objectbox.Property<>(__INSTANCE, 6, 7, String.class, "colorAddress");

    public final static io.objectbox.Property<CarModelData> downloadUrl =
        new io.objectbox.Property<>(__INSTANCE, 7, 8, String.class, "downloadUrl");

    public final static io.objectbox.Property<CarModelData> fileName =
        new io.objectbox.Property<>(__INSTANCE, 8, 9, String.class, "fileName");

    public final static io.objectbox.Property<CarModelData> fileSize =
        new io.objectbox.Property<>(__INSTANCE, 9, 10, String.class, "fileSize");

    public final static io.objectbox.Property<CarModelData> fileMd5 =
        new io.objectbox.Property<>(__INSTANCE, 10, 11, String.class, "fileMd5");

    public final static io.objectbox.Property<CarModelData> previewAddress =
        new io.objectbox.Property<>(__INSTANCE, 11, 12, java.util.List.class, "previewAddress");

    public final static io.objectbox.Property<CarModelData> iconAddress =
        new io.objectbox.Property<>(__INSTANCE, 12, 13, String.class, "iconAddress");

    public final static io.objectbox.Property<CarModelData> oemId =
        new io.objectbox.Property<>(__INSTANCE, 13, 14, String.class, "oemId");

    public final static io.objectbox.Property<CarModelData> isDefault =
        new io.objectbox.Property<>(__INSTANCE, 14, 15, String.class, "isDefault");

    public final static io.objectbox.Property<CarModelData> name =
        new io.objectbox.Property<>(__INSTANCE, 15, 16, String.class, "name");

    public final static io.objectbox.Property<CarModelData> description =
        new io.objectbox.Property<>(__INSTANCE, 16, 17, String.class, "description");

    public final static io.objectbox.Property<CarModelData> imageUrl =
        new io.objectbox.Property<>(__INSTANCE, 17, 18, String.class, "imageUrl");

    public final static io.objectbox.Property<CarModelData> imageUrls =
        new io.objectbox.Property<>(__INSTANCE, 18, 19, java.util.List.class, "imageUrls");

    public final static io.objectbox.Property<CarModelData> colorUrl =
        new io.objectbox.Property<>(__INSTANCE, 19, 20, String.class, "colorUrl");

    public final static io.objectbox.Property<CarModelData> fileUrls =
        new io.objectbox.Property<>(__INSTANCE, 20, 21, java.util.List.class, "fileUrls");

    public final static io.objectbox.Property<CarModelData> md5 =
        new io.objectbox.Property<>(__INSTANCE, 21, 22, String.class, "md5");

    public final static io.objectbox.Property<CarModelData> useAuthority =
        new io.objectbox.Property<>(__INSTANCE, 22, 23, String.class, "useAuthority");

    @SuppressWarnings("unchecked")
    public final static io.objectbox.Property<CarModelData>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
        id,
        modelId,
        modelName,
        modelKey,
        color,
        colorId,
        colorAddress,
        downloadUrl,
        fileName,
        fileSize,
        fileMd5,
        previewAddress,
        iconAddress,
        oemId,
        isDefault,
        name,
        description,
        imageUrl,
        imageUrls,
        colorUrl,
        fileUrls,
        md5,
        useAuthority
    };

    public final static io.objectbox.Property<CarModelData> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<CarModelData> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public io.objectbox.Property<CarModelData>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<CarModelData> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<CarModelData> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<CarModelData> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Internal
    static final class CarModelDataIdGetter implements IdGetter<CarModelData> {
        @Override
        public long getId(CarModelData object) {
            return object.id;
        }
    }

}
