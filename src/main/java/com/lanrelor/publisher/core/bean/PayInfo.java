/*
 * Mutable holder, filled through setters, for a product's id, name and order amount; until set,
 * the strings are null and the amount is 0.
 */
package com.lanrelor.publisher.core.bean;

/**
 * Product shown on the pay-method selection page; the amount is in cents.
 */
public class PayInfo {

    private String productionId;
    private String productionName;
    /**
     * In cents, so 600 stands for 6.00.
     */
    private int orderAmount;

    public String getProductionId() {
        return productionId;
    }

    public void setProductionId(String productionId) {
        this.productionId = productionId;
    }

    public String getProductionName() {
        return productionName;
    }

    public void setProductionName(String productionName) {
        this.productionName = productionName;
    }

    public int getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(int orderAmount) {
        this.orderAmount = orderAmount;
    }
}
