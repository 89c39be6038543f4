/*
 * Reuses the OSAHS patient-selection flow, overriding only the program id and posting a
 * CaseUpdateEvent, which the 5A recent-case list listens for.
 */
package com.obtenex.doctor.presenter.fiveA;

import com.obtenex.doctor.common.event.CaseUpdateEvent;
import com.obtenex.doctor.net.api.CaseApi;

/**
 * 为选中的患者建立肺结节 5A 病例：与 OSAHS 的选择患者相同，只是项目与通知的事件不同
 */
public class PatientSelPresenter extends com.obtenex.doctor.presenter.osahs.PatientSelPresenter {

    @Override
    protected String program() {
        return CaseApi.FIVEA;
    }

    @Override
    protected void postCaseEvent() {
        cn.droidlover.xdroidmvp.event.RxBusImpl.get().post(new CaseUpdateEvent());
    }
}
