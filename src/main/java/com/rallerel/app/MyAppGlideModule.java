package com.rallerel.app;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Adds no configuration; all AppGlideModule defaults apply.
 */
public class MyAppGlideModule extends AppGlideModule {
}
