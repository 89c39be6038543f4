/*
 * An empty public class with no fields, methods or constructors declared.
 */
package com.obtenex.doctor.net.bean.msg;

public class MsgItem{
}
