package com.alvotec.modelnow.core;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/** Makes Glide's annotation processor generate GlideApp and GlideRequest in this package. */
@GlideModule
public final class MMGlideModule extends AppGlideModule {
}
