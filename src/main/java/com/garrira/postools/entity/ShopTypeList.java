/*
 * Wraps a list of merchant category entries. The outer object only carries the list, and each
 * nested ListBean holds a category code, name, numeric id and sort value with plain accessors.
 */
package com.garrira.postools.entity;

import java.util.List;

public class ShopTypeList {

    /**
     * Null until setList is called; the setter stores the given reference, so later changes to
     * that list show through getList.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * The upper-case field names are kept as they are, and the accessor names mirror them
         * exactly.
         */
        private String CATEGORYCODE;  //商户类别编号
        private String CATEGORYNAME;  //商户类别名称
        private int SCID;             //商户类别自增Id
        /**
         * Only stored here; nothing in this class orders entries by it.
         */
        private int SORTCODE;         //商户类别排序

        public int getSORTCODE() {
            return SORTCODE;
        }

        public void setSORTCODE(int SORTCODE) {
            this.SORTCODE = SORTCODE;
        }

        public String getCATEGORYCODE() {
            return CATEGORYCODE;
        }

        public void setCATEGORYCODE(String CATEGORYCODE) {
            this.CATEGORYCODE = CATEGORYCODE;
        }

        public String getCATEGORYNAME() {
            return CATEGORYNAME;
        }

        public void setCATEGORYNAME(String CATEGORYNAME) {
            this.CATEGORYNAME = CATEGORYNAME;
        }

        public int getSCID() {
            return SCID;
        }

        public void setSCID(int SCID) {
            this.SCID = SCID;
        }
    }
}
