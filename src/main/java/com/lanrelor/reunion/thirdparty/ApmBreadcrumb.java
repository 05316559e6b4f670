/*
 * Mutable, serializable holder for one APM breadcrumb, passed to ISentryAdapter.addBreadcrumb. It
 * has plain getters, setters and a toString for logging. Java serialization of an instance
 * succeeds only if every value in the data map is itself serializable.
 */
package com.lanrelor.reunion.thirdparty;

import java.io.Serializable;
import java.util.Map;

/**
 * ApmBreadcrumb
 * <p>
 * 类描述：apm上报的包装类。
 */
public class ApmBreadcrumb implements Serializable {

    /**
     * 类别，用来描述是哪方面的错误
     */
    private String category;

    /**
     * 错误信息标识
     */
    private String message;

    /**
     * 错误类型，用来描述错误类型
     */
    private String type;

    /**
     * 错误的具体信息
     */
    private Map<String, Object> data;

    /**
     * 错误的等级，有 debug、info、warning、error、fatal 几种。
     */
    private GaiaApmLevel level;

    public String getCategory() {
        return category;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public GaiaApmLevel getLevel() {
        return level;
    }

    public String getMessage() {
        return message;
    }

    public String getType() {
        return type;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * The map reference is stored as given, so later changes by the caller show up in the
     * breadcrumb.
     */
    public void setData(Map<String, Object> data) {
        this.data = data;
    }

    public void setLevel(GaiaApmLevel level) {
        this.level = level;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Null fields print as "null", and the map and level use their own toString output.
     */
    @Override
    public String toString() {
        return "ApmBreadcrumb{" +
                "category='" + category + '\'' +
                ", message='" + message + '\'' +
                ", type='" + type + '\'' +
                ", data=" + data +
                ", level=" + level +
                '}';
    }
}
