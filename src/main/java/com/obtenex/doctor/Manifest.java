package com.obtenex.doctor;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  public static final class permission {
    /**
     * Generated permission name, scoped to this app's package.
     */
    public static final String JPUSH_MESSAGE="com.obtenex.doctor.permission.JPUSH_MESSAGE";
  }
}
