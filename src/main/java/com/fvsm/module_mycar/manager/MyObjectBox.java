package com.fvsm.module_mycar.manager;

import io.objectbox.BoxStore;
import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.ModelBuilder.EntityBuilder;
import io.objectbox.model.PropertyFlags;
import io.objectbox.model.PropertyType;

// Written to match what the ObjectBox 3.7.1 annotation processor generates for CarModelData (the
// build runs no ObjectBox processor): keep it in step with CarModelData's fields, and keep the
// ids and uids, which existing stores are matched against.
/**
 * Starting point for working with your ObjectBox. All boxes are set up for your objects here.
 * <p>
 * First steps (Android): get a builder using {@link #builder()}, call {@link BoxStoreBuilder#androidContext(Object)},
 * and {@link BoxStoreBuilder#build()} to get a {@link BoxStore} to work with.
 */
public class MyObjectBox {

    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(CarModelData_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        modelBuilder.lastEntityId(1, 7457393215480566809L);
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);

        buildEntityCarModelData(modelBuilder);

        return modelBuilder.build();
    }

    private static void buildEntityCarModelData(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("CarModelData");
        entityBuilder.id(1, 7457393215480566809L).lastPropertyId(23, 4300375987797522580L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        entityBuilder.property("id", PropertyType.Long).id(1, 227451989420398886L)
                .flags(PropertyFlags.ID);
        entityBuilder.property("modelId", PropertyType.String).id(2, 284085022792786236L);
        entityBuilder.property("modelName", PropertyType.String).id(3, 636229397322283440L);
        entityBuilder.property("modelKey", PropertyType.String).id(4, 1487257749068110131L);
        entityBuilder.property("color", PropertyType.String).id(5, 7178462966876150969L);
        entityBuilder.property("colorId", PropertyType.String).id(6, 2230025966232571574L);
        entityBuilder.property("colorAddress", PropertyType.String).id(7, 5080906322689630263L);
        entityBuilder.property("downloadUrl", PropertyType.String).id(8, 2992210109984005196L);
        entityBuilder.property("fileName", PropertyType.String).id(9, 662480452613383260L);
        entityBuilder.property("fileSize", PropertyType.String).id(10, 5224818759330697188L);
        entityBuilder.property("fileMd5", PropertyType.String).id(11, 7455359669331170561L);
        entityBuilder.property("previewAddress", PropertyType.StringVector).id(12, 6831646172181877987L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("iconAddress", PropertyType.String).id(13, 3551355171534312589L);
        entityBuilder.property("oemId", PropertyType.String).id(14, 4403431770367458106L);
        entityBuilder.property("isDefault", PropertyType.String).id(15, 5289654892912649118L);
        entityBuilder.property("name", PropertyType.String).id(16, 7693677371079972454L);
        entityBuilder.property("description", PropertyType.String).id(17, 7545159670083190869L);
        entityBuilder.property("imageUrl", PropertyType.String).id(18, 8626940897273685967L);
        entityBuilder.property("imageUrls", PropertyType.StringVector).id(19, 1730768539987204112L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("colorUrl", PropertyType.String).id(20, 6810511408882264539L);
        entityBuilder.property("fileUrls", PropertyType.StringVector).id(21, 7803301920598233133L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("md5", PropertyType.String).id(22, 4821180522080640245L);
        entityBuilder.property("useAuthority", PropertyType.String).id(23, 4300375987797522580L);


        entityBuilder.entityDone();
    }


}
