/*
 * Wraps the LIST of FiveACaseItem entries. Under Gson's default naming the key must be spelled
 * LIST exactly, and the list stays null if the key is absent.
 */
package com.obtenex.doctor.net.bean.fiveA;

import java.util.List;

public class FiveACase {
    private List<FiveACaseItem> LIST;

    public List<FiveACaseItem> getLIST() {
        return LIST;
    }

    public void setLIST(List<FiveACaseItem> LIST) {
        this.LIST = LIST;
    }
}
