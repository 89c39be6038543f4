/*
 * Keeps the selections for sending questionnaires in a lazily created process-wide singleton.
 * toggle edits a working pick list, commit copies it into the confirmed list, and setPatients
 * replaces the recipient list. Callers must call commit before reading getPapers, and clear before
 * starting a new send so that earlier picks do not carry over.
 */
package com.obtenex.doctor.manager.paper;

import com.obtenex.doctor.db.entity.contact.PatientDBInfo;
import com.obtenex.doctor.net.bean.paper.PaperItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 发送问卷各步之间共用的选择：正在勾选的问卷、确认后的问卷和收卷患者
 */
public class PaperSelectionHolder {
    private static PaperSelectionHolder instance;
    private final List<PaperItem> picking = new ArrayList<>();
    private final List<PaperItem> papers = new ArrayList<>();
    private final List<PatientDBInfo> patients = new ArrayList<>();

    public static synchronized PaperSelectionHolder getInstance() {
        if (instance == null) {
            instance = new PaperSelectionHolder();
        }
        return instance;
    }

    public void clear() {
        picking.clear();
        papers.clear();
        patients.clear();
    }

    /**
     * 勾选的问卷成为确认的问卷
     */
    public void commit() {
        papers.clear();
        papers.addAll(picking);
    }

    public boolean isPicked(PaperItem paper) {
        return indexOf(paper) >= 0;
    }

    public void toggle(PaperItem paper) {
        int index = indexOf(paper);
        if (index >= 0) {
            picking.remove(index);
        } else {
            picking.add(paper);
        }
    }

    /**
     * Matches by getPAPERID rather than by object identity, so a different PaperItem instance with
     * the same id counts as picked; returns -1 when no pick matches.
     */
    private int indexOf(PaperItem paper) {
        for (int i = 0; i < picking.size(); i++) {
            if (picking.get(i).getPAPERID() == paper.getPAPERID()) {
                return i;
            }
        }
        return -1;
    }

    public List<PaperItem> getPapers() {
        return papers;
    }

    public List<PatientDBInfo> getPatients() {
        return patients;
    }

    /**
     * Copies the given elements, so later changes to the caller's list are not seen here.
     */
    public void setPatients(List<PatientDBInfo> selected) {
        patients.clear();
        patients.addAll(selected);
    }
}
