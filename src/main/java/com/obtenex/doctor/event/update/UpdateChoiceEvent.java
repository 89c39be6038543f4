/*
 * Event object that carries one boolean, fixed at construction and read back through getChoice.
 */
package com.obtenex.doctor.event.update;

/**
 * 自动更新对话框的选择：true 为立即更新，false 为以后再说
 */
public class UpdateChoiceEvent {
    private final boolean choice;

    public UpdateChoiceEvent(boolean choice) {
        this.choice = choice;
    }

    public boolean getChoice() {
        return choice;
    }
}
