package com.fvsm.module_mycar.manager;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * One car model (one colour of a model) in the "my car models" store. Rows come from two places:
 * the shop and the my-car screen build them from server beans (modelId ... fileMd5, preview and
 * icon address), and the packaged default car is read by Gson from the JSON in default.zip (name,
 * description, colorUrl, fileUrls, md5, imageUrl(s), oemId, isDefault). Each key has its own field
 * so that Gson and the store keep it. The getters of the packaged-car keys fall back to the
 * matching server field when their own is null, so both kinds of row show a name, an md5 and
 * images. A default car is marked by isDefault "default" or oemId "oemId" (see
 * CarModelSetter.setDefault and CarModelDao.removeNonDefaultCars).
 *
 * <p>Fields are package-private so that CarModelDataCursor writes the stored values and not the
 * fallbacks.
 */
@Entity
public class CarModelData implements Serializable {
    private static final long serialVersionUID = 4817320517406592318L;

    /** 0 for a new row; the store assigns the id on the first put. */
    @Id
    long id;

    String modelId;
    String modelName;
    String modelKey;
    /** Colour name. */
    String color;
    String colorId;
    /** Image of the colour swatch. */
    String colorAddress;
    /** Download URL of the model package; an absolute file path for the packaged default car. */
    String downloadUrl;
    String fileName;
    String fileSize;
    String fileMd5;
    List<String> previewAddress;
    String iconAddress;

    /** "" rather than null so that prefix checks on it never see null. */
    String oemId = "";
    /** "default" for the default car. */
    String isDefault = "";
    String name;
    String description;
    String imageUrl;
    List<String> imageUrls;
    /** Folder of the unpacked default car. */
    String colorUrl;
    List<String> fileUrls;
    String md5;
    String useAuthority;

    /** For the store and Gson. */
    public CarModelData() {
    }

    public CarModelData(long id, String modelId, String modelName, String modelKey, String color,
                        String colorId, String colorAddress, String downloadUrl, String fileName,
                        String fileSize, String fileMd5) {
        this(id, modelId, modelName, modelKey, color, colorId, colorAddress, downloadUrl, fileName,
                fileSize, fileMd5, null, null);
    }

    public CarModelData(long id, String modelId, String modelName, String modelKey, String color,
                        String colorId, String colorAddress, String downloadUrl, String fileName,
                        String fileSize, String fileMd5, List<String> previewAddress,
                        String iconAddress) {
        this.id = id;
        this.modelId = modelId;
        this.modelName = modelName;
        this.modelKey = modelKey;
        this.color = color;
        this.colorId = colorId;
        this.colorAddress = colorAddress;
        this.downloadUrl = downloadUrl;
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.fileMd5 = fileMd5;
        this.previewAddress = previewAddress;
        this.iconAddress = iconAddress;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getModelKey() {
        return modelKey;
    }

    public void setModelKey(String modelKey) {
        this.modelKey = modelKey;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getColorId() {
        return colorId;
    }

    public void setColorId(String colorId) {
        this.colorId = colorId;
    }

    public String getColorAddress() {
        return colorAddress;
    }

    public void setColorAddress(String colorAddress) {
        this.colorAddress = colorAddress;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getFileMd5() {
        return fileMd5;
    }

    public void setFileMd5(String fileMd5) {
        this.fileMd5 = fileMd5;
    }

    public List<String> getPreviewAddress() {
        return previewAddress;
    }

    public void setPreviewAddress(List<String> previewAddress) {
        this.previewAddress = previewAddress;
    }

    /** The preview images of this colour (previewAddress). */
    public List<String> getPreviewImages() {
        return previewAddress;
    }

    public String getIconAddress() {
        return iconAddress;
    }

    public void setIconAddress(String iconAddress) {
        this.iconAddress = iconAddress;
    }

    public String getOemId() {
        return oemId;
    }

    public void setOemId(String oemId) {
        this.oemId = oemId;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    /** The packaged name, else modelName. */
    public String getName() {
        return name != null ? name : modelName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /** The single list image, else the model icon. */
    public String getImageUrl() {
        return imageUrl != null ? imageUrl : iconAddress;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /** The packaged images, else the preview images. */
    public List<String> getImageUrls() {
        return imageUrls != null ? imageUrls : previewAddress;
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public String getColorUrl() {
        return colorUrl;
    }

    public void setColorUrl(String colorUrl) {
        this.colorUrl = colorUrl;
    }

    public List<String> getFileUrls() {
        return fileUrls;
    }

    public void setFileUrls(List<String> fileUrls) {
        this.fileUrls = fileUrls;
    }

    /** The packaged md5, else fileMd5. */
    public String getMd5() {
        return md5 != null ? md5 : fileMd5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getUseAuthority() {
        return useAuthority;
    }

    public void setUseAuthority(String useAuthority) {
        this.useAuthority = useAuthority;
    }

    /** The colour's name (MyCarViewModel); the same value as getColor(). */
    public String getColorName() {
        return color;
    }

    /** The archive's download address (MyCarViewModel); the same value as getDownloadUrl(). */
    public String getAddress() {
        return downloadUrl;
    }

    // Short names used by the my-car screens (MyCarModelActivity, CarModelColorAdapter).

    /** = getColorId() */
    public String b() {
        return colorId;
    }

    /** = getColorAddress() */
    public String c() {
        return colorAddress;
    }

    /** = getDownloadUrl() */
    public String d() {
        return downloadUrl;
    }

    /** = getFileSize() */
    public String g() {
        return fileSize;
    }

    /** = getModelId() */
    public String m() {
        return modelId;
    }

    /** = getModelName() */
    public String n() {
        return modelName;
    }

    /** = getPreviewAddress() */
    public List<String> p() {
        return previewAddress;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CarModelData)) {
            return false;
        }
        CarModelData other = (CarModelData) o;
        return id == other.id
                && Objects.equals(modelId, other.modelId)
                && Objects.equals(modelName, other.modelName)
                && Objects.equals(modelKey, other.modelKey)
                && Objects.equals(color, other.color)
                && Objects.equals(colorId, other.colorId)
                && Objects.equals(colorAddress, other.colorAddress)
                && Objects.equals(downloadUrl, other.downloadUrl)
                && Objects.equals(fileName, other.fileName)
                && Objects.equals(fileSize, other.fileSize)
                && Objects.equals(fileMd5, other.fileMd5)
                && Objects.equals(previewAddress, other.previewAddress)
                && Objects.equals(iconAddress, other.iconAddress)
                && Objects.equals(oemId, other.oemId)
                && Objects.equals(isDefault, other.isDefault)
                && Objects.equals(name, other.name)
                && Objects.equals(description, other.description)
                && Objects.equals(imageUrl, other.imageUrl)
                && Objects.equals(imageUrls, other.imageUrls)
                && Objects.equals(colorUrl, other.colorUrl)
                && Objects.equals(fileUrls, other.fileUrls)
                && Objects.equals(md5, other.md5)
                && Objects.equals(useAuthority, other.useAuthority);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, modelId, modelName, modelKey, color, colorId, colorAddress,
                downloadUrl, fileName, fileSize, fileMd5, previewAddress, iconAddress, oemId,
                isDefault, name, description, imageUrl, imageUrls, colorUrl, fileUrls, md5,
                useAuthority);
    }

    @Override
    public String toString() {
        return "CarModelData(id=" + id + ", modelId=" + modelId + ", modelName=" + modelName
                + ", modelKey=" + modelKey + ", color=" + color + ", colorId=" + colorId
                + ", colorAddress=" + colorAddress + ", downloadUrl=" + downloadUrl
                + ", fileName=" + fileName + ", fileSize=" + fileSize + ", fileMd5=" + fileMd5
                + ", previewAddress=" + previewAddress + ", iconAddress=" + iconAddress
                + ", oemId=" + oemId + ", isDefault=" + isDefault + ", name=" + name
                + ", description=" + description + ", imageUrl=" + imageUrl
                + ", imageUrls=" + imageUrls + ", colorUrl=" + colorUrl + ", fileUrls=" + fileUrls
                + ", md5=" + md5 + ", useAuthority=" + useAuthority + ")";
    }
}
