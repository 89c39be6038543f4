package com.obtenex.doctor.db.entity.msg;

/** A notice message. */
public class MsgDBInfo {}
