package com.obtenex.doctor.net.bean.copd;

/**
 * 近期需随访的 COPD 病例（FWTIME 为下次随访时间）
 */
public class RecentCaseItem extends FiveACaseItem {
}
