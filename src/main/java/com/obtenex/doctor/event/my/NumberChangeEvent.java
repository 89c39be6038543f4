/*
 * Event object that carries the changed per-half-day number as a fixed int.
 */
package com.obtenex.doctor.event.my;

/**
 * 每半天号源数量已修改
 */
public class NumberChangeEvent {
    private int number;

    public NumberChangeEvent(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }
}
