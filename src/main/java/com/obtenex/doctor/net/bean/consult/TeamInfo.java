/*
 * Keeps team member ids in a list that starts empty; the getter returns that same list, so callers
 * change it in place.
 */
package com.obtenex.doctor.net.bean.consult;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 团队：已有成员的 id，添加成员时用来排除已在团队中的医生
 */
public class TeamInfo implements Serializable {
    private ArrayList<Long> memberIds = new ArrayList<>();

    public ArrayList<Long> getMemberIds() {
        return memberIds;
    }
}
