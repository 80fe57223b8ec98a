package com.telvavio.dgmisnet.bean;

import java.util.List;

/**
 * 筛选项：一个分类（typeName，sizerType 区分分类）下的若干可选项（children）
 */
public class FiltrateBean {

    private String typeName;
    private int sizerType;
    private List<Children> children;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getSizerType() {
        return sizerType;
    }

    public void setSizerType(int sizerType) {
        this.sizerType = sizerType;
    }

    public List<Children> getChildren() {
        return children;
    }

    public void setChildren(List<Children> children) {
        this.children = children;
    }

    /**
     * 可选项：显示文字、id、是否选中
     */
    public static class Children {
        private String value;
        private int id;
        private boolean selected;

        public Children() {
        }

        public Children(String value, int id, boolean selected) {
            this.value = value;
            this.id = id;
            this.selected = selected;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
