package com.obtenex.doctor.adapter;

/**
 * The home page's prompt list adapter; the home page keeps a field of this type but lists its
 * tasks with AttentionAdapter.
 */
public class PromptAdapter {
}
