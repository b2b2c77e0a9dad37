package cn.mellator.zt360.library.common.bean;

import j6.b_2;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@AllArgsConstructor
@Data
public class CarModelCategoryBean implements Serializable {

	/**
	 * Keep this value fixed; changing it makes previously serialized instances of this class fail
	 * to deserialize.
	 */
	private static final long serialVersionUID = -4269891906754909978L;
	@b_2("categoryIcon")
	private String categoryIcon;
	@b_2("categoryId")
	private String categoryId;
	@b_2("categoryInitials")
	private String categoryInitials;
	@b_2("categoryName")
	private String categoryName;
	@b_2("orderNo")
	private String orderNo;
	@b_2("navStatus")
	private String navStatus;
}
