package com.obtenex.doctor.web.util;

/**
 * Marks a bean that travels in a call's params or body.
 */
public interface IWebBeanParam {
}
