/*
 * Registers an app-level Glide module so Glide's annotation processor can generate the app's Glide
 * API.
 */
package com.rallerel.app;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class MyAppGlideModule extends AppGlideModule {
}
