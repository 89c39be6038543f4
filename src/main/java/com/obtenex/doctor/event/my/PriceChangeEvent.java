/*
 * Event object that carries the changed consultation price as a fixed int.
 */
package com.obtenex.doctor.event.my;

/**
 * 会诊价格已修改
 */
public class PriceChangeEvent {
    private int price;

    public PriceChangeEvent(int price) {
        this.price = price;
    }

    public int getPrice() {
        return price;
    }
}
