/*
 * Wraps the LIST of FollowItem entries. The list is null until set, so callers should check it
 * before iterating.
 */
package com.obtenex.doctor.net.bean.fiveA;

import java.util.List;

public class FollowSets {
    private List<FollowItem> LIST;

    public List<FollowItem> getLIST() {
        return LIST;
    }

    public void setLIST(List<FollowItem> LIST) {
        this.LIST = LIST;
    }
}
