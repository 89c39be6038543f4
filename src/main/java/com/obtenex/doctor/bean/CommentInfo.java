package com.obtenex.doctor.bean;

import java.io.Serializable;

/**
 * One comment of a news item (COMMENTLIST of /information).
 */
public class CommentInfo implements Serializable {
}
