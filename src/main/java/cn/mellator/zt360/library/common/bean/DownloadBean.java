/*
 * Carries one download's url, target filePath, expected md5 and size; with no @SerializedName,
 * fileSize as a primitive long is 0 rather than null when unset.
 */
package cn.mellator.zt360.library.common.bean;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class DownloadBean implements Serializable {
    private static final long serialVersionUID = -5576939885964411868L;

    private String url;

    private String filePath;

    private String md5;

    private long fileSize;

}
