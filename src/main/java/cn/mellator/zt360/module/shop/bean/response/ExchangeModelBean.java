/*
 * A plain bean with the same five string fields as ConvertResult: model id and name, description
 * text and time, and type. It has no Gson annotations, so any JSON mapping relies on the field
 * names themselves. toString quotes every value, so null fields print as 'null' in quotes.
 */
package cn.mellator.zt360.module.shop.bean.response;

public class ExchangeModelBean {

    private String modelId;
    private String modelName;
    private String descText;
    private String descTime;
    private String type;

    public String getDescText() {
        return descText;
    }

    public String getDescTime() {
        return descTime;
    }

    public String getModelId() {
        return modelId;
    }

    public String getModelName() {
        return modelName;
    }

    public String getType() {
        return type;
    }

    public void setDescText(String descText) {
        this.descText = descText;
    }

    public void setDescTime(String descTime) {
        this.descTime = descTime;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ExchangeModelBean{");
        sb.append("modelId='").append(modelId).append('\'');
        sb.append(", modelName='").append(modelName).append('\'');
        sb.append(", descText='").append(descText).append('\'');
        sb.append(", descTime='").append(descTime).append('\'');
        sb.append(", type='").append(type).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
