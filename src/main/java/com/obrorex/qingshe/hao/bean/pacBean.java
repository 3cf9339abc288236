package com.obrorex.qingshe.hao.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * A province of the pca-code.json asset, with its cities and their districts; each level is
 * {"name": ..., "children": [...]} (districts have no children).
 */
public class pacBean implements IPickerViewData {
    private String name;
    private List<CityBean> children;

    public List<CityBean> getChildren() {
        return children;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class CityBean {
        private String name;
        private List<AreaBean> children;

        public String getName() {
            return name;
        }

        public List<AreaBean> getChildren() {
            return children;
        }
    }

    public static class AreaBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
