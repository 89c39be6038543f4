package com.obtenex.doctor.event.remote;

/**
 * 远程测量已发送，远程测量主页需要刷新
 */
public class DestroyEvent {
}
