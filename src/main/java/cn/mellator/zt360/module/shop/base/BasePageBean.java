package cn.mellator.zt360.module.shop.base;

import j6.b_2;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * All paging fields are strings, including the counts and nextFlag. Parse them before doing any
 * arithmetic or comparison.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class BasePageBean implements Serializable {
     private static final long serialVersionUID = 4288939290603538008L;
    @b_2("currPage")
    private String currPage;
    @b_2("totalPage")
    private String totalPage;
    @b_2("pageSize")
    private String pageSize;
    @b_2("totalRec")
    private String totalRec;
    @b_2("nextFlag")
    private String nextFlag;
}
