package com.fvsm.module_mycar.manager;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

// Written to match what the ObjectBox 3.7.1 annotation processor generates for CarModelData (the
// build runs no ObjectBox processor): keep it in step with CarModelData's fields, and keep the
// ids and uids, which existing stores are matched against.

/**
 * ObjectBox generated Cursor implementation for "CarModelData".
 * Note that this is a low-level class: usually you should stick to the Box class.
 */
public final class CarModelDataCursor extends Cursor<CarModelData> {
    @Internal
    static final class Factory implements CursorFactory<CarModelData> {
        @Override
        public Cursor<CarModelData> createCursor(io.objectbox.Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new CarModelDataCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final CarModelData_.CarModelDataIdGetter ID_GETTER = CarModelData_.__ID_GETTER;


    private final static int __ID_modelId = CarModelData_.modelId.id;
    private final static int __ID_modelName = CarModelData_.modelName.id;
    private final static int __ID_modelKey = CarModelData_.modelKey.id;
    private final static int __ID_color = CarModelData_.color.id;
    private final static int __ID_colorId = CarModelData_.colorId.id;
    private final static int __ID_colorAddress = CarModelData_.colorAddress.id;
    private final static int __ID_downloadUrl = CarModelData_.downloadUrl.id;
    private final static int __ID_fileName = CarModelData_.fileName.id;
    private final static int __ID_fileSize = CarModelData_.fileSize.id;
    private final static int __ID_fileMd5 = CarModelData_.fileMd5.id;
    private final static int __ID_previewAddress = CarModelData_.previewAddress.id;
    private final static int __ID_iconAddress = CarModelData_.iconAddress.id;
    private final static int __ID_oemId = CarModelData_.oemId.id;
    private final static int __ID_isDefault = CarModelData_.isDefault.id;
    private final static int __ID_name = CarModelData_.name.id;
    private final static int __ID_description = CarModelData_.description.id;
    private final static int __ID_imageUrl = CarModelData_.imageUrl.id;
    private final static int __ID_imageUrls = CarModelData_.imageUrls.id;
    private final static int __ID_colorUrl = CarModelData_.colorUrl.id;
    private final static int __ID_fileUrls = CarModelData_.fileUrls.id;
    private final static int __ID_md5 = CarModelData_.md5.id;
    private final static int __ID_useAuthority = CarModelData_.useAuthority.id;

    public CarModelDataCursor(io.objectbox.Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CarModelData_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(CarModelData entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @SuppressWarnings({"rawtypes", "unchecked"}) 
    @Override
    public long put(CarModelData entity) {
        java.util.List<String> previewAddress = entity.previewAddress;
        int __id11 = previewAddress != null ? __ID_previewAddress : 0;

        collectStringList(cursor, 0, PUT_FLAG_FIRST,
                __id11, previewAddress);

        java.util.List<String> imageUrls = entity.imageUrls;
        int __id18 = imageUrls != null ? __ID_imageUrls : 0;

        collectStringList(cursor, 0, 0,
                __id18, imageUrls);

        java.util.List<String> fileUrls = entity.fileUrls;
        int __id20 = fileUrls != null ? __ID_fileUrls : 0;

        collectStringList(cursor, 0, 0,
                __id20, fileUrls);

        String modelId = entity.modelId;
        int __id1 = modelId != null ? __ID_modelId : 0;
        String modelName = entity.modelName;
        int __id2 = modelName != null ? __ID_modelName : 0;
        String modelKey = entity.modelKey;
        int __id3 = modelKey != null ? __ID_modelKey : 0;
        String color = entity.color;
        int __id4 = color != null ? __ID_color : 0;

        collect400000(cursor, 0, 0,
                __id1, modelId, __id2, modelName,
                __id3, modelKey, __id4, color);

        String colorId = entity.colorId;
        int __id5 = colorId != null ? __ID_colorId : 0;
        String colorAddress = entity.colorAddress;
        int __id6 = colorAddress != null ? __ID_colorAddress : 0;
        String downloadUrl = entity.downloadUrl;
        int __id7 = downloadUrl != null ? __ID_downloadUrl : 0;
        String fileName = entity.fileName;
        int __id8 = fileName != null ? __ID_fileName : 0;

        collect400000(cursor, 0, 0,
                __id5, colorId, __id6, colorAddress,
                __id7, downloadUrl, __id8, fileName);

        String fileSize = entity.fileSize;
        int __id9 = fileSize != null ? __ID_fileSize : 0;
        String fileMd5 = entity.fileMd5;
        int __id10 = fileMd5 != null ? __ID_fileMd5 : 0;
        String iconAddress = entity.iconAddress;
        int __id12 = iconAddress != null ? __ID_iconAddress : 0;
        String oemId = entity.oemId;
        int __id13 = oemId != null ? __ID_oemId : 0;

        collect400000(cursor, 0, 0,
                __id9, fileSize, __id10, fileMd5,
                __id12, iconAddress, __id13, oemId);

        String isDefault = entity.isDefault;
        int __id14 = isDefault != null ? __ID_isDefault : 0;
        String name = entity.name;
        int __id15 = name != null ? __ID_name : 0;
        String description = entity.description;
        int __id16 = description != null ? __ID_description : 0;
        String imageUrl = entity.imageUrl;
        int __id17 = imageUrl != null ? __ID_imageUrl : 0;

        collect400000(cursor, 0, 0,
                __id14, isDefault, __id15, name,
                __id16, description, __id17, imageUrl);

        String colorUrl = entity.colorUrl;
        int __id19 = colorUrl != null ? __ID_colorUrl : 0;
        String md5 = entity.md5;
        int __id21 = md5 != null ? __ID_md5 : 0;
        String useAuthority = entity.useAuthority;
        int __id22 = useAuthority != null ? __ID_useAuthority : 0;

        long __assignedId = collect313311(cursor, entity.id, PUT_FLAG_COMPLETE,
                __id19, colorUrl, __id21, md5,
                __id22, useAuthority, 0, null,
                0, 0, 0, 0,
                0, 0, 0, 0,
                0, 0, 0, 0,
                0, 0, 0, 0);

        entity.id = __assignedId;

        return __assignedId;
    }

}
