package com.obtenex.doctor.presenter.contact;

import com.obtenex.doctor.presenter.BasePresenter;
import com.obtenex.doctor.ui.fragment.contact.ContactFragment;

/**
 * “我的患者”页签：列表与搜索都在它所含的 PatientSelFragment 中
 */
public class ContactPresenter extends BasePresenter<ContactFragment> {
}
