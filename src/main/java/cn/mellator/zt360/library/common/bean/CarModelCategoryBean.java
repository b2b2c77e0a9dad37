/*
 * Holds one car model category as read by Gson, each JSON key mapped by @SerializedName. Lombok
 * generates the accessors, equals, hashCode, toString and both constructors, and every field,
 * orderNo and navStatus included, is kept as an unparsed string.
 */
package cn.mellator.zt360.library.common.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@AllArgsConstructor
@Data
public class CarModelCategoryBean implements Serializable {

	private static final long serialVersionUID = -4269891906754909978L;
	@SerializedName("categoryIcon")
	private String categoryIcon;
	@SerializedName("categoryId")
	private String categoryId;
	@SerializedName("categoryInitials")
	private String categoryInitials;
	@SerializedName("categoryName")
	private String categoryName;
	@SerializedName("orderNo")
	private String orderNo;
	@SerializedName("navStatus")
	private String navStatus;
}
